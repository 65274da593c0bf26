/*
 * Builds a RemoteConfigRepository for dependency injection. It pulls a coroutine scope, a
 * RemoteConfig and a RemoteConfigCache from three providers and hands them to
 * RemoteConfigFactory.INSTANCE. The static newInstance also lets callers pass the three values
 * directly, without providers.
 */
package app.factories;

import kotlinx.coroutines.CoroutineScope;
import app.auth.RemoteConfigCache;
import app.auth.RemoteConfigRepository;
import NorraFen.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceFactory implements Factory<RemoteConfigRepository> {
    private final Provider<CoroutineScope> firstProvider;
    private final Provider<RemoteConfig> secondProvider;
    private final Provider<RemoteConfigCache> thirdProvider;

    private ServiceFactory(Provider<CoroutineScope> scopeProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<RemoteConfigCache> cacheProvider) {
        this.firstProvider = scopeProvider;
        this.secondProvider = remoteConfigProvider;
        this.thirdProvider = cacheProvider;
    }

    public static ServiceFactory create(Provider<CoroutineScope> scopeProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<RemoteConfigCache> cacheProvider) {
        return new ServiceFactory(scopeProvider, remoteConfigProvider, cacheProvider);
    }

    public static RemoteConfigRepository newInstance(CoroutineScope scope, RemoteConfig remoteConfig, RemoteConfigCache cache) {
        // checkNotNull turns a null result from the factory into a NullPointerException, so this
        // method and get() never return null.
        return Preconditions.checkNotNull(RemoteConfigFactory.INSTANCE.instance(scope, remoteConfig, cache));
    }

    @Override
    public RemoteConfigRepository get() {
        // Each call asks every provider again, in scope, config, cache order; this class keeps no
        // repository of its own between calls.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
