package app.providers;

import init.AppInitializer;
import app.init.ServiceInitializerRegistry;
import java.util.Set;
import dagger.internal.Preconditions;

public final class SetProviderFactory {
  /**
   * The whole injected initializer set goes to AppModule in one call, which returns a single
   * registry.
   */
  public static ServiceInitializerRegistry provideSet(Set<AppInitializer> set) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideServiceInitializers(set));
  }
}
