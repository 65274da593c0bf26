/*
 * Builds the asset objects from their collaborators, with each function passing its parameters
 * straight to one constructor and holding no state of its own. The mapper from
 * provideAssetsDataSource and the status builder from provideAssetsStatusApi both feed
 * provideAssetsByStatusUseCase. ServerTimeProvider goes into three of the products and AppScope
 * into two, so they see one instance only if the container shares it.
 */
package app.providers

import com.google.gson.Gson
import app.api2.EndpointProvider
import network.ApiServices
import assets.tabs.MetaGroupPreferences
import app.assets2.AssetVisibilityPolicy
import app.assets2.AssetsByToolStore
import app.providers.AppLoadingLogger
import app.providers.ReviewerModeAvailabilityUseCase
import app.providers.AppScope
import app.assets.AssetSelectModeStore
import app.trading.assets.AssetStatusBuilder as AssetsByStatusesRepository
import app.core2.ServerTimeProvider
import com.mimenex.trading.models.assets.hardcoded.AvailableAssets
import com.mimenex.trading.modules.trading.assets.data.AssetStore
import com.mimenex.trading.modules.trading.assets.data.AssetToolInfoMapper
import com.mimenex.trading.modules.trading.assets.data.AssetsRepository
import com.mimenex.trading.modules.trading.assets.data.AssetsRepository2
import com.mimenex.trading.modules.trading.assets.favorite.FavoriteAssetsPrefs
import app.trading.assets.AssetStatusBuilder
import app.flags.FeatureFlags

/**
 * Plain factory functions for the asset graph; the container wiring them decides instance
 * lifetimes. Several results feed each other: the loader goes into AssetsRepository2, which goes
 * into AssetsByToolStore.
 */
internal object AssetsModule {

    /**
     * Every call creates a new AssetSelectModeStore, so sharing one needs a single-instance binding.
     */
    fun provideSelectionState() = AssetSelectModeStore()

    /**
     * The AssetToolInfoMapper built here is the assetsNetworkMapper argument of
     * provideAssetsByStatusUseCase, so it must be resolvable before that store is built.
     */
    fun provideAssetsDataSource(
        apiProvider: EndpointProvider,
        tradingToolsAvailabilityUseCase: TradingToolsAvailabilityChecker,
        cfdAssetsData: AvailableAssets,
        serverTimeProvider: ServerTimeProvider,
    ) = AssetToolInfoMapper(
        apiProvider,
        tradingToolsAvailabilityUseCase,
        cfdAssetsData,
        serverTimeProvider,
    )

    /**
     * Returns an AssetsByToolStore; its AssetStatusBuilder parameter has the same type that
     * provideAssetsStatusApi returns under the AssetsByStatusesRepository alias.
     */
    fun provideAssetsByStatusUseCase(
        statusUseCase: HelpCenterStatusUseCase,
        assetsRepository: AssetsRepository2,
        scope: AppScope,
        assetsByStatusesRepository: AssetStatusBuilder,
        assetsNetworkMapper: AssetToolInfoMapper,
    ) = AssetsByToolStore(
        statusUseCase,
        assetsRepository,
        scope,
        assetsByStatusesRepository,
        assetsNetworkMapper,
    )

    /**
     * Takes no inputs and returns a new MetaGroupPreferences on every call, so callers share one
     * only through a single-instance binding.
     */
    fun provideAssetsFilter() = MetaGroupPreferences()

    fun provideReviewerModeAssetsUseCase(
        featureToggle: FeatureFlags,
        reviewerModeAvailabilityUseCase: ReviewerModeAvailabilityUseCase,
    ): AssetVisibilityPolicy = AssetVisibilityPolicy(
        featureToggle,
        reviewerModeAvailabilityUseCase,
    )

    /**
     * The API services are passed by position and the logger by parameter name; the result is the
     * assetsLoader that provideAssetsRepository needs.
     */
    fun provideAssetsLoader(
        apiServiceProvider: ApiServices,
        appLoadingLogger: AppLoadingLogger,
    ) = AssetsRepository(apiServiceProvider, appLoadingLogger = appLoadingLogger)

    fun provideAssetsRepository(
        scope: AppScope,
        assetsLoader: AssetsRepository,
        assetsStorage: AssetStore,
        serverTimeProvider: ServerTimeProvider,
    ) = AssetsRepository2(scope, assetsLoader, assetsStorage, serverTimeProvider)

    /**
     * AssetsByStatusesRepository is only an import alias of AssetStatusBuilder, so this builds the
     * status builder consumed by provideAssetsByStatusUseCase.
     */
    fun provideAssetsStatusApi(
        serverTimeProvider: ServerTimeProvider,
        apiProvider: EndpointProvider,
    ) = AssetsByStatusesRepository(serverTimeProvider, apiProvider)

    /**
     * Gets Gson from the container.
     */
    fun provideFavoriteAssetsPrefs(
        gson: Gson,
    ) = FavoriteAssetsPrefs(gson)
}
