/*
 * Builds the deal-related object graph: each method is a factory that calls one constructor with
 * its parameters, in order, and returns the new object. DealsPlacementRepository feeds both
 * CreateBinDealUseCase and BinDealPlacer, which in turn feed DealOrchestrator together with
 * TradeEventReporter. DealMatcher and the TradingType-keyed DealCache map are shared by several
 * readers, and SheetController and ExpectedIncomeTracker join in ActiveDealsSumsStore. The module
 * keeps no state, so each product's inputs have to be built by the caller before the method that
 * consumes them is invoked.
 */
package app.factory

import android.content.Context
import RenbeTo.AccountManager
import app.assets2.AssetEligibilityChecker
import app.blitz.BlitzAvailabilityUseCase
import app.trading.assets.ChartViewModel
import app.clickstream.ClickStreamEventRepository
import app.clickstream.TradeEventReporter
import app.datetime.DateFormatter
import app.datetime.TimeZoneDateFormatter
import app.deals.DealsCoordinator
import app.deals.ZeroBalancePopupsListener
import app.deals.filter.BinDealFilter
import app.deals.filter.DealMatcher
import app.deals.mapping.DealItemMapper
import app.deals.mapping.DealItemMapper2
import app.deals.timer.BlitzDealTimer
import app.deals2.DealCache
import deals.DealsController
import app.deals2.DealsPlacementRepository
import app.deals2.DealsSyncManager
import app.deals2.PendingDealsTracker
import app.deals4.BinDealPlacer
import app.deals4.CreateBinDealUseCase
import app.deals4.DealOrchestrator
import app.dealdetail.DealDetailFinder
import app.dealdetail.DealDetailMapper
import app.dealdetail.FeatureToggleGate
import QualaVex.DealTimerFormatter
import QualaVex.DealTimerSelector
import app.calnodor.limit.CalnoDorLimitManager
import app.drawing.annotations.DrawingToolChangeTracker
import app.expiry.DealTimerController
import app.expiry.RiskFreeTradesUseCase
import app.flags.FeatureFlags
import MelbeBex.HistoryDealsLoader
import MelbeBex.HistoryDealsProvider
import app.indicator.config.IndicatorConfigsManager
import app.investment.ActiveDealsSumsMapper
import app.investment.ActiveDealsSumsStore
import app.investment.ExpectedIncomeTracker
import app.investment.SheetController
import app.investment.panel.InvestmentPanelPresenter
import app.money.MoneyFormatter
import ohlc.InviteFriendRepository
import DorlaTor.ExpirationOptionSource
import expirations.ExpirationsManager
import app.phoenix.socket.PhoenixRequestSender
import app.core2.ServerTimeProvider
import app.auth.popup.TabManager
import app.auth.popup.DealsGroupFinishedManager
import app.auth.popup.QuotesOnChartController
import app.trades.ui.DealsListManager
import app.trades.ui.DealsTotals
import app.trading.popup2.TradingPopupController
import app.upgrade.UpgradeStatusUseCase
import alvevo.AlveVoViewModel
import chart.type.ui.ChartTypeManager
import com.google.gson.Gson
import com.mimenex.trading.common.analitycs.ChartSettingsAnalytics
import com.mimenex.trading.common.analitycs.UserEventCatcher
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DealMapper
import com.mimenex.trading.data.types.deal.TradingType
import com.mimenex.trading.modules.trading.charts.DealPriceRange
import deals.meta.DealsMetaGroupRepository
import deals.meta.DealsMetaGroupViewModel
/**
 * Has no constructor parameters or fields, so any number of instances behave the same, and results
 * depend only on the arguments given to each method.
 */
internal class DealsModule() {
    /**
     * SheetController takes the widest input set of the active-deal readers: DealsController,
     * DealMatcher from provideTradingDealsFilter, the TradingType-keyed DealCache map and
     * DealsSyncManager.
     */
    fun provideActiveDealsInvestmentUseCase(
        tabManager: TabManager,
        dealsManager: DealsController,
        accountTypeManager: AccountManager,
        tradingDealsFilter: DealMatcher,
        dealsLoaders: Map<TradingType, @JvmSuppressWildcards DealCache<out Deal>>,
        activeDealsLoader: DealsSyncManager,
    ): SheetController {
        // The result is one of the three inputs to provideActiveDealsSumsUseCase.
        return SheetController(
            tabManager, dealsManager, accountTypeManager, tradingDealsFilter, dealsLoaders, activeDealsLoader
        )
    }

