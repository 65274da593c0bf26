/*
 * Assembles an AssetsByToolStore from five dependencies: a StatusViewModel, an AssetsRepository2,
 * a CoroutineScope, an AssetStatusBuilder and an AssetToolInfoMapper. get() resolves each provider
 * in that fixed order and passes the values by position to provideRepository. provideRepository
 * forwards them to AssetsModule.INSTANCE.provideAssetsByStatusUseCase and throws if that returns
 * null.
 */
package app.providers;

import app.trading.assets.AssetStatusBuilder;
import app.assets2.AssetsByToolStore;
import com.mimenex.trading.modules.trading.assets.data.AssetToolInfoMapper;
import com.mimenex.trading.modules.trading.assets.data.AssetsRepository2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.status.StatusViewModel;
import kotlinx.coroutines.CoroutineScope;

/**
 * Field names do not match their types. apiProvider holds the StatusViewModel and
 * storeProvider holds the AssetToolInfoMapper, so go by the Provider type, not the name.
 */
public final class RepositoryFactory implements Factory<AssetsByToolStore> {
    private final Provider<StatusViewModel> apiProvider;

    private final Provider<AssetsRepository2> assetsProvider;

    /**
     * Supplies the CoroutineScope, which is passed as the third argument.
     */
    private final Provider<CoroutineScope> mapperProvider;

    /**
     * Supplies the AssetStatusBuilder, which is passed as the fourth argument.
     */
    private final Provider<AssetStatusBuilder> contextProvider;

    private final Provider<AssetToolInfoMapper> storeProvider;

    private RepositoryFactory(Provider<StatusViewModel> apiProvider, Provider<AssetsRepository2> assetsProvider, Provider<CoroutineScope> mapperProvider, Provider<AssetStatusBuilder> contextProvider, Provider<AssetToolInfoMapper> storeProvider) {
        this.apiProvider = apiProvider;
        this.assetsProvider = assetsProvider;
        this.mapperProvider = mapperProvider;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
    }

    /**
     * create is the only way to build an instance, because the constructor is private.
     */
    public static RepositoryFactory create(Provider<StatusViewModel> apiProvider, Provider<AssetsRepository2> assetsProvider, Provider<CoroutineScope> mapperProvider, Provider<AssetStatusBuilder> contextProvider, Provider<AssetToolInfoMapper> storeProvider) {
        return new RepositoryFactory(apiProvider, assetsProvider, mapperProvider, contextProvider, storeProvider);
    }

    public static AssetsByToolStore provideRepository(StatusViewModel statusViewModel, AssetsRepository2 assetsRepository, CoroutineScope scope, AssetStatusBuilder assetStatusBuilder, AssetToolInfoMapper assetToolInfoMapper) {
        return Preconditions.checkNotNullFromProvides(AssetsModule.INSTANCE.provideAssetsByStatusUseCase(statusViewModel, assetsRepository, scope, assetStatusBuilder, assetToolInfoMapper));
    }

    @Override
    public AssetsByToolStore get() {
        // The arguments are positional, so their order here must follow provideRepository's
        // signature. Each get() call resolves all five providers again.
        return provideRepository(apiProvider.get(), assetsProvider.get(), mapperProvider.get(), contextProvider.get(), storeProvider.get());
    }
}
