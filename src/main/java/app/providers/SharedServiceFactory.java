/*
 * Supplies AppReviewPreferences from SupportModule.INSTANCE.provideDefaultConfig through one
 * shared, input-free factory instance.
 */
package app.providers;

import app.review.AppReviewPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedServiceFactory implements Factory<AppReviewPreferences> {
  public static SharedServiceFactory create() {
    // Every call returns the same instance, built once when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static AppReviewPreferences provideService() {
    return Preconditions.checkNotNull(SupportModule.INSTANCE.provideDefaultConfig());
  }

  @Override
  public AppReviewPreferences get() {
    return provideService();
  }

  private static final class InstanceHolder {
    static final SharedServiceFactory INSTANCE = new SharedServiceFactory();
  }
}
