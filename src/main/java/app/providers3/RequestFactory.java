package app.providers3;

import app.auth.popup.AuthCallbacks.AssetSelector;

/**
 * Each get() yields a fresh ConnectionManager; nothing here caches it.
 */
public final class RequestFactory implements ProviderUtils.Factory2<ConnectionManager> {
    private final ProviderUtils.Provider<AssetSelector> reportProvider;

    private final ProviderUtils.Provider<AccountRepository> clockProvider;

    private RequestFactory(ProviderUtils.Provider<AssetSelector> reportProvider, ProviderUtils.Provider<AccountRepository> clockProvider) {
        this.reportProvider = reportProvider;
        this.clockProvider = clockProvider;
    }

    public static RequestFactory create(ProviderUtils.Provider<AssetSelector> reportProvider, ProviderUtils.Provider<AccountRepository> clockProvider) {
        return new RequestFactory(reportProvider, clockProvider);
    }

    /**
     * Order must match the ConnectionManager constructor: the selector first, then the account
     * repository.
     */
    public static ConnectionManager createInstance(AssetSelector reportProvider, AccountRepository clockProvider) {
        return new ConnectionManager(reportProvider, clockProvider);
    }

    @Override
    public ConnectionManager get() {
        // Both providers are queried again on every call.
        return createInstance(reportProvider.get(), clockProvider.get());
    }
}
