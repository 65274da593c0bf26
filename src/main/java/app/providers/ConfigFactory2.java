package app.providers;

import app.activity.ResumedActivity;
import app.init.AppInit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory2 implements Factory<AppInit.Initializer> {
  public static AppInit.Initializer create(ResumedActivity.ActivityTracker activityTracker) {
    return Preconditions.checkNotNull(AppModule.companion.createInitializer(activityTracker));
  }

  /**
   * An ActivityTracker is needed at call time, so only create works and this always throws.
   */
  @Override
  public AppInit.Initializer get() {
    throw new UnsupportedOperationException();
  }
}
