/*
 * Builds the asset-list, tab and asset-selection objects of the trading screens from dependencies
 * that the caller supplies, with one plain constructor call per function. The factory keeps no
 * state and caches nothing, so each call returns a new instance, and two consumers share an object
 * only if the caller passes them the same reference. The parameters fix the order of construction.
 * ElleLorStore comes before ElleLorUseCase, which comes before ElleLorStateHolder. The three
 * AssetSelector builders feed the AssetProvider registry, which TabManager needs. TabManager in
 * turn feeds AssetItemMapper, TabStateBuilder and the per-tool list sources that
 * CashierCouponsRepository combines.
 */
package app.providers

import android.content.Context
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.modules.lanterel.elleLor.ElleLorPrefs
import app.assets2.AssetsRepository
import app.trading.assets.keyByMisaRex
import com.mimenex.trading.modules.trading.assets.favorite.FavoriteAssetsPrefs
import app.assets.AssetItemMapper
import app.assets.AssetsController
import app.assets.MarketClosedMessage
import app.assets2.ActiveAssetTracker
import app.assets2.AssetEligibilityChecker
import app.assets2.AssetListProvider
import app.assets2.AssetVisibilityPolicy
import app.assets2.AssetsInteractor
import app.assets2.CashierCouponsRepository
import app.auth.popup.TabManager
import app.misarex.restriction.MisaRexComparator
import app.payments2.PaymentAvailabilityConfig
import app.sorting.AssetSortingItemMapper
import app.trading.assets.AssetStatusBuilder
import app.trading.assets.PersonalPaymentRatesUpdater
import assets.tabs.ElleLorController
import assets.tabs.TradingToolsManager
import ellelor.AssetSelectionHandler
import ellelor.AssetTabAvailability
import ellelor.ElleLorStateHolder
import ellelor.ElleLorStore
import ellelor.ElleLorUseCase
import favorite.assets.store.FavoriteAssetStore
import DorlaTor.ExpirationOptionSource
import DorlaTor.ExpirationTracker
import RenbeTo.AccountManager
import app.assets2.AssetsByToolStore
import deals.meta.DealsMetaGroupViewModel
import RenbeTo.TradingAccountSwitcher
import app.assets.AssetRiskFreeController
import app.assets.AssetSelectModeStore
import app.assets.TabStateBuilder
import app.assets.filter.AvailableAssetFilter
import app.assets.filter.EnabledAssetFilter
import app.assets.filter.TradableAssetFilter
import app.assets2.AssetListProviderLite
import app.phoenix.socket.PhoenixSocketConnection
import app.trading.assets.AssetSelector
import app.trading.assets.ComposeListHost
import app.trading.assets.MisaRexAssetSelector
import app.trading.assets.MisaRexAssetsUseCase
import assets.tabs.MetaGroupPreferences
import app.expiry.RiskFreeTradesUseCase
import payout.PayoutScheduler

/**
 * A singleton with no fields; because it is internal, only code in its own module can call it.
 */
internal object AssetsFactory {

    /**
     * Wraps the ElleLor preferences in a store; the result is what createElleLorUseCase takes as
     * its first argument.
     */
    fun createElleLorRepository(elleLorPrefs: ElleLorPrefs): ElleLorStore {
        return ElleLorStore(elleLorPrefs)
    }

    /**
     * Needs the store from createElleLorRepository, so that call must come first; the use case
     * returned here is later consumed by createCurrentAssetTabUseCase.
     */
    fun createElleLorUseCase(
        elleLorRepository: ElleLorStore,
        welroVo: WelroVo.ConcurrencyProvider
    ): ElleLorUseCase {
        return ElleLorUseCase(elleLorRepository, welroVo)
    }

