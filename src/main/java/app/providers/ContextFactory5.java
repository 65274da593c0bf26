/*
 * Holds only a static provideContext, which builds an IntentHandler from a Context through
 * DorsalinProviders.createDorsalinSdk and throws if that returns null.
 */
package app.providers;

import android.content.Context;
import app.intent.IntentHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory5 {
    public static IntentHandler provideContext(Context context) {
        return Preconditions.checkNotNullFromProvides(DorsalinProviders.createDorsalinSdk(context));
    }
}
