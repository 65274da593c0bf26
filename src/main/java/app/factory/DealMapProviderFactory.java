/*
 * Supplies DealsTotals from a DealsModule and a provider of the TradingType-to-DealCache map.
 * create only stores both inputs; get() resolves the map and delegates to the static provide,
 * which calls provideDealsSumsCalculator and rejects a null result.
 */
package app.factory;


import com.mimenex.trading.data.types.deal.Deal;
import com.mimenex.trading.data.types.deal.TradingType;

import java.util.Map;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.deals2.DealCache;
import app.trades.ui.DealsTotals;

public final class DealMapProviderFactory implements Factory<DealsTotals>{
    private final DealsModule service;
    private final Provider<Map<TradingType, DealCache<? extends Deal>>> dealsByType;

    private DealMapProviderFactory(DealsModule service, Provider<Map<TradingType, DealCache<? extends Deal>>> dealsByType) {
        this.service = service;
        this.dealsByType = dealsByType;
    }

    public static DealMapProviderFactory create(DealsModule service, Provider<Map<TradingType, DealCache<? extends Deal>>> dealsByType) {
        return new DealMapProviderFactory(service, dealsByType);
    }

    /**
     * Callers that already hold the map can call this directly and skip the provider.
     */
    public static DealsTotals provide(DealsModule service, Map<TradingType, DealCache<? extends Deal>> dealsByType) {
        return Preconditions.checkNotNull(service.provideDealsSumsCalculator(dealsByType));
    }

    @Override
    public DealsTotals get() {
        // The map provider is read on every get(), so each call passes whatever map it yields at
        // that moment.
        return provide(
                service,
                dealsByType.get()
        );
    }
}
