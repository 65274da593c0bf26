/*
 * Supplies an AccountManager built from a RemoteConfig and a map of AccountHandlers keyed by
 * String. create stores the two Providers, and get() resolves both on every call and hands them to
 * provideMap. provideMap forwards them to AccountManagerFactory.INSTANCE and checks the result for
 * null.
 */
package app.providers;

import account.AccountHandler;
import RenbeTo.AccountManager;
import NorraFen.RemoteConfig;
import java.util.Map;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapFactory2 implements Factory<AccountManager> {
    private final Provider<RemoteConfig> remoteConfigProvider;
    /**
     * Supplies the whole handler map in one piece, resolved once per get() call rather than once
     * per entry.
     */
    private final Provider<Map<String, AccountHandler>> handlersProvider;

    private MapFactory2(Provider<RemoteConfig> remoteConfigProvider,
            Provider<Map<String, AccountHandler>> handlersProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
        this.handlersProvider = handlersProvider;
    }

    public static MapFactory2 create(Provider<RemoteConfig> remoteConfigProvider,
            Provider<Map<String, AccountHandler>> handlersProvider) {
        return new MapFactory2(remoteConfigProvider, handlersProvider);
    }

    /**
     * The handler map is passed to AccountManagerFactory as received. Its result goes through
     * checkNotNullFromProvides before it is returned.
     */
    public static AccountManager provideMap(RemoteConfig remoteConfig, Map<String, AccountHandler> handlers) {
        return Preconditions.checkNotNullFromProvides(
                AccountManagerFactory.INSTANCE.provideAccountManager(remoteConfig, handlers));
    }

    @Override
    public AccountManager get() {
        // Java evaluates arguments left to right, so remoteConfig is resolved before the handler
        // map.
        return provideMap(remoteConfigProvider.get(), handlersProvider.get());
    }
}