    /**
     * The checker built here is an input to many other builders: the three selectors, the item and
     * sorting mappers, the trading-state tracker and the tab availability. Each of those receives
     * whichever instance the caller passes.
     */
    fun createAssetsEnabledUseCase(
        expirationsManager: ExpirationTracker,
        assetScheduleHelper: AssetScheduleHelper,
        accountTypeManager: AccountManager,
        assetAvailabilityUseCase: AssetVisibilityPolicy
    ): AssetEligibilityChecker {
        // Named arguments are used, so this function's parameter order (schedule helper second)
        // does not have to match the constructor's order.
        return AssetEligibilityChecker(
            expirationsManager = expirationsManager,
            accountTypeManager = accountTypeManager,
            assetScheduleHelper = assetScheduleHelper,
            assetAvailabilityUseCase = assetAvailabilityUseCase
        )
    }

    /**
     * This builder and the DRT and CFD builders below take the same four dependencies and differ
     * only in the implementing class and the Config.MisaRex constant. Here the class is
     * MisaRexAssetsUseCase and the constant is OPTION. Their results are the kind of values held
     * in the map given to createAssetProviderRegistry.
     */
    fun createMisaRexAssetProvider(
        assetsUseCase: AssetsByToolStore,
        assetsEnabledUseCase: AssetEligibilityChecker,
        accountTypeManager: AccountManager,
        tradingToolsAvailabilityConfig: TradingToolsAvailabilityConfig
    ): AssetSelector {
        return MisaRexAssetsUseCase(
            assetsUseCase,
            assetsEnabledUseCase,
            Config.MisaRex.OPTION,
            accountTypeManager,
            tradingToolsAvailabilityConfig
        )
    }

    /**
     * Takes AssetsRepository2 by its full name, which is a different type from the imported
     * app.assets2.AssetsRepository used for CFD lists. The PayoutScheduler argument comes from
     * createPersonalPaymentRatesSupervisor, so that builder runs first.
     */
    fun createAssetsRealtimeProvider(
        scope: AppScope,
        assetsRepository: com.mimenex.trading.modules.trading.assets.data.AssetsRepository2,
        phoenixSocketConnection: PhoenixSocketConnection,
        personalPaymentRatesSupervisor: PayoutScheduler
    ): PersonalPaymentRatesUpdater {
        return PersonalPaymentRatesUpdater(
            scope,
            assetsRepository,
            phoenixSocketConnection,
            personalPaymentRatesSupervisor
        )
    }

    /**
     * Same inputs as the option provider, but it builds a MisaRexAssetSelector and tags it with
     * Config.MisaRex.DRT.
     */
    fun createDrtProvider(
        assetsUseCase: AssetsByToolStore,
        assetsEnabledUseCase: AssetEligibilityChecker,
        accountTypeManager: AccountManager,
        tradingToolsAvailabilityConfig: TradingToolsAvailabilityConfig
    ): AssetSelector {
        return MisaRexAssetSelector(
            assetsUseCase,
            assetsEnabledUseCase,
            Config.MisaRex.DRT,
            accountTypeManager,
            tradingToolsAvailabilityConfig
        )
    }

    /**
     * Builds the scheduler from the caller's scope, the server time provider and
     * AssetsRepository2. It must exist before createAssetsRealtimeProvider, which takes it as its
     * last argument.
     */
    fun createPersonalPaymentRatesSupervisor(
        scope: AppScope,
        serverTimeProvider: app.core2.ServerTimeProvider,
        assetsRepository: com.mimenex.trading.modules.trading.assets.data.AssetsRepository2
    ): PayoutScheduler {
        return PayoutScheduler(scope, serverTimeProvider, assetsRepository)
    }

    /**
     * Gives a store over the favourite-asset preferences; the bin and blitz list builders and
     * createAssetsMetaGroupUseCase all take it.
     */
    fun createFavoriteAssetsRepository(favoriteAssetsPrefs: FavoriteAssetsPrefs): FavoriteAssetStore {
        return FavoriteAssetStore(favoriteAssetsPrefs)
    }