    /**
     * TradeEventReporter is not used on its own here; it becomes the
     * clickStreamCreateDealEventUseCase argument of provideTradingChartController.
     */
    fun provideClickStreamCreateDealEventUseCase(
        tabManager: TabManager,
        accountTypeManager: AccountManager,
        clickStreamEventRepository: ClickStreamEventRepository,
        expirationsManager: ExpirationsManager,
        timeZoneDateFormatter: TimeZoneDateFormatter,
    ): TradeEventReporter {
        return TradeEventReporter(
            tabManager, accountTypeManager, clickStreamEventRepository, expirationsManager, timeZoneDateFormatter
        )
    }

    /**
     * Builds DealOrchestrator from both deal-creating types, CreateBinDealUseCase and
     * BinDealPlacer, which are provided below and both send through the same
     * DealsPlacementRepository. Arguments are passed positionally, so their order must follow the
     * DealOrchestrator constructor.
     */
    fun provideTradingChartController(
        chartStateController: ChartViewModel,
        tabManager: TabManager,
        accountTypeManager: AccountManager,
        createBinDealUseCase: CreateBinDealUseCase,
        createTournamentDealUseCase: BinDealPlacer,
        upgradeStatusUseCase: UpgradeStatusUseCase,
        riskFreeTradesUseCase: RiskFreeTradesUseCase,
        assetsEnabledUseCase: AssetEligibilityChecker,
        chartAvailabilityObserver: QuotesOnChartController,
        clickStreamCreateDealEventUseCase: TradeEventReporter,
        investmentPanelInteractor: InvestmentPanelPresenter,
        calnoDorLimitUseCase: CalnoDorLimitManager,
    ): DealOrchestrator {
        // The same CalnoDorLimitManager type also enters DealsPlacementRepository, and
        // AssetEligibilityChecker also enters both deal-creating types.
        return DealOrchestrator(
            chartStateController, tabManager, accountTypeManager, createBinDealUseCase,
            createTournamentDealUseCase, upgradeStatusUseCase, riskFreeTradesUseCase,
            assetsEnabledUseCase, chartAvailabilityObserver, clickStreamCreateDealEventUseCase,
            investmentPanelInteractor, calnoDorLimitUseCase
        )
    }

    /**
     * None of the other methods here takes DealTimerFormatter, so this product leaves the module
     * directly.
     */
    fun provideDealTimerFormatter(
        context: Context,
        serverTimeProvider: ServerTimeProvider,
        dateFormatter: DateFormatter
    ): DealTimerFormatter {
        return DealTimerFormatter(context, serverTimeProvider, dateFormatter)
    }

    /**
     * Combines three timer-related sources, none of which are built by this module, into a single
     * DealTimerSelector.
     */
    fun provideCombinedDealTimerUseCase(
        blitzDealTimerUseCase: BlitzDealTimer,
        riskFreeTradesDealTimerUseCase: DealTimerController,
        currentOptionTypeUseCase: ExpirationOptionSource
    ): DealTimerSelector {
        return DealTimerSelector(blitzDealTimerUseCase, riskFreeTradesDealTimerUseCase, currentOptionTypeUseCase)
    }

    /**
     * DealDetailFinder depends on DealDetailMapper, which provideDealDetailMapper builds from
     * Context, DateFormatter and MoneyFormatter.
     */
    fun provideDealDetailUseCase(
        dealsRepository: DealsCoordinator,
        dealDetailMapper: DealDetailMapper
    ): DealDetailFinder {
        return DealDetailFinder(dealsRepository, dealDetailMapper)
    }

    /**
     * Wraps FeatureFlags in a FeatureToggleGate, which is later passed as the last argument of
     * DealsListManager.
     */
    fun provideDealDetailAvailabilityConfig(featureToggle: FeatureFlags): FeatureToggleGate {
        return FeatureToggleGate(featureToggle)
    }

    /**
     * AlveVoViewModel receives four of the six inputs that SheetController gets; it has no
     * DealCache map and no DealsSyncManager.
     */
    fun provideTradingDealsController(
        tabManager: TabManager,
        dealsManager: DealsController,
        accountTypeManager: AccountManager,
        tradingDealsFilter: DealMatcher
    ): AlveVoViewModel {
        return AlveVoViewModel(tabManager, dealsManager, accountTypeManager, tradingDealsFilter)
    }

