/*
 * Supplies a ClosingDealsWatcher to Dagger, built by DorveMexProviders'
 * provideTradingSignalClosingDealsPresenter from five dependencies: a DealsController, a
 * TradingSignalReporter, a TradingSignalController, a ClosingDealsRepository and an
 * ExpiredAlveVoCleaner. create() keeps the five providers, and get() resolves each of them once
 * per call in declaration order. It then passes the results to newInstance, which null-checks what
 * the module returns.
 */
package app.providers;

import app.alvevo.ClosingDealsRepository;
import deals.DealsController;
import app.trading.backpress.TradingSignalController;
import com.mimenex.trading.common.analitycs.TradingSignalReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.alvevo.ClosingDealsWatcher;
import app.alvevo.ExpiredAlveVoCleaner;

public final class TradingRepositoryFactory implements Factory<ClosingDealsWatcher> {
  /**
   * The provider fields map to types this way: dataSourceProvider gives the DealsController,
   * cacheProvider the TradingSignalController, configProvider the ClosingDealsRepository and
   * sessionProvider the ExpiredAlveVoCleaner.
   */
  private final Provider<DealsController> dataSourceProvider;

  private final Provider<TradingSignalReporter> analyticsProvider;

  private final Provider<TradingSignalController> cacheProvider;

  private final Provider<ClosingDealsRepository> configProvider;

  private final Provider<ExpiredAlveVoCleaner> sessionProvider;

  private TradingRepositoryFactory(Provider<DealsController> dataSourceProvider,
      Provider<TradingSignalReporter> analyticsProvider,
      Provider<TradingSignalController> cacheProvider,
      Provider<ClosingDealsRepository> configProvider,
      Provider<ExpiredAlveVoCleaner> sessionProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ClosingDealsWatcher get() {
    // Java evaluates these arguments left to right, so if an earlier provider throws, the later
    // providers are never asked.
    return newInstance(dataSourceProvider.get(), analyticsProvider.get(), cacheProvider.get(), configProvider.get(), sessionProvider.get());
  }

  public static TradingRepositoryFactory create(
      Provider<DealsController> dataSourceProvider,
      Provider<TradingSignalReporter> analyticsProvider,
      Provider<TradingSignalController> cacheProvider,
      Provider<ClosingDealsRepository> configProvider,
      Provider<ExpiredAlveVoCleaner> sessionProvider) {
    return new TradingRepositoryFactory(dataSourceProvider, analyticsProvider, cacheProvider, configProvider, sessionProvider);
  }

  public static ClosingDealsWatcher newInstance(DealsController dataSource,
      TradingSignalReporter analytics, TradingSignalController cache, ClosingDealsRepository config,
      ExpiredAlveVoCleaner session) {
    return Preconditions.checkNotNull(DorveMexProviders.INSTANCE.provideTradingSignalClosingDealsPresenter(dataSource, analytics, cache, config, session));
  }
}
