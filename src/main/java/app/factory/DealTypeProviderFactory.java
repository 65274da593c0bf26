/*
 * Supplies a DealIncomeTracker built by DealsComponentFactory.INSTANCE.createDealsSummaryPresenter
 * from a MarketDataCache, TabManager, DealsIncomeRepository and MoneyFormatter. No DealsModule is
 * held here; create stores four providers, and get() resolves each and passes them in fixed order
 * to the static provide, which rejects a null result.
 */
package app.factory;

import app.deal.chart.DealIncomeTracker;
import app.money.MoneyFormatter;
import app.ohlc.MarketDataCache;
import income.DealsIncomeRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.auth.popup.TabManager;

public final class DealTypeProviderFactory implements Factory<DealIncomeTracker> {
    private final Provider<MarketDataCache> firstService;
    /**
     * Holds the TabManager provider, read second in get().
     */
    private final Provider<TabManager> dealType;
    /**
     * Holds the DealsIncomeRepository provider, read third in get().
     */
    private final Provider<DealsIncomeRepository> dealProvider;
    /**
     * Holds the MoneyFormatter provider, read last in get().
     */
    private final Provider<MoneyFormatter> contextProvider;

    private DealTypeProviderFactory(Provider<MarketDataCache> firstService, Provider<TabManager> dealType, Provider<DealsIncomeRepository> dealProvider, Provider<MoneyFormatter> contextProvider) {
        this.firstService = firstService;
        this.dealType = dealType;
        this.dealProvider = dealProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Parameters are stored in order as firstService, dealType, dealProvider and contextProvider.
     */
    public static DealTypeProviderFactory create(Provider<MarketDataCache> cacheProvider, Provider<TabManager> selectorProvider, Provider<DealsIncomeRepository> repositoryProvider, Provider<MoneyFormatter> formatterProvider) {
        return new DealTypeProviderFactory(
                cacheProvider,
                selectorProvider,
                repositoryProvider,
                formatterProvider
        );
    }

    /**
     * Usable directly when the four instances are already at hand.
     */
    public static DealIncomeTracker provide(MarketDataCache cache, TabManager selector, DealsIncomeRepository repository, MoneyFormatter moneyFormatter) {
        return Preconditions.checkNotNull(
                DealsComponentFactory.INSTANCE.createDealsSummaryPresenter(
                        cache,
                        selector,
                        repository,
                        moneyFormatter
                )
        );
    }

    @Override
    public DealIncomeTracker get() {
        // All four providers are asked again on every call, in the order the presenter expects its
        // arguments.
        return provide(
                firstService.get(),
                dealType.get(),
                dealProvider.get(),
                contextProvider.get()
        );
    }
}
