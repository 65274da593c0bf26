/*
 * Passes a set of Initializer objects to AppModule.provideServiceInitializers and returns the
 * resulting ServiceInitializerRegistry, throwing NullPointerException if that result is null.
 */
package app.providers;

import app.init.Initializer;
import app.init.ServiceInitializerRegistry;
import java.util.Set;
import dagger.internal.Preconditions;

public final class SetProviderFactory {
  public static ServiceInitializerRegistry provideSet(Set<Initializer> set) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideServiceInitializers(set));
  }
}