    /**
     * The TradingToolsManager built here is taken by createAssetsMetaGroupUseCase,
     * createAssetsStateUseCase and createTabManager. The blitz availability type is named by its
     * package path because it is not imported.
     */
    fun createAssetsMetaGroupRepository(
        tradingToolsAvailabilityConfig: TradingToolsAvailabilityConfig,
        blitzAvailabilityUseCase: blitz.BlitzAvailabilityUseCase,
        assetsMetaGroupsPrefs: MetaGroupPreferences
    ): TradingToolsManager {
        return TradingToolsManager(tradingToolsAvailabilityConfig, blitzAvailabilityUseCase, assetsMetaGroupsPrefs)
    }

    /**
     * Same four inputs as the other selector builders; this one builds a ComposeListHost with
     * Config.MisaRex.CFD.
     */
    fun createCfdProvider(
        assetsUseCase: AssetsByToolStore,
        assetsEnabledUseCase: AssetEligibilityChecker,
        accountTypeManager: AccountManager,
        tradingToolsAvailabilityConfig: TradingToolsAvailabilityConfig
    ): AssetSelector {
        return ComposeListHost(
            assetsUseCase,
            assetsEnabledUseCase,
            Config.MisaRex.CFD,
            accountTypeManager,
            tradingToolsAvailabilityConfig
        )
    }

    /**
     * Requires a TabManager, so createTabManager has to run first. The ElleLorController it
     * returns is taken by createAssetsStateUseCase and createUserAssetInteractor.
     */
    fun createAssetsMetaGroupUseCase(
        tabManager: TabManager,
        assetsMetaGroupRepository: TradingToolsManager,
        favoriteAssetsRepository: FavoriteAssetStore
    ): ElleLorController {
        return ElleLorController(
            tabManager,
            assetsMetaGroupRepository,
            favoriteAssetsRepository
        )
    }

