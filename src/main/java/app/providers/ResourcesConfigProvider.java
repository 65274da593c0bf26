/*
 * Supplies ConfigRepositories by combining a coroutine scope, a ConfigLoader, a
 * ResourcesConfigLoader and a ConfigCache through ConfigModule's config repository method. get()
 * resolves all four providers on each call and hands them to the static provide, which rejects a
 * null result.
 */
package app.providers;

import app.auth.ConfigRepositories;
import com.mimenex.trading.modules.config.ResourcesConfigLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.auth.ConfigCache;
import app.auth.ConfigLoader;

public final class ResourcesConfigProvider implements Factory<ConfigRepositories> {
    /**
     * Supplies the CoroutineScope passed as appScope; these field names differ from their types,
     * so the position of each argument in create and the constructor is what links a field to its
     * dependency.
     */
    private final Provider<CoroutineScope> sessionProvider;
    private final Provider<ConfigLoader> detailsProvider;
    private final Provider<ResourcesConfigLoader> configLoaderProvider;
    private final Provider<ConfigCache> trackerProvider;

    private ResourcesConfigProvider(Provider<CoroutineScope> provider, Provider<ConfigLoader> provider2, Provider<ResourcesConfigLoader> provider3, Provider<ConfigCache> provider4) {
        this.sessionProvider = provider;
        this.detailsProvider = provider2;
        this.configLoaderProvider = provider3;
        this.trackerProvider = provider4;
    }

    public static ResourcesConfigProvider create(Provider<CoroutineScope> provider, Provider<ConfigLoader> provider2, Provider<ResourcesConfigLoader> provider3, Provider<ConfigCache> provider4) {
        return new ResourcesConfigProvider(provider, provider2, provider3, provider4);
    }

    public static ConfigRepositories provide(CoroutineScope appScope, ConfigLoader configLoader, ResourcesConfigLoader resourcesConfigLoader, ConfigCache configCache) {
        return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.provideConfigRepository(appScope, configLoader, resourcesConfigLoader, configCache));
    }

    @Override
    public ConfigRepositories get() {
        // All four types differ, so passing the resolved values in the wrong order fails to
        // compile rather than silently mixing dependencies.
        return provide(this.sessionProvider.get(), this.detailsProvider.get(), this.configLoaderProvider.get(), this.trackerProvider.get());
    }
}
