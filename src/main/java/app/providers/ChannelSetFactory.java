/*
 * Static helper that turns a set of IntentHandler bindings into an IntentDispatcher through
 * ProvidersModule.provideIntentDispatcher, failing with NullPointerException on a null result.
 */
package app.providers;

import java.util.Set;

import app.intent.IntentDispatcher;
import app.intent.IntentHandler;
import dagger.internal.Preconditions;

public final class ChannelSetFactory {
  public static IntentDispatcher provideChannelSet(Set<IntentHandler> set) {
    return Preconditions.checkNotNull(ProvidersModule.provideIntentDispatcher(set));
  }
}
