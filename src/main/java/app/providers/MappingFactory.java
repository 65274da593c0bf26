package app.providers;

import app.init.Initializer;
import app.lifecycle.FeatureConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.lifecycle.AppForegroundState;

public final class MappingFactory implements Factory<Initializer> {
  // No state provider is held; only the static provision method is used.
  @Override
  public Initializer get() {
    // Always throws. create takes the foreground state directly and returns the initializer
    // itself, not a factory.
    throw new UnsupportedOperationException();
  }

  public static Initializer create(AppForegroundState appForegroundState) {
    return Preconditions.checkNotNull(AppModule.Companion.provideAppForegroundTracker(appForegroundState));
  }
}
