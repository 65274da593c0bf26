package app.providers

import android.content.Context
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.modules.lanterel.elleLor.ElleLorPrefs
import app.assets2.AssetsRepository
import com.mimenex.trading.modules.trading.assets.favorite.FavoriteAssetsPrefs

/**
 * Stateless factory: every function builds a new instance on each call and caches nothing, so
 * singleton or scoped lifetimes depend entirely on how callers hold the results.
 */
internal object AssetsFactory {

    fun createElleLorRepository(elleLorPrefs: ElleLorPrefs): ElleLorModels.ElleLorRepository {
        return ElleLorModels.ElleLorRepository(elleLorPrefs)
    }

    fun createElleLorUseCase(
        elleLorRepository: ElleLorModels.ElleLorRepository,
        welroVo: ElleLorConfigs.WelroVo
    ): ElleLorModels.ElleLorUseCase {
        return ElleLorModels.ElleLorUseCase(elleLorRepository, welroVo)
    }

    fun createAssetsEnabledUseCase(
        expirationsManager: ExpirationModels.ExpirationsManager,
        assetScheduleHelper: AssetSchedules.AssetScheduleHelper,
        accountTypeManager: AccountModels.AccountTypeManager,
        assetAvailabilityUseCase: AssetUseCases.AssetVisibilityPolicy
    ): AssetUseCases.AssetsEnabledUseCase {
        // Named arguments let the call order differ from the parameter order here. The parameter
        // named assetAvailabilityUseCase is typed AssetVisibilityPolicy.
        return AssetUseCases.AssetsEnabledUseCase(
            expirationsManager = expirationsManager,
            accountTypeManager = accountTypeManager,
            assetScheduleHelper = assetScheduleHelper,
            assetAvailabilityUseCase = assetAvailabilityUseCase
        )
    }

    fun createMisaRexAssetProvider(
        assetsUseCase: AssetUseCases.AssetsUseCase,
        assetsEnabledUseCase: AssetUseCases.AssetsEnabledUseCase,
        accountTypeManager: AccountModels.AccountTypeManager,
        tradingToolsAvailabilityConfig: MisaRexConfigs.TradingToolsAvailabilityConfig
    ): AssetProviders.MisaRexAssetProvider {
        // The generic name hides that this builds the option provider. The tool constant passed to
        // each provider must stay paired with its class: OPTION here, DRT in createDrtProvider,
        // CFD in createCfdProvider.
        return AssetProviders.OptionAssetProvider(
            assetsUseCase,
            assetsEnabledUseCase,
            Config.MisaRex.OPTION,
            accountTypeManager,
            tradingToolsAvailabilityConfig
        )
    }

    fun createAssetsRealtimeProvider(
        scope: AppScope,
        assetsRepository: AssetsRepository,
        phoenixSocketConnection: Sockets.PhoenixSocketConnection,
        personalPaymentRatesSupervisor: PersonalPaymentRates.PersonalPaymentRatesSupervisor
    ): AssetProviders.AssetsRealtimeProvider {
        // The realtime provider needs a PersonalPaymentRatesSupervisor, so
        // createPersonalPaymentRatesSupervisor must run before this. Both take an AssetsRepository
        // of their own.
        return AssetProviders.AssetsRealtimeProvider(
            scope,
            assetsRepository,
            phoenixSocketConnection,
            personalPaymentRatesSupervisor
        )
    }

    fun createDrtProvider(
        assetsUseCase: AssetUseCases.AssetsUseCase,
        assetsEnabledUseCase: AssetUseCases.AssetsEnabledUseCase,
        accountTypeManager: AccountModels.AccountTypeManager,
        tradingToolsAvailabilityConfig: MisaRexConfigs.TradingToolsAvailabilityConfig
    ): AssetProviders.MisaRexAssetProvider {
        return AssetProviders.DrtAssetProvider(
            assetsUseCase,
            assetsEnabledUseCase,
            Config.MisaRex.DRT,
            accountTypeManager,
            tradingToolsAvailabilityConfig
        )
    }

    fun createPersonalPaymentRatesSupervisor(
        scope: AppScope,
        serverTimeProvider: ServerTime.ServerTimeProvider,
        assetsRepository: AssetsRepository
    ): PersonalPaymentRates.PersonalPaymentRatesSupervisor {
        return PersonalPaymentRates.PersonalPaymentRatesSupervisor(scope, serverTimeProvider, assetsRepository)
    }

    fun createFavoriteAssetsRepository(favoriteAssetsPrefs: FavoriteAssetsPrefs): FavoriteAssets.FavoriteAssetsRepository {
        return FavoriteAssets.FavoriteAssetsRepository(favoriteAssetsPrefs)
    }

