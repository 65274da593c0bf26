package app.providers;

import app.init.AppInitializer;
import app.lifecycle.FeatureConfig;

public final class MappingFactory implements Providers.Factory2<AppInitializer> {
  // No state provider is held; only the static provision method is used.
  @Override
  public AppInitializer get() {
    // Always throws. create takes the foreground state directly and returns the initializer
    // itself, not a factory.
    throw new UnsupportedOperationException();
  }

  public static AppInitializer create(FeatureConfig.AppForegroundState appForegroundState) {
    return Providers.Wrappers.checkNotNull(AppModule.Companion.provideAppInitializer(appForegroundState));
  }
}
