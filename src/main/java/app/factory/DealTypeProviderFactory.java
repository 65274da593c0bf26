package app.factory;

import app.deal.chart.DealChart;
import app.money.MoneyFormatting;
import app.ohlc.OhlcData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.auth.popup.TabManager;

/**
 * Builds the deal income tracker through a static module method, so unlike the sibling factories
 * it holds no module instance.
 */
public final class DealTypeProviderFactory implements Factory<DealChart.DealIncomeTracker> {
    private final Provider<OhlcData.MarketDataCache> firstService;
    private final Provider<TabManager> dealType;
    private final Provider<IncomeRepositories.DealsIncomeRepository> dealProvider;
    private final Provider<MoneyFormatting.MoneyFormatter> contextProvider;

    private DealTypeProviderFactory(Provider<OhlcData.MarketDataCache> firstService, Provider<TabManager> dealType, Provider<IncomeRepositories.DealsIncomeRepository> dealProvider, Provider<MoneyFormatting.MoneyFormatter> contextProvider) {
        this.firstService = firstService;
        this.dealType = dealType;
        this.dealProvider = dealProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Parameters map by position onto the fields: cache, selector, repository and formatter go to
     * firstService, dealType, dealProvider and contextProvider.
     */
    public static DealTypeProviderFactory create(Provider<OhlcData.MarketDataCache> cacheProvider, Provider<TabManager> selectorProvider, Provider<IncomeRepositories.DealsIncomeRepository> repositoryProvider, Provider<MoneyFormatting.MoneyFormatter> formatterProvider) {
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
    public static DealChart.DealIncomeTracker provide(OhlcData.MarketDataCache cache, TabManager selector, IncomeRepositories.DealsIncomeRepository repository, MoneyFormatting.MoneyFormatter moneyFormatter) {
        return Preconditions.checkNotNull(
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
