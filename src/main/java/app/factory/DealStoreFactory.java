/*
 * Supplies a DealsController for dependency injection by delegating to the DealsComponentFactory
 * singleton rather than to a module instance. create captures seven providers. get reads all of
 * them on each call and hands the values to provideStore, which asks
 * DealsComponentFactory.INSTANCE to build the controller. If the singleton returns null, a
 * NullPointerException is thrown instead of returning null.
 */
package app.factory;

import RenbeTo.AccountManager;
import com.mimenex.trading.common.analitycs.DealAnalyticsTracker;
import com.mimenex.trading.data.types.deal.Deal;
import com.mimenex.trading.data.types.deal.TradingType;
import app.deals2.DealCache;
import deals.DealsController;
import app.deals2.PendingDealsTracker;
import income.DealsIncomeRepository;

import java.util.Map;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.misarex.restriction.ElleLorUseCase;
import kotlinx.coroutines.CoroutineScope;

public final class DealStoreFactory implements Factory<DealsController> {
    private final Provider<CoroutineScope> contextProvider;
    private final Provider<DealAnalyticsTracker> analyticsProvider;
    private final Provider<AccountManager> marketProvider;
    private final Provider<DealsIncomeRepository> dealProvider;
    private final Provider<PendingDealsTracker> settingsProvider;
    private final Provider<ElleLorUseCase> listenerProvider;
    /**
     * Provider of the deal caches keyed by TradingType. The wildcard DealCache<? extends Deal>
     * lets each trading type map to a cache of its own Deal subtype, so the map is read-only with
     * respect to element type.
     */
    private final Provider<Map<TradingType, DealCache<? extends Deal>>> dealsByTypeProvider;

    /**
     * Private, so instances come only from create, which takes the seven providers in this exact
     * order. Each provider has a distinct type, so a misordered call fails to compile rather than
     * wiring the wrong dependency.
     */
    private DealStoreFactory(Provider<CoroutineScope> provider, Provider<DealAnalyticsTracker> provider2, Provider<AccountManager> provider3, Provider<DealsIncomeRepository> provider4, Provider<PendingDealsTracker> provider5, Provider<ElleLorUseCase> provider6, Provider<Map<TradingType, DealCache<? extends Deal>>> provider7) {
        this.contextProvider = provider;
        this.analyticsProvider = provider2;
        this.marketProvider = provider3;
        this.dealProvider = provider4;
        this.settingsProvider = provider5;
        this.listenerProvider = provider6;
        this.dealsByTypeProvider = provider7;
    }

    public static DealStoreFactory create(Provider<CoroutineScope> provider, Provider<DealAnalyticsTracker> provider2, Provider<AccountManager> provider3, Provider<DealsIncomeRepository> provider4, Provider<PendingDealsTracker> provider5, Provider<ElleLorUseCase> provider6, Provider<Map<TradingType, DealCache<? extends Deal>>> provider7) {
        return new DealStoreFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Static, so callers that already hold resolved instances can build a controller without
     * providers. Every argument is forwarded unchanged to createDealsManager in the same order.
     */
    public static DealsController provideStore(CoroutineScope coroutineScope, DealAnalyticsTracker dealAnalyticsTracker, AccountManager accountManager, DealsIncomeRepository dealsIncomeRepository, PendingDealsTracker pendingDealsTracker, ElleLorUseCase availableTradingTools, Map<TradingType, DealCache<? extends Deal>> map) {
        return Preconditions.checkNotNull(DealsComponentFactory.INSTANCE.createDealsManager(coroutineScope, dealAnalyticsTracker, accountManager, dealsIncomeRepository, pendingDealsTracker, availableTradingTools, map));
    }

    @Override
    public DealsController get() {
        // There is no caching: every call reads all seven providers and asks the component factory
        // for a controller.
        return provideStore(this.contextProvider.get(), this.analyticsProvider.get(), this.marketProvider.get(), this.dealProvider.get(), this.settingsProvider.get(), this.listenerProvider.get(), this.dealsByTypeProvider.get());
    }
}
