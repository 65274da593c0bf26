package app.factory;

import app.deals2.DealsComponents;
import app.trades.ui.TradesScreen;

import com.mimenex.trading.data.types.deal.Deal;
import com.mimenex.trading.data.types.deal.TradingType;

import java.util.Map;

/**
 * Supplies deal totals that the module computes from the map of deal caches keyed by trading type.
 */
public final class DealMapProviderFactory implements ProviderUtils.Factory2<TradesScreen.DealsTotals>{
    private final DealsModule service;
    private final ProviderUtils.Provider<Map<TradingType, DealsComponents.DealCache<? extends Deal>>> dealsByType;

    private DealMapProviderFactory(DealsModule service, ProviderUtils.Provider<Map<TradingType, DealsComponents.DealCache<? extends Deal>>> dealsByType) {
        this.service = service;
        this.dealsByType = dealsByType;
    }

    public static DealMapProviderFactory create(DealsModule service, ProviderUtils.Provider<Map<TradingType, DealsComponents.DealCache<? extends Deal>>> dealsByType) {
        return new DealMapProviderFactory(service, dealsByType);
    }

    /**
     * The map is handed over as given. An empty map or a missing trading type is left to the
     * module.
     */
    public static TradesScreen.DealsTotals provide(DealsModule service, Map<TradingType, DealsComponents.DealCache<? extends Deal>> dealsByType) {
        return ProviderUtils.Preconditions.checkNotNull(service.provideDealsTotals(dealsByType));
    }

    @Override
    public TradesScreen.DealsTotals get() {
        // The map provider is queried again on every get().
        return provide(
                service,
                dealsByType.get()
        );
    }
}
