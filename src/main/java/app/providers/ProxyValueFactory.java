/*
 * Turns ApiServices from a provider into a CashierRepository through
 * CashierModule.provideCashierWebResourcesLoader.
 */
package app.providers;

import app.cashier3.CashierRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.ApiServices;

/**
 * Builds a CashierRepository from the ApiServices. Nothing is cached, so each get() asks
 * the module again.
 */
public final class ProxyValueFactory implements Factory<CashierRepository> {
    private final Provider<ApiServices> provider;

    private ProxyValueFactory(Provider<ApiServices> provider) {
        this.provider = provider;
    }

    public static ProxyValueFactory create(Provider<ApiServices> provider) {
        return new ProxyValueFactory(provider);
    }

    /**
     * Static, so callers that already hold ApiServices can build the repository without a factory.
     * A null return from the module is rejected by checkNotNull with an exception.
     */
    public static CashierRepository wrapValue(ApiServices apiServices) {
        return Preconditions.checkNotNull(
                CashierModule.INSTANCE.provideCashierWebResourcesLoader(apiServices)
        );
    }

    @Override
    public CashierRepository get() {
        return wrapValue(this.provider.get());
    }
}