    fun createAssetsMetaGroupRepository(
        tradingToolsAvailabilityConfig: MisaRexConfigs.TradingToolsAvailabilityConfig,
        blitzAvailabilityUseCase: Blitz.BlitzAvailabilityUseCase,
        assetsMetaGroupsPrefs: AssetsMetaGroups.AssetsMetaGroupsPrefs
    ): AssetsMetaGroups.AssetsMetaGroupRepository {
        // The meta group repository depends on tool availability config and blitz availability.
        // Both must be built before it.
        return AssetsMetaGroups.AssetsMetaGroupRepository(tradingToolsAvailabilityConfig, blitzAvailabilityUseCase, assetsMetaGroupsPrefs)
    }

    fun createCfdProvider(
        assetsUseCase: AssetUseCases.AssetsUseCase,
        assetsEnabledUseCase: AssetUseCases.AssetsEnabledUseCase,
        accountTypeManager: AccountModels.AccountTypeManager,
        tradingToolsAvailabilityConfig: MisaRexConfigs.TradingToolsAvailabilityConfig
    ): AssetProviders.MisaRexAssetProvider {
        return AssetProviders.CfdAssetProvider(
            assetsUseCase,
            assetsEnabledUseCase,
            Config.MisaRex.CFD,
            accountTypeManager,
            tradingToolsAvailabilityConfig
        )
    }

    fun createAssetsMetaGroupUseCase(
        tabManager: TabManagers.TabManager,
        assetsMetaGroupRepository: AssetsMetaGroups.AssetsMetaGroupRepository,
        favoriteAssetsRepository: FavoriteAssets.FavoriteAssetsRepository
    ): AssetsMetaGroups.AssetsMetaGroupUseCase {
        // Both this use case and TabManager take the meta group repository, and this one also
        // takes the TabManager. The order is therefore repository, then TabManager, then this.
        return AssetsMetaGroups.AssetsMetaGroupUseCase(
            tabManager,
            assetsMetaGroupRepository,
            favoriteAssetsRepository
        )
    }

    fun createAssetsStateUseCase(
        assetsMetaGroupUseCase: AssetsMetaGroups.AssetsMetaGroupUseCase,
        assetsStateMapper: AssetsModels.AssetsStateMapper,
        statusesAvailabilityUseCase: Statuses.StatusesAvailabilityUseCase,
        binAssetsUseCase: AssetUseCases.BinAssetsUseCase,
        cfdAssetsUseCase: AssetUseCases.CfdAssetsUseCase,
        blitzAssetsUseCase: AssetUseCases.BlitzAssetsUseCase,
        drtAssetsUseCase: AssetUseCases.DrtAssetsUseCase,
        assetsMetaGroupRepository: AssetsMetaGroups.AssetsMetaGroupRepository
    ): AssetUseCases.AssetsStateUseCase {
        // The per-tool use cases for bin, CFD, blitz and DRT must all exist before this state use
        // case, together with the meta group use case and repository.
        return AssetUseCases.AssetsStateUseCase(
            assetsMetaGroupUseCase = assetsMetaGroupUseCase,
            assetsStateMapper = assetsStateMapper,
            statusesAvailabilityUseCase = statusesAvailabilityUseCase,
            binAssetsUseCase = binAssetsUseCase,
            cfdAssetsUseCase = cfdAssetsUseCase,
            blitzAssetsUseCase = blitzAssetsUseCase,
            drtAssetsUseCase = drtAssetsUseCase,
            assetsMetaGroupRepository = assetsMetaGroupRepository
        )
    }

    fun createAssetsMapper(
        context: Context,
        tabManager: TabManagers.TabManager,
        imageLoader: Images.ImageLoader,
        assetsEnabledUseCase: AssetUseCases.AssetsEnabledUseCase,
        statusMapper: Statuses.StatusMapper
    ): AssetsModels.AssetsMapper {
        return AssetsModels.AssetsMapper(
            context,
            tabManager,
            imageLoader,
            assetsEnabledUseCase,
            statusMapper
        )
    }

    fun createAssetSelectedRepository(): AssetsModels.AssetSelectedRepository {
        // Takes no dependencies and returns a new instance per call. UserAssetInteractor and
        // CurrentAssetTabUseCase each receive one, so callers decide whether they share it.
        return AssetsModels.AssetSelectedRepository()
    }

    fun createCfdAssetsUseCase(
        assetsUseCase: AssetUseCases.AssetsUseCase,
        assetsMapper: AssetsModels.AssetsMapper,
        assetSortingItemMapper: AssetSorting.AssetSortingItemMapper,
        cfdAssetFilter: AssetFilters.CfdAssetFilter
    ): AssetUseCases.CfdAssetsUseCase {
        // The CFD use case, unlike bin and blitz, gets no favorite repository, expirations manager
        // or status use cases, only the shared assets use case, mapper, sorting mapper and its own
        // filter.
        return AssetUseCases.CfdAssetsUseCase(
            assetsUseCase,
            assetsMapper,
            assetSortingItemMapper,
            cfdAssetFilter
        )
    }