    /**
     * Uses two separate mappers, DealItemMapper and DealItemMapper2, plus DealsTotals from
     * provideDealsSumsCalculator and the FeatureToggleGate from
     * provideDealDetailAvailabilityConfig.
     */
    fun provideDealsListUseCase(
        dealsMetaGroupRepository: DealsMetaGroupRepository,
        dealsRepository: DealsCoordinator,
        activeDealsMapper: DealItemMapper,
        historyDealsMapper: DealItemMapper2,
        accountTypeManager: AccountManager,
        dealsSumsCalculator: DealsTotals,
        dealDetailAvailabilityConfig: FeatureToggleGate
    ): DealsListManager {
        // DealsMetaGroupRepository is handed both to this list manager and to
        // DealsMetaGroupViewModel.
        return DealsListManager(
            dealsMetaGroupRepository, dealsRepository, activeDealsMapper, historyDealsMapper,
            accountTypeManager, dealsSumsCalculator, dealDetailAvailabilityConfig
        )
    }

    /**
     * BinDealFilter is built only from BlitzAvailabilityUseCase and is not consumed by any other
     * method in this module.
     */
    fun provideBlitzDealsFilter(blitzAvailabilityUseCase: BlitzAvailabilityUseCase): BinDealFilter {
        return BinDealFilter(blitzAvailabilityUseCase)
    }

    fun provideHistoryDealsLoaders(historyDealsLoaders: Map<TradingType, @JvmSuppressWildcards HistoryDealsLoader<*>>): HistoryDealsProvider {
        // The map reference is passed as is, without a check for empty maps or missing trading
        // types.
        return HistoryDealsProvider(historyDealsLoaders)
    }

    /**
     * Supplies the mapper that provideDealDetailUseCase needs.
     */
    fun provideDealDetailMapper(
        context: Context,
        dateFormatter: DateFormatter,
        moneyFormatter: MoneyFormatter
    ): DealDetailMapper {
        return DealDetailMapper(context, dateFormatter, moneyFormatter)
    }

    /**
     * Pairs TradingPopupController with DealsGroupFinishedManager; neither input is built in this
     * module.
     */
    fun provideZeroBalancePopupsController(
        zeroBalancePopupsUseCase: TradingPopupController,
        dealsGroupFinishedManager: DealsGroupFinishedManager
    ): ZeroBalancePopupsListener {
        return ZeroBalancePopupsListener(zeroBalancePopupsUseCase, dealsGroupFinishedManager)
    }

    /**
     * Shares DealsMetaGroupRepository with provideDealsListUseCase.
     */
    fun provideDealsMetaGroupSelector(
        dealsMetaGroupRepository: DealsMetaGroupRepository
    ): DealsMetaGroupViewModel {
        return DealsMetaGroupViewModel(dealsMetaGroupRepository)
    }

    /**
     * Reads the same TradingType-keyed DealCache map that SheetController,
     * ExpectedIncomeTracker and DealsPlacementRepository receive. Because the key is TradingType,
     * each trading type contributes at most one cache.
     */
    fun provideDealsSumsCalculator(dealLoaders: Map<TradingType, @JvmSuppressWildcards DealCache<out Deal>>): DealsTotals {
        // The map is passed without any check, so an empty map reaches DealsTotals unchanged.
        return DealsTotals(dealLoaders)
    }

    /**
     * Takes the same DealMatcher and DealCache map as SheetController, plus InviteFriendRepository,
     * but no DealsController or DealsSyncManager.
     */
    fun provideActiveDealsIncomeUseCase(
        tabManager: TabManager,
        quotesDataManager: InviteFriendRepository,
        accountTypeManager: AccountManager,
        tradingDealsFilter: DealMatcher,
        dealsLoaders: Map<TradingType, @JvmSuppressWildcards DealCache<out Deal>>,
    ): ExpectedIncomeTracker {
        // Its output is the second input of provideActiveDealsSumsUseCase.
        return ExpectedIncomeTracker(
            tabManager, quotesDataManager, accountTypeManager, tradingDealsFilter, dealsLoaders
        )
    }

    /**
     * The formatting inputs here are Context and MoneyFormatter; DealDetailMapper also uses both,
     * together with DateFormatter.
     */
    fun provideActiveDealsSumsMapper(context: Context, moneyFormatter: MoneyFormatter): ActiveDealsSumsMapper {
        return ActiveDealsSumsMapper(context, moneyFormatter)
    }

    /**
     * DealPriceRange gets the smallest subset of the active-deal inputs: DealsController,
     * AccountManager and DealMatcher, with no TabManager.
     */
    fun provideChartDealsProvider(
        dealsManager: DealsController,
        accountTypeManager: AccountManager,
        tradingDealsFilter: DealMatcher
    ): DealPriceRange {
        return DealPriceRange(dealsManager, accountTypeManager, tradingDealsFilter)
    }

