package app.providers;

import app.providers.ApiServiceProvider;
import app.di.Factory2;
import app.di.Preconditions;
import app.di.Provider;
import app.providers.AppLoadingLogger;
import com.mimenex.trading.modules.trading.assets.data.AssetsRepository;

/**
 * Supplies the AssetsRepository that AssetsModule.provideAssetsLoader builds from an
 * ApiServiceProvider and an AppLoadingLogger.
 */
public final class AssetsDataFactory implements Factory2<AssetsRepository> {
    private final Provider<ApiServiceProvider> repositoryProvider;

    private final Provider<AppLoadingLogger> mapperProvider;

    private AssetsDataFactory(Provider<ApiServiceProvider> repositoryProvider, Provider<AppLoadingLogger> mapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
    }

    public static AssetsDataFactory create(Provider<ApiServiceProvider> repositoryProvider, Provider<AppLoadingLogger> mapperProvider) {
        return new AssetsDataFactory(repositoryProvider, mapperProvider);
    }

    public static AssetsRepository provideAssetsData(ApiServiceProvider loader, AppLoadingLogger mapper) {
        return Preconditions.checkNotNull(
                AssetsModule.INSTANCE.provideAssetsLoader(loader, mapper));
    }

    @Override
    public AssetsRepository get() {
        // Both providers are read on every call, so no repository is held here between calls.
        return provideAssetsData(repositoryProvider.get(), mapperProvider.get());
    }
}