    fun createUserAssetInteractor(
        tabManager: TabManagers.TabManager,
        assetsInteractor: AssetUseCases.AssetsStateUseCase,
        accountTypeManager: AccountModels.AccountTypeManager,
        assetsMetaGroupUseCase: AssetsMetaGroups.AssetsMetaGroupUseCase,
        dealsMetaGroupUseCase: DealsMetaGroups.DealsMetaGroupUseCase,
        currentExpirationUseCase: AssetsModels.CurrentExpirationUseCase,
        currentAccountValidator: AccountModels.CurrentAccountValidator,
        currentOptionTypeUseCase: ExpirationModels.CurrentOptionTypeUseCase,
        assetSelectedRepository: AssetsModels.AssetSelectedRepository
    ): AssetsModels.UserAssetInteractor {
        // The parameter named assetsInteractor is typed AssetsStateUseCase. The positional order
        // must match the constructor, because several parameters could be confused if swapped by a
        // refactor.
        return AssetsModels.UserAssetInteractor(
            tabManager,
            assetsInteractor,
            accountTypeManager,
            assetsMetaGroupUseCase,
            dealsMetaGroupUseCase,
            currentExpirationUseCase,
            currentAccountValidator,
            currentOptionTypeUseCase,
            assetSelectedRepository
        )
    }

    /**
     * The parameter named tradingToolsAvailabilityUseCase is typed
     * TradingToolsAvailabilityChecker. Callers pass the checker, not a use case.
     */
    fun createAssetProviderRegistry(
        commonPrefs: Prefs.CommonPrefs,
        tradingToolsAvailabilityUseCase: MisaRexConfigs.TradingToolsAvailabilityChecker,
        misaRexComparator: MisaRexConfigs.MisaRexComparator,
        assetProviders: Map<String, AssetProviders.MisaRexAssetProvider>
    ): AssetProviders.AssetProviderRegistry {
        return AssetProviders.AssetProviderRegistry(
            commonPrefs,
            tradingToolsAvailabilityUseCase,
            misaRexComparator,
            AssetProviders.AssetProvidersHelper.keyByMisaRex(assetProviders)
        )
    }

    fun createAssetsTradingStateUseCase(
        scope: AppScope,
        tradingStateUseCase: TradingState.TradingStateUseCase,
        assetsEnabledUseCase: AssetUseCases.AssetsEnabledUseCase
    ): AssetUseCases.AssetsTradingStateUseCase {
        return AssetUseCases.AssetsTradingStateUseCase(
            scope,
            tradingStateUseCase,
            assetsEnabledUseCase
        )
    }

    fun createTabManager(
        scope: AppScope,
        assetProvider: AssetProviders.AssetProviderRegistry,
        assetsUseCase: AssetUseCases.AssetsUseCase,
        assetsMetaGroupRepository: AssetsMetaGroups.AssetsMetaGroupRepository,
        accountTypeManager: AccountModels.AccountTypeManager
    ): TabManagers.TabManager {
        // TabManager depends on the provider registry and the meta group repository. Build both
        // before this, and build this before the mappers and use cases that take a TabManager.
        return TabManagers.TabManager(
            scope,
            assetProvider,
            assetsUseCase,
            assetsMetaGroupRepository,
            accountTypeManager
        )
    }

    fun createBinAssetsUseCase(
        statusUseCase: Statuses.HelpCenterStatusUseCase,
        assetsUseCase: AssetUseCases.AssetsUseCase,
        favoriteAssetsRepository: FavoriteAssets.FavoriteAssetsRepository,
        assetsMapper: AssetsModels.AssetsMapper,
        assetSortingItemMapper: AssetSorting.AssetSortingItemMapper,
        binAssetFilter: AssetFilters.BinAssetFilter,
        expirationsManager: ExpirationModels.ExpirationsManager,
        statusesAvailabilityUseCase: Statuses.StatusesAvailabilityUseCase
    ): AssetUseCases.BinAssetsUseCase {
        // The bin and blitz builders take the same dependencies except for the filter type. Keep
        // their argument lists in step when one changes.
        return AssetUseCases.BinAssetsUseCase(
            statusUseCase,
            assetsUseCase,
            favoriteAssetsRepository,
            assetsMapper,
            assetSortingItemMapper,
            binAssetFilter,
            expirationsManager,
            statusesAvailabilityUseCase
        )
    }

