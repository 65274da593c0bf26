/*
 * Bridges the dependency graph to ProvidersModule.provideUpdateManager. create() captures one
 * provider per argument, and get() resolves all four in declaration order and hands them over
 * positionally. The static provideResult can also be called directly with ready instances,
 * skipping the providers entirely.
 */
package app.providers;

import app.update2.UpdateManager;
import app.update3.BundleUpdateManager;
import app.update3.SoftUpdatePreferences;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Assembles the UpdateManager from four dependencies: the CoroutineScope, the bundle update manager, the
 * soft-update preferences and the analytics tracker.
 */
public final class ResultProviderFactory2 implements Factory<UpdateManager> {
  private final Provider<CoroutineScope> ifc1Provider;

  private final Provider<BundleUpdateManager> secondoxProvider;

  private final Provider<SoftUpdatePreferences> predQueryAdapterProvider;

  private final Provider<AnalyticsTracker> AnalyticsTrackerProvider;

  private ResultProviderFactory2(Provider<CoroutineScope> ifc1Provider,
      Provider<BundleUpdateManager> secondoxProvider,
      Provider<SoftUpdatePreferences> predQueryAdapterProvider,
      Provider<AnalyticsTracker> AnalyticsTrackerProvider) {
    this.ifc1Provider = ifc1Provider;
    this.secondoxProvider = secondoxProvider;
    this.predQueryAdapterProvider = predQueryAdapterProvider;
    this.AnalyticsTrackerProvider = AnalyticsTrackerProvider;
  }

  public static ResultProviderFactory2 create(Provider<CoroutineScope> ifc1Provider,
      Provider<BundleUpdateManager> secondoxProvider,
      Provider<SoftUpdatePreferences> predQueryAdapterProvider,
      Provider<AnalyticsTracker> AnalyticsTrackerProvider) {
    return new ResultProviderFactory2(ifc1Provider, secondoxProvider, predQueryAdapterProvider, AnalyticsTrackerProvider);
  }

  public static UpdateManager provideResult(CoroutineScope ifc1, BundleUpdateManager secondox,
      SoftUpdatePreferences predQueryAdapter, AnalyticsTracker AnalyticsTracker) {
    // Arguments go to the module method positionally, in the same order they are received. A null
    // result from the module throws a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.provideUpdateManager(ifc1, secondox, predQueryAdapter, AnalyticsTracker));
  }

  @Override
  public UpdateManager get() {
    // Every call resolves each of the four providers afresh, so any scoping of the scope, manager,
    // preferences or tracker is decided by those providers, not by this factory.
    return provideResult(ifc1Provider.get(), secondoxProvider.get(), predQueryAdapterProvider.get(), AnalyticsTrackerProvider.get());
  }
}
