/*
 * Builds an AssetToolInfoMapper for dependency injection. get() takes one value from each of the
 * four providers and passes them in a fixed order to provideAsset. provideAsset hands them to
 * AssetsModule.INSTANCE.provideAssetsDataSource and rejects a null result. The constructor is
 * private, so factories are obtained through create.
 */
package app.providers;

import app.api2.EndpointProvider;
import app.core2.ServerTimeProvider;
import app.misarex.restriction.ElleLorUseCase;
import com.mimenex.trading.models.assets.hardcoded.AvailableAssets;
import com.mimenex.trading.modules.trading.assets.data.AssetToolInfoMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Field names do not follow their types: assetSource holds EndpointProvider, assetProvider
 * AvailableTradingTools, assetModel AvailableAssets and assetRequest ServerTimeProvider.
 */
public final class AssetFactory implements Factory<AssetToolInfoMapper> {
    private final Provider<EndpointProvider> assetSource;
    private final Provider<ElleLorUseCase> assetProvider;
    private final Provider<AvailableAssets> assetModel;
    private final Provider<ServerTimeProvider> assetRequest;

    private AssetFactory(Provider<EndpointProvider> assetSource, Provider<ElleLorUseCase> assetProvider, Provider<AvailableAssets> assetModel, Provider<ServerTimeProvider> assetRequest) {
        this.assetSource = assetSource;
        this.assetProvider = assetProvider;
        this.assetModel = assetModel;
        this.assetRequest = assetRequest;
    }

    @Override
    public AssetToolInfoMapper get() {
        // Every call queries all four providers again and caches nothing here, so whether the
        // mapper's dependencies are shared depends only on how those providers are scoped.
        return provideAsset(assetSource.get(), assetProvider.get(), assetModel.get(), assetRequest.get());
    }

    public static AssetFactory create(Provider<EndpointProvider> assetSource, Provider<ElleLorUseCase> assetProvider, Provider<AvailableAssets> assetModel, Provider<ServerTimeProvider> assetRequest) {
        return new AssetFactory(assetSource, assetProvider, assetModel, assetRequest);
    }

    /**
     * Public and static, so a caller that already holds the four dependencies can build a mapper
     * without a factory instance.
     */
    public static AssetToolInfoMapper provideAsset(EndpointProvider endpointProvider, ElleLorUseCase tradingTools, AvailableAssets availableAssets, ServerTimeProvider serverTimeModel) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null surfaces here rather than in whoever uses the mapper.
        return Preconditions.checkNotNullFromProvides(AssetsModule.INSTANCE.provideAssetsDataSource(endpointProvider, tradingTools, availableAssets, serverTimeModel));
    }
}
