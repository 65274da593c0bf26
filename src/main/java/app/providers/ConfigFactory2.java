package app.providers;

import app.activity.ResumedActivity;
import app.init.AppInit;

public final class ConfigFactory2 implements ProviderUtils.Factory2<AppInit.Initializer> {
  public static AppInit.Initializer create(ResumedActivity.ActivityTracker activityTracker) {
    return ProviderUtils.Preconditions.checkNotNull(AppModule.companion.createInitializer(activityTracker));
  }

  /**
   * An ActivityTracker is needed at call time, so only create works and this always throws.
   */
  @Override
  public AppInit.Initializer get() {
    throw new UnsupportedOperationException();
  }
}
