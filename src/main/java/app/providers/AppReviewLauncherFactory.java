package app.providers;

import appreview.AppReviewLauncher;
import appreview.AppReviewRepository;
import appreview.AppReviewSettings;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;

/**
 * Unlike the other factories here, this one keeps a module instance and calls
 * provideAppReviewLauncher on it rather than on a singleton.
 */
public final class AppReviewLauncherFactory implements inject.Factory2<AppReviewLauncher> {
  private final AppReviewModule module;

  private final inject.Provider<AnalyticsTracker> analyticsProvider;

  private final inject.Provider<com.google.android.play.core.review.MuIFGFiSzXwLtjPbxSOrZIswFm> reviewManagerProvider;

  private final inject.Provider<AppReviewRepository> repositoryProvider;

  private final inject.Provider<AppReviewSettings> settingsProvider;

  private final inject.Provider<servertime.TimeSource> timeSourceProvider;

  private AppReviewLauncherFactory(AppReviewModule module,
      inject.Provider<AnalyticsTracker> analyticsProvider,
      inject.Provider<com.google.android.play.core.review.MuIFGFiSzXwLtjPbxSOrZIswFm> reviewManagerProvider,
      inject.Provider<AppReviewRepository> repositoryProvider,
      inject.Provider<AppReviewSettings> settingsProvider,
      inject.Provider<servertime.TimeSource> timeSourceProvider) {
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
      inject.Provider<AnalyticsTracker> analyticsProvider,
      inject.Provider<com.google.android.play.core.review.MuIFGFiSzXwLtjPbxSOrZIswFm> reviewManagerProvider,
      inject.Provider<AppReviewRepository> repositoryProvider,
      inject.Provider<AppReviewSettings> settingsProvider,
      inject.Provider<servertime.TimeSource> timeSourceProvider) {
    return new AppReviewLauncherFactory(module, analyticsProvider, reviewManagerProvider, repositoryProvider, settingsProvider, timeSourceProvider);
  }

  public static AppReviewLauncher newInstance(AppReviewModule module,
      AnalyticsTracker analytics,
      com.google.android.play.core.review.MuIFGFiSzXwLtjPbxSOrZIswFm reviewManager,
      AppReviewRepository repository, AppReviewSettings settings,
      servertime.TimeSource timeSource) {
    // Argument order follows provideAppReviewLauncher: analytics, review manager, repository,
    // settings, time source. The module is the receiver, not an argument.
    return inject.Wrappers.checkNotNull(module.provideAppReviewLauncher(analytics, reviewManager, repository, settings, timeSource));
  }
}
