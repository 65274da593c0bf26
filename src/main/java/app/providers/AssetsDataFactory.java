/*
 * Bridges Dagger to AssetsModule for the assets repository. get resolves both providers and
 * delegates to the static provideAssetsData, which code holding ready instances can call directly.
 */
package app.providers;

import network.ApiServices;
import app.startup.RequestLogStore;
import com.mimenex.trading.modules.trading.assets.data.AssetsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the AssetsRepository that AssetsModule.provideAssetsLoader builds from an
 * ApiServices and an RequestLogStore.
 */
public final class AssetsDataFactory implements Factory<AssetsRepository> {
    private final Provider<ApiServices> repositoryProvider;

    private final Provider<RequestLogStore> mapperProvider;

    private AssetsDataFactory(Provider<ApiServices> repositoryProvider, Provider<RequestLogStore> mapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
    }

    public static AssetsDataFactory create(Provider<ApiServices> repositoryProvider, Provider<RequestLogStore> mapperProvider) {
        return new AssetsDataFactory(repositoryProvider, mapperProvider);
    }

    /**
     * If provideAssetsLoader yields null, checkNotNull fails with a NullPointerException. The
     * parameter order, ApiServices then RequestLogStore, matches the order get resolves them in.
     */
    public static AssetsRepository provideAssetsData(ApiServices loader, RequestLogStore mapper) {
        return Preconditions.checkNotNull(
                AssetsModule.INSTANCE.provideAssetsLoader(loader, mapper));
    }

    @Override
    public AssetsRepository get() {
        return provideAssetsData(repositoryProvider.get(), mapperProvider.get());
    }
}
