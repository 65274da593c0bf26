package app.providers;

import app.alvevo.AlveVoModule;
import app.deals2.DealsPresenter;
import app.trading.backpress.TradingSignalController;
import com.mimenex.trading.common.analitycs.TradingSignalReporter;

/**
 * Builds a ClosingDealsWatcher from five providers. This factory keeps no built instance, so each
 * get() asks the module for a new one.
 */
public final class TradingRepositoryFactory implements Providers.Factory2<AlveVoModule.ClosingDealsWatcher> {
  private final Providers.Provider<DealsPresenter> dataSourceProvider;

  private final Providers.Provider<TradingSignalReporter> analyticsProvider;

  private final Providers.Provider<TradingSignalController> cacheProvider;

  private final Providers.Provider<AlveVoModule.ActiveDealUuids> configProvider;

  private final Providers.Provider<AlveVoModule.ExpiredAlveVoCleaner> sessionProvider;

  private TradingRepositoryFactory(Providers.Provider<DealsPresenter> dataSourceProvider,
      Providers.Provider<TradingSignalReporter> analyticsProvider,
      Providers.Provider<TradingSignalController> cacheProvider,
      Providers.Provider<AlveVoModule.ActiveDealUuids> configProvider,
      Providers.Provider<AlveVoModule.ExpiredAlveVoCleaner> sessionProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AlveVoModule.ClosingDealsWatcher get() {
    // All five providers are resolved on every call and passed by position. Their order must match
    // newInstance's parameter list.
    return newInstance(dataSourceProvider.get(), analyticsProvider.get(), cacheProvider.get(), configProvider.get(), sessionProvider.get());
  }

  public static TradingRepositoryFactory create(
      Providers.Provider<DealsPresenter> dataSourceProvider,
      Providers.Provider<TradingSignalReporter> analyticsProvider,
      Providers.Provider<TradingSignalController> cacheProvider,
      Providers.Provider<AlveVoModule.ActiveDealUuids> configProvider,
      Providers.Provider<AlveVoModule.ExpiredAlveVoCleaner> sessionProvider) {
    // Only stores the providers. Nothing is resolved until get() runs.
    return new TradingRepositoryFactory(dataSourceProvider, analyticsProvider, cacheProvider, configProvider, sessionProvider);
  }

  public static AlveVoModule.ClosingDealsWatcher newInstance(DealsPresenter dataSource,
      TradingSignalReporter analytics, TradingSignalController cache, AlveVoModule.ActiveDealUuids config,
      AlveVoModule.ExpiredAlveVoCleaner session) {
    return Providers.Wrappers.checkNotNull(DorveMexModule.INSTANCE.provideTradingSignalClosingDealsPresenter(dataSource, analytics, cache, config, session));
  }
}
