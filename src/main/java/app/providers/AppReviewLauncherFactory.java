/*
 * Builds an AppReviewUseCase for Dagger by calling createAppReviewUseCase on an AppReviewFactory
 * instance that the factory holds. create stores that module along with five providers, and
 * construction reads none of them. Each get then takes one value from every provider and passes
 * them, with the module, to newInstance. newInstance can also be called directly with ready-made
 * values, which skips the providers entirely.
 */
package app.providers;

import app.review.AppReviewUseCase;
import app.review.ReviewAvailabilityConfig;
import app.review.AppReviewPreferences;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppReviewLauncherFactory implements Factory<AppReviewUseCase> {
  /**
   * This is the module instance whose createAppReviewUseCase does the actual building; unlike
   * every other field it is used as-is rather than through a Provider.
   */
  private final AppReviewFactory module;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<com.google.android.play.core.review.ReviewManager> reviewManagerProvider;

  private final Provider<ReviewAvailabilityConfig> repositoryProvider;

  private final Provider<AppReviewPreferences> settingsProvider;

  private final Provider<app.core2.SystemTimeProvider> timeSourceProvider;

  /**
   * The constructor is private, so instances come only from create; it only stores references, so
   * no dependency is resolved until get runs.
   */
  private AppReviewLauncherFactory(AppReviewFactory module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<com.google.android.play.core.review.ReviewManager> reviewManagerProvider,
      Provider<ReviewAvailabilityConfig> repositoryProvider,
      Provider<AppReviewPreferences> settingsProvider,
      Provider<app.core2.SystemTimeProvider> timeSourceProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.timeSourceProvider = timeSourceProvider;
  }

  @Override
  public AppReviewUseCase get() {
    // Every call reads all five providers again, and whether the values are new or shared depends
    // on each provider's own scoping.
    return newInstance(module, analyticsProvider.get(), reviewManagerProvider.get(), repositoryProvider.get(), settingsProvider.get(), timeSourceProvider.get());
  }

  public static AppReviewLauncherFactory create(AppReviewFactory module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<com.google.android.play.core.review.ReviewManager> reviewManagerProvider,
      Provider<ReviewAvailabilityConfig> repositoryProvider,
      Provider<AppReviewPreferences> settingsProvider,
      Provider<app.core2.SystemTimeProvider> timeSourceProvider) {
    return new AppReviewLauncherFactory(module, analyticsProvider, reviewManagerProvider, repositoryProvider, settingsProvider, timeSourceProvider);
  }

  public static AppReviewUseCase newInstance(AppReviewFactory module,
      AnalyticsTracker analytics,
      com.google.android.play.core.review.ReviewManager reviewManager,
      ReviewAvailabilityConfig repository, AppReviewPreferences settings,
      app.core2.SystemTimeProvider timeSource) {
    // If the module returns null, checkNotNull throws a NullPointerException, so this method never
    // hands null to a caller.
    return Preconditions.checkNotNull(module.createAppReviewUseCase(analytics, reviewManager, repository, settings, timeSource));
  }
}
