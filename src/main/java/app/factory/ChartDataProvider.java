package app.factory;

import RenbeTo.AccountManager;
import MelbeBex.HistoryDealsLoader;
import app.network.ApiServices;

public final class ChartDataProvider implements ProviderUtils.Factory2<HistoryDealsLoader<?>> {
    private final ProviderUtils.Provider<AccountManager> market;

    private final ProviderUtils.Provider<ApiServices> instrumentId;

    private ChartDataProvider(ProviderUtils.Provider<AccountManager> market, ProviderUtils.Provider<ApiServices> instrumentId) {
        this.market = market;
        this.instrumentId = instrumentId;
    }

    @Override
    public HistoryDealsLoader<?> get() {
        // Both providers are resolved on every call, so each get() asks the module for a chart
        // feed again.
        return chartData(market.get(), instrumentId.get());
    }

    public static ChartDataProvider create(ProviderUtils.Provider<AccountManager> market, ProviderUtils.Provider<ApiServices> instrumentId) {
        return new ChartDataProvider(market, instrumentId);
    }

    /**
     * Static entry point for callers that already hold both values.
     */
    public static HistoryDealsLoader<?> chartData(AccountManager market, ApiServices instrumentId) {
        return ProviderUtils.Preconditions.checkNotNull(DealsComponentFactory.Module.createChartFeed(market, instrumentId));
    }
}