    fun createAssetsStateMapper(tabManager: TabManagers.TabManager): AssetsModels.AssetsStateMapper {
        return AssetsModels.AssetsStateMapper(tabManager)
    }

    fun createTradingStartTimeMapper(
        context: Context,
        assetScheduleHelper: AssetSchedules.AssetScheduleHelper
    ): AssetsModels.TradingStartTimeMapper {
        return AssetsModels.TradingStartTimeMapper(
            context,
            assetScheduleHelper
        )
    }

    fun createAssetSortingItemMapper(
        assetScheduleHelper: AssetSchedules.AssetScheduleHelper,
        assetsEnabledUseCase: AssetUseCases.AssetsEnabledUseCase,
        assetsByStatusesRepository: AssetProviders.AssetsByStatusesRepository,
        tradingStartTimeMapper: AssetsModels.TradingStartTimeMapper
    ): AssetSorting.AssetSortingItemMapper {
        // TradingStartTimeMapper is a dependency here, so createTradingStartTimeMapper has to run
        // first.
        return AssetSorting.AssetSortingItemMapper(
            assetScheduleHelper,
            assetsEnabledUseCase,
            assetsByStatusesRepository,
            tradingStartTimeMapper
        )
    }

    fun createElleLorInteractor(
        tabManager: TabManagers.TabManager,
        accountTypeManager: AccountModels.AccountTypeManager,
        currentAssetTabUseCase: ElleLorModels.CurrentAssetTabUseCase,
        assetsEnabledUseCase: AssetUseCases.AssetsEnabledUseCase,
        paymentsAvailabilityConfig: Payments.PaymentAvailabilityConfig
    ): ElleLorModels.ElleLorInteractor {
        return ElleLorModels.ElleLorInteractor(
            tabManager,
            accountTypeManager,
            currentAssetTabUseCase,
            assetsEnabledUseCase,
            paymentsAvailabilityConfig
        )
    }

    fun createCurrentAssetTabUseCase(
        scope: AppScope,
        tradingStateUseCase: TradingState.TradingStateUseCase,
        elleLorUseCase: ElleLorModels.ElleLorUseCase,
        assetSelectedRepository: AssetsModels.AssetSelectedRepository
    ): ElleLorModels.CurrentAssetTabUseCase {
        // The current tab use case runs in the app scope and reads the trading state, the tab use
        // case and the selected asset repository.
        return ElleLorModels.CurrentAssetTabUseCase(
            scope,
            tradingStateUseCase,
            elleLorUseCase,
            assetSelectedRepository
        )
    }

    fun createElleLorController(
        tabManager: TabManagers.TabManager,
        currentExpirationUseCase: AssetsModels.CurrentExpirationUseCase,
        expirationsManager: ExpirationModels.ExpirationsManager,
        userAssetInteractor: AssetsModels.UserAssetInteractor,
        riskFreeTradesUseCase: RiskFreeTrades.RiskFreeTradesUseCase,
        dealsMetaGroupUseCase: DealsMetaGroups.DealsMetaGroupUseCase
    ): ElleLorModels.ElleLorController {
        // The tab controller takes the UserAssetInteractor, so that interactor and everything it
        // needs must be built first.
        return ElleLorModels.ElleLorController(
            tabManager,
            currentExpirationUseCase,
            expirationsManager,
            userAssetInteractor,
            riskFreeTradesUseCase,
            dealsMetaGroupUseCase
        )
    }

    fun createBlitzAssetsUseCase(
        statusUseCase: Statuses.HelpCenterStatusUseCase,
        assetsUseCase: AssetUseCases.AssetsUseCase,
        favoriteAssetsRepository: FavoriteAssets.FavoriteAssetsRepository,
        assetsMapper: AssetsModels.AssetsMapper,
        assetSortingItemMapper: AssetSorting.AssetSortingItemMapper,
        blitzAssetFilter: AssetFilters.BlitzAssetFilter,
        expirationsManager: ExpirationModels.ExpirationsManager,
        statusesAvailabilityUseCase: Statuses.StatusesAvailabilityUseCase
    ): AssetUseCases.BlitzAssetsUseCase {
        // Named arguments guard this eight-argument call against reordering in the constructor.
        return AssetUseCases.BlitzAssetsUseCase(
            statusUseCase = statusUseCase,
            assetsUseCase = assetsUseCase,
            favoriteAssetsRepository = favoriteAssetsRepository,
            assetsMapper = assetsMapper,
            assetSortingItemMapper = assetSortingItemMapper,
            blitzAssetFilter = blitzAssetFilter,
            expirationsManager = expirationsManager,
            statusesAvailabilityUseCase = statusesAvailabilityUseCase
        )
    }
}
