/*
 * Supplies an AuthConfigLoader on demand. create stores two providers, and each get pulls one
 * ApiServices and one RequestLogStore from them and hands both to combine, which asks
 * ConfigModule.INSTANCE for the loader. Nothing is cached here, so whether get returns the same
 * loader each time depends on the module and the providers.
 */
package app.providers;

import app.auth.AuthConfigLoader;
import network.ApiServices;
import app.startup.RequestLogStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DelegatingPairFactory implements Factory<AuthConfigLoader> {

    private final Provider<ApiServices> firstProvider;

    private final Provider<RequestLogStore> secondProvider;

    private DelegatingPairFactory(final Provider<ApiServices> firstProvider,
                                  final Provider<RequestLogStore> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static DelegatingPairFactory create(
            final Provider<ApiServices> firstProvider,
            final Provider<RequestLogStore> secondProvider) {
        return new DelegatingPairFactory(firstProvider, secondProvider);
    }

    /**
     * Can be called without a factory instance when both values are already at hand. A null loader
     * throws NullPointerException.
     */
    public static AuthConfigLoader combine(final ApiServices apiServiceProvider,
                                              final RequestLogStore appLoadingLogger) {
        return Preconditions.checkNotNullFromProvides(
                ConfigModule.INSTANCE.provideApiAuthConfigLoader(apiServiceProvider, appLoadingLogger));
    }

    @Override
    public AuthConfigLoader get() {
        return combine(firstProvider.get(), secondProvider.get());
    }

}
