/*
 * Dagger factory that builds MarketHistoryViewModel by calling its constructor directly, with no
 * module method in between. create stores providers for the mapper, the pager and the analytics
 * object. Each get() resolves all three and passes them to newInstance, so every call yields a new
 * view model.
 */
package app.market.history;

import com.mimenex.trading.common.analitycs.MarketAnalytics;
import dagger.internal.Factory;
import dagger.internal.Provider;
import markethistory.ui.MarketHistoryMapper;

public final class MarketHistoryProvider implements Factory<MarketHistoryViewModel> {
  private final Provider<MarketHistoryMapper> marketProvider;

  private final Provider<MarketHistoryPager> historyProvider;

  /**
   * Despite its name, contextProvider supplies the MarketAnalytics instance, not a Context.
   */
  private final Provider<MarketAnalytics> contextProvider;

  private MarketHistoryProvider(Provider<MarketHistoryMapper> marketProvider,
      Provider<MarketHistoryPager> historyProvider, Provider<MarketAnalytics> contextProvider) {
    this.marketProvider = marketProvider;
    this.historyProvider = historyProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MarketHistoryViewModel get() {
    return newInstance(marketProvider.get(), historyProvider.get(), contextProvider.get());
  }

  public static MarketHistoryProvider create(Provider<MarketHistoryMapper> marketProvider,
      Provider<MarketHistoryPager> historyProvider, Provider<MarketAnalytics> contextProvider) {
    return new MarketHistoryProvider(marketProvider, historyProvider, contextProvider);
  }

  public static MarketHistoryViewModel newInstance(MarketHistoryMapper marketProvider,
      MarketHistoryPager historyProvider, MarketAnalytics contextProvider) {
    // There is no null check here, unlike the module-backed factories, because a constructor call
    // can never produce null.
    return new MarketHistoryViewModel(marketProvider, historyProvider, contextProvider);
  }
}