    /**
     * Gathers the four per-tool list sources (bin, CFD, blitz and DRT) together with the tab-state
     * mapper and the meta-group objects into one CashierCouponsRepository. All of those builders
     * must therefore have run first.
     */
    fun createAssetsStateUseCase(
        assetsMetaGroupUseCase: ElleLorController,
        assetsStateMapper: TabStateBuilder,
        statusesAvailabilityUseCase: StatusesAvailabilityUseCase,
        binAssetsUseCase: AssetsInteractor,
        cfdAssetsUseCase: AssetsRepository,
        blitzAssetsUseCase: AssetListProvider,
        drtAssetsUseCase: AssetListProviderLite,
        assetsMetaGroupRepository: TradingToolsManager
    ): CashierCouponsRepository {
        // Named arguments map each list source to its slot. Each slot has its own type, so the
        // compiler rejects a source put in the wrong slot.
        return CashierCouponsRepository(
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

    /**
     * The mapper depends on TabManager and the eligibility checker, and is itself an input to the
     * CFD, bin and blitz list builders. It therefore sits between createTabManager and those
     * builders.
     */
    fun createAssetsMapper(
        context: Context,
        tabManager: TabManager,
        imageLoader: app.asset.ImageLoader,
        assetsEnabledUseCase: AssetEligibilityChecker,
        statusMapper: StatusMapper
    ): AssetItemMapper {
        return AssetItemMapper(
            context,
            tabManager,
            imageLoader,
            assetsEnabledUseCase,
            statusMapper
        )
    }

    /**
     * Takes no inputs and returns a new store on each call. Both createUserAssetInteractor and
     * createCurrentAssetTabUseCase take one, and they hold the same store only if the caller
     * passes them the same instance.
     */
    fun createAssetSelectedRepository(): AssetSelectModeStore {
        return AssetSelectModeStore()
    }

    /**
     * Builds the CFD list source from the asset store, the item and sorting mappers and an
     * EnabledAssetFilter. It returns the app.assets2.AssetsRepository type, not AssetsRepository2.
     */
    fun createCfdAssetsUseCase(
        assetsUseCase: AssetsByToolStore,
        assetsMapper: AssetItemMapper,
        assetSortingItemMapper: AssetSortingItemMapper,
        cfdAssetFilter: EnabledAssetFilter
    ): AssetsRepository {
        return AssetsRepository(
            assetsUseCase,
            assetsMapper,
            assetSortingItemMapper,
            cfdAssetFilter
        )
    }

    /**
     * Arguments are passed by position, and all nine parameter types differ, so a swapped argument
     * fails to compile. The AssetsController returned here is an input to createElleLorController.
     */
    fun createUserAssetInteractor(
        tabManager: TabManager,
        assetsInteractor: CashierCouponsRepository,
        accountTypeManager: AccountManager,
        assetsMetaGroupUseCase: ElleLorController,
        dealsMetaGroupUseCase: DealsMetaGroupViewModel,
        currentExpirationUseCase: AssetRiskFreeController,
        currentAccountValidator: TradingAccountSwitcher,
        currentOptionTypeUseCase: ExpirationOptionSource,
        assetSelectedRepository: AssetSelectModeStore
    ): AssetsController {
        return AssetsController(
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
     * The selector map is not handed over as given: keyByMisaRex is applied first, and the
     * registry receives that result. This registry is the AssetProvider that createTabManager
     * needs.
     */
    fun createAssetProviderRegistry(
        commonPrefs: CommonPrefs,
        tradingToolsAvailabilityUseCase: TradingToolsAvailabilityChecker,
        misaRexComparator: MisaRexComparator,
        assetProviders: Map<String, AssetSelector>
    ): app.trading.assets.AssetProvider {
        return app.trading.assets.AssetProvider(
            commonPrefs,
            tradingToolsAvailabilityUseCase,
            misaRexComparator,
            assetProviders.keyByMisaRex()
        )
    }

    /**
     * Combines the caller's scope, the trading-state use case and the eligibility checker into an
     * ActiveAssetTracker.
     */
    fun createAssetsTradingStateUseCase(
        scope: AppScope,
        tradingStateUseCase: app.trading.state.TradingStateUseCase,
        assetsEnabledUseCase: AssetEligibilityChecker
    ): ActiveAssetTracker {
        return ActiveAssetTracker(
            scope,
            tradingStateUseCase,
            assetsEnabledUseCase
        )
    }

    /**
     * Needs the AssetProvider from createAssetProviderRegistry, so the selectors and the registry
     * are built before the tab manager. The mappers, the meta-group controller, the tab
     * availability and the selection handler all take this TabManager.
     */
    fun createTabManager(
        scope: AppScope,
        assetProvider: app.trading.assets.AssetProvider,
        assetsUseCase: AssetsByToolStore,
        assetsMetaGroupRepository: TradingToolsManager,
        accountTypeManager: AccountManager
    ): TabManager {
        return TabManager(
            scope,
            assetProvider,
            assetsUseCase,
            assetsMetaGroupRepository,
            accountTypeManager
        )
    }

    /**
     * Builds the bin list source. It takes the same eight kinds of input as
     * createBlitzAssetsUseCase, except that its filter is a TradableAssetFilter.
     */
    fun createBinAssetsUseCase(
        statusUseCase: HelpCenterStatusUseCase,
        assetsUseCase: AssetsByToolStore,
        favoriteAssetsRepository: FavoriteAssetStore,
        assetsMapper: AssetItemMapper,
        assetSortingItemMapper: AssetSortingItemMapper,
        binAssetFilter: TradableAssetFilter,
        expirationsManager: ExpirationTracker,
        statusesAvailabilityUseCase: StatusesAvailabilityUseCase
    ): AssetsInteractor {
        // Positional arguments follow this function's own parameter order.
        return AssetsInteractor(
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

    /**
     * The tab-state builder needs only the TabManager; its result is the assetsStateMapper passed
     * to createAssetsStateUseCase.
     */
    fun createAssetsStateMapper(tabManager: TabManager): TabStateBuilder {
        return TabStateBuilder(tabManager)
    }

    /**
     * Pairs the Android context with the schedule helper. The MarketClosedMessage it returns is
     * the last input of createAssetSortingItemMapper, so this builder runs first.
     */
    fun createTradingStartTimeMapper(
        context: Context,
        assetScheduleHelper: AssetScheduleHelper
    ): MarketClosedMessage {
        return MarketClosedMessage(
            context,
            assetScheduleHelper
        )
    }

    /**
     * Needs the MarketClosedMessage from createTradingStartTimeMapper and the eligibility checker.
     * The sorting mapper is then passed to the CFD, bin and blitz list builders.
     */
    fun createAssetSortingItemMapper(
        assetScheduleHelper: AssetScheduleHelper,
        assetsEnabledUseCase: AssetEligibilityChecker,
        assetsByStatusesRepository: AssetStatusBuilder,
        tradingStartTimeMapper: MarketClosedMessage
    ): AssetSortingItemMapper {
        return AssetSortingItemMapper(
            assetScheduleHelper,
            assetsEnabledUseCase,
            assetsByStatusesRepository,
            tradingStartTimeMapper
        )
    }

    /**
     * Needs the ElleLorStateHolder from createCurrentAssetTabUseCase. That holder needs the
     * ElleLor use case, so the store, the use case and the holder are built in that order before
     * this.
     */
    fun createElleLorInteractor(
        tabManager: TabManager,
        accountTypeManager: AccountManager,
        currentAssetTabUseCase: ElleLorStateHolder,
        assetsEnabledUseCase: AssetEligibilityChecker,
        paymentsAvailabilityConfig: PaymentAvailabilityConfig
    ): AssetTabAvailability {
        return AssetTabAvailability(
            tabManager,
            accountTypeManager,
            currentAssetTabUseCase,
            assetsEnabledUseCase,
            paymentsAvailabilityConfig
        )
    }

    /**
     * Takes the same AssetSelectModeStore type as createUserAssetInteractor. Passing one instance
     * to both gives them a reference to the same store.
     */
    fun createCurrentAssetTabUseCase(
        scope: AppScope,
        tradingStateUseCase: app.trading.state.TradingStateUseCase,
        elleLorUseCase: ElleLorUseCase,
        assetSelectedRepository: AssetSelectModeStore
    ): ElleLorStateHolder {
        return ElleLorStateHolder(
            scope,
            tradingStateUseCase,
            elleLorUseCase,
            assetSelectedRepository
        )
    }

    /**
     * Comes late in its chain because it needs the AssetsController from
     * createUserAssetInteractor. It also takes the TabManager, the expiration tracker and the
     * risk-free and deals inputs, and returns an AssetSelectionHandler.
     */
    fun createElleLorController(
        tabManager: TabManager,
        currentExpirationUseCase: AssetRiskFreeController,
        expirationsManager: ExpirationTracker,
        userAssetInteractor: AssetsController,
        riskFreeTradesUseCase: RiskFreeTradesUseCase,
        dealsMetaGroupUseCase: DealsMetaGroupViewModel
    ): AssetSelectionHandler {
        return AssetSelectionHandler(
            tabManager,
            currentExpirationUseCase,
            expirationsManager,
            userAssetInteractor,
            riskFreeTradesUseCase,
            dealsMetaGroupUseCase
        )
    }

    /**
     * Builds the blitz list source. It takes the same inputs as createBinAssetsUseCase but with an
     * AvailableAssetFilter, and uses named arguments so each dependency reaches its matching
     * constructor parameter.
     */
    fun createBlitzAssetsUseCase(
        statusUseCase: HelpCenterStatusUseCase,
        assetsUseCase: AssetsByToolStore,
        favoriteAssetsRepository: FavoriteAssetStore,
        assetsMapper: AssetItemMapper,
        assetSortingItemMapper: AssetSortingItemMapper,
        blitzAssetFilter: AvailableAssetFilter,
        expirationsManager: ExpirationTracker,
        statusesAvailabilityUseCase: StatusesAvailabilityUseCase
    ): AssetListProvider {
        return AssetListProvider(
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
