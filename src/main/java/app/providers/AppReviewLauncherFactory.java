package app.providers;

import appreview.AppReviewLauncher;
import appreview.AppReviewRepository;
import appreview.AppReviewSettings;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unlike the other factories here, this one keeps a module instance and calls
 * provideAppReviewLauncher on it rather than on a singleton.
 */
public final class AppReviewLauncherFactory implements Factory<AppReviewLauncher> {
  private final AppReviewModule module;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<com.google.android.play.core.review.MuIFGFiSzXwLtjPbxSOrZIswFm> reviewManagerProvider;

  private final Provider<AppReviewRepository> repositoryProvider;

  private final Provider<AppReviewSettings> settingsProvider;

  private final Provider<servertime.TimeSource> timeSourceProvider;

  private AppReviewLauncherFactory(AppReviewModule module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<com.google.android.play.core.review.MuIFGFiSzXwLtjPbxSOrZIswFm> reviewManagerProvider,
      Provider<AppReviewRepository> repositoryProvider,
      Provider<AppReviewSettings> settingsProvider,
      Provider<servertime.TimeSource> timeSourceProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.timeSourceProvider = timeSourceProvider;
  }

  @Override
  public AppReviewLauncher get() {
    // The stored module is passed as is, while the five dependencies are fetched from their
    // providers on each call.
    return newInstance(module, analyticsProvider.get(), reviewManagerProvider.get(), repositoryProvider.get(), settingsProvider.get(), timeSourceProvider.get());
  }

  public static AppReviewLauncherFactory create(AppReviewModule module,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<com.google.android.play.core.review.MuIFGFiSzXwLtjPbxSOrZIswFm> reviewManagerProvider,
      Provider<AppReviewRepository> repositoryProvider,
      Provider<AppReviewSettings> settingsProvider,
      Provider<servertime.TimeSource> timeSourceProvider) {
    return new AppReviewLauncherFactory(module, analyticsProvider, reviewManagerProvider, repositoryProvider, settingsProvider, timeSourceProvider);
  }

  public static AppReviewLauncher newInstance(AppReviewModule module,
      AnalyticsTracker analytics,
      com.google.android.play.core.review.MuIFGFiSzXwLtjPbxSOrZIswFm reviewManager,
      AppReviewRepository repository, AppReviewSettings settings,
      servertime.TimeSource timeSource) {
    // Argument order follows provideAppReviewLauncher: analytics, review manager, repository,
    // settings, time source. The module is the receiver, not an argument.
    return Preconditions.checkNotNull(module.provideAppReviewLauncher(analytics, reviewManager, repository, settings, timeSource));
  }
}