    /**
     * Takes no arguments; each call creates a new DealMapper, which is then given to
     * provideDealsSocketInteractor.
     */
    fun provideDealMapper(): DealMapper {
        return DealMapper()
    }

    /**
     * DealsPlacementRepository is the common sending point for both deal-creating types. It
     * combines PhoenixRequestSender, PendingDealsTracker, Gson, the DealMapper and the same
     * DealCache map that the readers use.
     */
    fun provideDealsSocketInteractor(
        phoenixService: PhoenixRequestSender,
        dealsInitializeController: PendingDealsTracker,
        calnoDorLimitUseCase: CalnoDorLimitManager,
        gson: Gson,
        dealMapper: DealMapper,
        dealLoaders: Map<TradingType, @JvmSuppressWildcards DealCache<out Deal>>
    ): DealsPlacementRepository {
        return DealsPlacementRepository(
            phoenixService,
            dealsInitializeController,
            calnoDorLimitUseCase,
            gson,
            dealMapper,
            dealLoaders
        )
    }

    /**
     * CreateBinDealUseCase takes ExpirationsManager before ServerTimeProvider, which is the
     * reverse of BinDealPlacer, and it additionally needs RiskFreeTradesUseCase.
     */
    fun provideCreateBinDealUseCase(
        expirationsManager: ExpirationsManager,
        serverTimeProvider: ServerTimeProvider,
        accountTypeManager: AccountManager,
        dealsSocketInteractor: DealsPlacementRepository,
        riskFreeTradesUseCase: RiskFreeTradesUseCase,
        assetsEnabledUseCase: AssetEligibilityChecker,
    ): CreateBinDealUseCase {
        return CreateBinDealUseCase(
            expirationsManager,
            serverTimeProvider,
            accountTypeManager,
            dealsSocketInteractor,
            riskFreeTradesUseCase,
            assetsEnabledUseCase
        )
    }

    /**
     * DealMatcher is built from TabManager, ExpirationsManager and AccountManager. It is the
     * shared filter for SheetController, AlveVoViewModel, ExpectedIncomeTracker and
     * DealPriceRange.
     */
    fun provideTradingDealsFilter(
        tabManager: TabManager,
        expirationsManager: ExpirationsManager,
        accountTypeManager: AccountManager
    ): DealMatcher {
        return DealMatcher(tabManager, expirationsManager, accountTypeManager)
    }

    /**
     * Stands apart from the deal graph: neither ChartSettingsAnalytics nor any of its four inputs
     * appears in another method of this module.
     */
    fun provideChartStateController(
        userEventCatcher: UserEventCatcher,
        chartTypeController: ChartTypeManager,
        indicatorConfigsUseCase: IndicatorConfigsManager,
        currentAssetDrawingToolsRepository: DrawingToolChangeTracker
    ): ChartSettingsAnalytics {
        return ChartSettingsAnalytics(
            userEventCatcher,
            chartTypeController,
            indicatorConfigsUseCase,
            currentAssetDrawingToolsRepository
        )
    }

    /**
     * Joins two outputs of this module, SheetController and ExpectedIncomeTracker, with
     * ActiveDealsSumsMapper, which is built from Context and MoneyFormatter.
     */
    fun provideActiveDealsSumsUseCase(
        activeDealsInvestmentUseCase: SheetController,
        activeDealsIncomeUseCase: ExpectedIncomeTracker,
        activeDealsSumsMapper: ActiveDealsSumsMapper
    ): ActiveDealsSumsStore {
        // SheetController and ExpectedIncomeTracker must both exist before this call, so the
        // DealMatcher and the DealCache map must already have been provided.
        return ActiveDealsSumsStore(activeDealsInvestmentUseCase, activeDealsIncomeUseCase, activeDealsSumsMapper)
    }

    /**
     * Unlike CreateBinDealUseCase, BinDealPlacer receives no RiskFreeTradesUseCase, and it takes
     * ServerTimeProvider first.
     */
    fun provideCreateTournamentDealUseCase(
        serverTimeProvider: ServerTimeProvider,
        expirationsManager: ExpirationsManager,
        accountTypeManager: AccountManager,
        dealsSocketInteractor: DealsPlacementRepository,
        assetsEnabledUseCase: AssetEligibilityChecker
    ): BinDealPlacer {
        return BinDealPlacer(
            serverTimeProvider,
            expirationsManager,
            accountTypeManager,
            dealsSocketInteractor,
            assetsEnabledUseCase
        )
    }
}
