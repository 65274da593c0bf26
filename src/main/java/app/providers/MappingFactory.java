package app.providers;

import app.init.AppInitializer;
import app.lifecycle.FeatureConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MappingFactory implements Factory<AppInitializer> {
  // No state provider is held; only the static provision method is used.
  @Override
  public AppInitializer get() {
    // Always throws. create takes the foreground state directly and returns the initializer
    // itself, not a factory.
    throw new UnsupportedOperationException();
  }

  public static AppInitializer create(FeatureConfig.AppForegroundState appForegroundState) {
    return Preconditions.checkNotNull(AppModule.Companion.provideAppInitializer(appForegroundState));
  }
}
