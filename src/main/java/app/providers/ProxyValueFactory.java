package app.providers;

import app.cashier3.CashierRepository;

/**
 * Builds a CashierRepository from the ApiServiceProvider. Nothing is cached, so each get() asks
 * the module again.
 */
public final class ProxyValueFactory implements Providers.Factory2<CashierRepository> {
    private final Providers.Provider<ApiServices.ApiServiceProvider> provider;

    private ProxyValueFactory(Providers.Provider<ApiServices.ApiServiceProvider> provider) {
        this.provider = provider;
    }

    public static ProxyValueFactory create(Providers.Provider<ApiServices.ApiServiceProvider> provider) {
        return new ProxyValueFactory(provider);
    }

    public static CashierRepository wrapValue(ApiServices.ApiServiceProvider apiServices) {
        return Providers.Wrappers.checkNotNull(
                CashierModule.INSTANCE.provideCashierWebResourcesLoader(apiServices)
        );
    }

    @Override
    public CashierRepository get() {
        // The upstream provider is resolved on every call, not once at construction.
        return wrapValue(this.provider.get());
    }
}
