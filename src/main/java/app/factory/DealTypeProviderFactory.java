package app.factory;

import app.auth.popup.AuthCallbacks;
import app.deal.chart.DealChart;
import app.money.MoneyFormatting;
import app.ohlc.OhlcData;

/**
 * Builds the deal income tracker through a static module method, so unlike the sibling factories
 * it holds no module instance.
 */
public final class DealTypeProviderFactory implements ProviderUtils.Factory2<DealChart.DealIncomeTracker> {
    private final ProviderUtils.Provider<OhlcData.MarketDataCache> firstService;
    private final ProviderUtils.Provider<AuthCallbacks.AssetSelector> dealType;
    private final ProviderUtils.Provider<IncomeRepositories.DealsIncomeRepository> dealProvider;
    private final ProviderUtils.Provider<MoneyFormatting.MoneyFormatter> contextProvider;

    private DealTypeProviderFactory(ProviderUtils.Provider<OhlcData.MarketDataCache> firstService, ProviderUtils.Provider<AuthCallbacks.AssetSelector> dealType, ProviderUtils.Provider<IncomeRepositories.DealsIncomeRepository> dealProvider, ProviderUtils.Provider<MoneyFormatting.MoneyFormatter> contextProvider) {
        this.firstService = firstService;
        this.dealType = dealType;
        this.dealProvider = dealProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Parameters map by position onto the fields: cache, selector, repository and formatter go to
     * firstService, dealType, dealProvider and contextProvider.
     */
    public static DealTypeProviderFactory create(ProviderUtils.Provider<OhlcData.MarketDataCache> cacheProvider, ProviderUtils.Provider<AuthCallbacks.AssetSelector> selectorProvider, ProviderUtils.Provider<IncomeRepositories.DealsIncomeRepository> repositoryProvider, ProviderUtils.Provider<MoneyFormatting.MoneyFormatter> formatterProvider) {
        return new DealTypeProviderFactory(
                cacheProvider,
                selectorProvider,
                repositoryProvider,
                formatterProvider
        );
    }

    /**
     * Callable without a factory instance when all four dependencies are already resolved. The
     * module's result passes through checkNotNull before it is returned.
     */
    public static DealChart.DealIncomeTracker provide(OhlcData.MarketDataCache cache, AuthCallbacks.AssetSelector selector, IncomeRepositories.DealsIncomeRepository repository, MoneyFormatting.MoneyFormatter moneyFormatter) {
        return ProviderUtils.Preconditions.checkNotNull(
                DealIncomeTracking.Module.provideDealIncomeTracker(
                        cache,
                        selector,
                        repository,
                        moneyFormatter
                )
        );
    }

    @Override
    public DealChart.DealIncomeTracker get() {
        // All four providers are resolved afresh, in this order, on every call, and the module is
        // asked for a tracker each time.
        return provide(
                firstService.get(),
                dealType.get(),
                dealProvider.get(),
                contextProvider.get()
        );
    }
}
