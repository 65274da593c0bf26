package app.providers;

import com.mimenex.trading.modules.config.ResourcesAuthConfigLoader;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import app.auth.AuthConfigLoader;
import app.auth.AuthConfigCache;

/**
 * Assembles the auth config repository from an API loader, a resources loader and a storage. The
 * field names do not match those roles.
 */
public final class AuthConfigFactory implements InstanceFactory<ConfigSources.AuthConfigRepository> {

    private final Provider<ConfigSources.ApiAuthConfigLoader> configProvider;
    private final Provider<ResourcesAuthConfigLoader> loaderProvider;
    private final Provider<ConfigSources.AuthConfigStorage> sessionProvider;

    private AuthConfigFactory(final Provider<ConfigSources.ApiAuthConfigLoader> configProvider, Provider<ResourcesAuthConfigLoader> loaderProvider, Provider<ConfigSources.AuthConfigStorage> sessionProvider) {
        this.configProvider = configProvider;
        this.loaderProvider = loaderProvider;
        this.sessionProvider = sessionProvider;
    }

    public static AuthConfigFactory create(final Provider<ConfigSources.ApiAuthConfigLoader> configProvider, Provider<ResourcesAuthConfigLoader> loaderProvider, Provider<ConfigSources.AuthConfigStorage> sessionProvider) {
        return new AuthConfigFactory(configProvider, loaderProvider, sessionProvider);
    }

    /**
     * checkNotNull rejects a null repository from ConfigModule when it is provided. The argument
     * order must follow provideAuthConfigRepository.
     */
    public static ConfigSources.AuthConfigRepository provideAuthConfig(ConfigSources.ApiAuthConfigLoader config, ResourcesAuthConfigLoader loader, ConfigSources.AuthConfigStorage session) {
        return checkNotNull(ConfigModule.INSTANCE.provideAuthConfigRepository(config, loader, session));
    }

    @Override
    public ConfigSources.AuthConfigRepository get() {
        // All three providers are read on each call, in field order, and no result is kept between
        // calls.
        return provideAuthConfig(configProvider.get(), loaderProvider.get(), sessionProvider.get());
    }

}
