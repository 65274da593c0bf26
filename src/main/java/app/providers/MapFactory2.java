package app.providers;

import account.AccountHandler;
import RenbeTo.AccountManager;
import config.RemoteConfig;
import java.util.Map;

/**
 * Builds an AccountManager from remote config and a map of handlers keyed by String.
 */
public final class MapFactory2 implements dO3sh1eCQPa.z9Dv4niie8ki<AccountManager> {
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<RemoteConfig> remoteConfigProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Map<String, AccountHandler>> handlersProvider;

    private MapFactory2(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<RemoteConfig> remoteConfigProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Map<String, AccountHandler>> handlersProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
        this.handlersProvider = handlersProvider;
    }

    public static MapFactory2 create(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<RemoteConfig> remoteConfigProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Map<String, AccountHandler>> handlersProvider) {
        return new MapFactory2(remoteConfigProvider, handlersProvider);
    }

    /**
     * The handler map is passed to AccountManagerFactory as received. Its result goes through
     * evWq7ToOEBINw before it is returned.
     */
    public static AccountManager provideMap(RemoteConfig remoteConfig, Map<String, AccountHandler> handlers) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(
                AccountManagerFactory.INSTANCE.provideAccountManager(remoteConfig, handlers));
    }

    @Override
    public AccountManager get() {
        // Both sources are read on every call, so the map reflects what handlersProvider yields at
        // that moment.
        return provideMap(remoteConfigProvider.get(), handlersProvider.get());
    }
}
