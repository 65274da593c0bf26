/*
 * Static helper that obtains a CashierRequestInterceptor from CashierModule, passing the endpoint
 * provider, prefetch configuration and web resource cache through in that order.
 */
package app.providers;

import app.api2.EndpointProvider;
import app.cashier3.CashierRequestInterceptor;
import app.cashier3.PrefetchConfig;
import app.cashier3.WebResourcesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemFactory2 {
    /**
     * A null from the module raises NullPointerException.
     */
    public static CashierRequestInterceptor create(EndpointProvider endpointProvider, PrefetchConfig prefetchConfig, WebResourcesRepository resourceCache) {
        return Preconditions.checkNotNullFromProvides(CashierModule.INSTANCE.provideCashierWebResourcesUseCase(endpointProvider, prefetchConfig, resourceCache));
    }
}
