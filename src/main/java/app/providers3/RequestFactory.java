package app.providers3;

import app.auth.popup.TabManager;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() yields a fresh ConnectionManager; nothing here caches it.
 */
public final class RequestFactory implements Factory<ConnectionManager> {
    private final Provider<TabManager> reportProvider;

    private final Provider<AccountRepository> clockProvider;

    private RequestFactory(Provider<TabManager> reportProvider, Provider<AccountRepository> clockProvider) {
        this.reportProvider = reportProvider;
        this.clockProvider = clockProvider;
    }

    public static RequestFactory create(Provider<TabManager> reportProvider, Provider<AccountRepository> clockProvider) {
        return new RequestFactory(reportProvider, clockProvider);
    }

    /**
     * Order must match the ConnectionManager constructor: the selector first, then the account
     * repository.
     */
    public static ConnectionManager createInstance(TabManager reportProvider, AccountRepository clockProvider) {
        return new ConnectionManager(reportProvider, clockProvider);
    }

    @Override
    public ConnectionManager get() {
        // Both providers are queried again on every call.
        return createInstance(reportProvider.get(), clockProvider.get());
    }
}
