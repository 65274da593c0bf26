package app.providers;

import app.providers.ApiAuthConfigLoader;
import app.providers.ApiServiceProvider;
import app.providers.AppLoadingLogger;

/**
 * Holds providers rather than values, so the service and logger are fetched only when get() runs,
 * not when the factory is built.
 */
public final class DelegatingPairFactory implements Providers.Factory2<ApiAuthConfigLoader> {

    private final Providers.Provider<ApiServiceProvider> firstProvider;

    private final Providers.Provider<AppLoadingLogger> secondProvider;

    private DelegatingPairFactory(final Providers.Provider<ApiServiceProvider> firstProvider,
                                  final Providers.Provider<AppLoadingLogger> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static DelegatingPairFactory create(
            final Providers.Provider<ApiServiceProvider> firstProvider,
            final Providers.Provider<AppLoadingLogger> secondProvider) {
        return new DelegatingPairFactory(firstProvider, secondProvider);
    }

    public static ApiAuthConfigLoader combine(final ApiServiceProvider apiServiceProvider,
                                              final AppLoadingLogger appLoadingLogger) {
        return Providers.Wrappers.wrap(
                ConfigModule.instance.provideApiAuthConfigLoader(apiServiceProvider, appLoadingLogger));
    }

    @Override
    public ApiAuthConfigLoader get() {
        // Both providers are asked again on every call, the service first; no result is cached
        // here.
        return combine(firstProvider.get(), secondProvider.get());
    }

}
