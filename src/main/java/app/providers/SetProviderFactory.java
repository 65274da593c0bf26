package app.providers;

import di.Factory2;
import di.Preconditions;
import init.AppInitializer;
import app.init.ServiceInitializerRegistry;
import java.util.Set;

public final class SetProviderFactory implements Factory2<ServiceInitializerRegistry> {
  /**
   * The whole injected initializer set goes to AppModule in one call, which returns a single
   * registry.
   */
  public static ServiceInitializerRegistry provideSet(Set<AppInitializer> set) {
    return Preconditions.checkNotNullFromProvides(AppModule.companion.createInitializerRegistry(set));
  }
}
