/*
 * Supplies an AuthConfigRepository to Dagger by handing an AuthConfigLoader, a
 * ResourcesAuthConfigLoader and an AuthConfigCache to
 * ConfigModule.INSTANCE.provideAuthConfigRepository. The providers stay unresolved until get(),
 * which reads each one and forwards the values through the static provideAuthConfig.
 */
package app.providers;

import com.mimenex.trading.modules.config.ResourcesAuthConfigLoader;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.auth.AuthConfigLoader;
import app.auth.AuthConfigCache;
import app.auth.AuthConfigRepository;

public final class AuthConfigFactory implements Factory<AuthConfigRepository> {

    private final Provider<AuthConfigLoader> configProvider;
    private final Provider<ResourcesAuthConfigLoader> loaderProvider;
    private final Provider<AuthConfigCache> sessionProvider;

    /**
     * Reached only through create; the argument order is configProvider, loaderProvider,
     * sessionProvider, and get relies on the same order.
     */
    private AuthConfigFactory(final Provider<AuthConfigLoader> configProvider, Provider<ResourcesAuthConfigLoader> loaderProvider, Provider<AuthConfigCache> sessionProvider) {
        this.configProvider = configProvider;
        this.loaderProvider = loaderProvider;
        this.sessionProvider = sessionProvider;
    }

    public static AuthConfigFactory create(final Provider<AuthConfigLoader> configProvider, Provider<ResourcesAuthConfigLoader> loaderProvider, Provider<AuthConfigCache> sessionProvider) {
        return new AuthConfigFactory(configProvider, loaderProvider, sessionProvider);
    }

    /**
     * A null repository from ConfigModule stops here with NullPointerException rather than
     * reaching the caller.
     */
    public static AuthConfigRepository provideAuthConfig(AuthConfigLoader config, ResourcesAuthConfigLoader loader, AuthConfigCache session) {
        return checkNotNull(ConfigModule.INSTANCE.provideAuthConfigRepository(config, loader, session));
    }

    @Override
    public AuthConfigRepository get() {
        return provideAuthConfig(configProvider.get(), loaderProvider.get(), sessionProvider.get());
    }

}
