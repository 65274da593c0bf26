package app.providers;

import app.update2.UpdateManager;
import app.update3.BundleUpdateManager;
import app.update3.SoftUpdatePreferences;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import injection.Factory2;
import injection.NullChecks;
import injection.Provider;
import app.providers.AppScope;

/**
 * Assembles the UpdateManager from four dependencies: the AppScope, the bundle update manager, the
 * soft-update preferences and the analytics tracker.
 */
public final class ResultProviderFactory2 implements Factory2<UpdateManager> {
  private final Provider<AppScope> ifc1Provider;

  private final Provider<BundleUpdateManager> secondoxProvider;

  private final Provider<SoftUpdatePreferences> predQueryAdapterProvider;

  private final Provider<AnalyticsTracker> AnalyticsTrackerProvider;

  /**
   * Stores providers rather than values, so nothing is resolved until get() runs.
   */
  private ResultProviderFactory2(Provider<AppScope> ifc1Provider,
      Provider<BundleUpdateManager> secondoxProvider,
      Provider<SoftUpdatePreferences> predQueryAdapterProvider,
      Provider<AnalyticsTracker> AnalyticsTrackerProvider) {
    this.ifc1Provider = ifc1Provider;
    this.secondoxProvider = secondoxProvider;
    this.predQueryAdapterProvider = predQueryAdapterProvider;
    this.AnalyticsTrackerProvider = AnalyticsTrackerProvider;
  }

  public static ResultProviderFactory2 create(Provider<AppScope> ifc1Provider,
      Provider<BundleUpdateManager> secondoxProvider,
      Provider<SoftUpdatePreferences> predQueryAdapterProvider,
      Provider<AnalyticsTracker> AnalyticsTrackerProvider) {
    return new ResultProviderFactory2(ifc1Provider, secondoxProvider, predQueryAdapterProvider, AnalyticsTrackerProvider);
  }

  public static UpdateManager provideResult(AppScope ifc1, BundleUpdateManager secondox,
      SoftUpdatePreferences predQueryAdapter, AnalyticsTracker AnalyticsTracker) {
    return NullChecks.requireProvided(ProvidersModule.provideUpdateManager(ifc1, secondox, predQueryAdapter, AnalyticsTracker));
  }

  @Override
  public UpdateManager get() {
    // Resolves the four providers left to right on every call before the module runs. If one
    // throws, the later ones are not resolved and nothing is built.
    return provideResult(ifc1Provider.get(), secondoxProvider.get(), predQueryAdapterProvider.get(), AnalyticsTrackerProvider.get());
  }
}
