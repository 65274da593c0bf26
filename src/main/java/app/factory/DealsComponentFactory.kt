/*
 * Builds the deals feature's objects, passing each function's parameters straight into one
 * constructor and keeping no state between calls. Four loader builders widen their result to
 * DealCache<out Deal>, so the caller can gather them into one map keyed by TradingType. That map
 * feeds the income repository, the deals manager and the sync manager. History fetchers are
 * returned as HistoryDealsLoader<*> so they can be treated alike. Creation runs in layers: first
 * the loaders and the map, then DealsIncomeRepository and PendingDealsTracker, then
 * DealsController and DealsSyncManager, and last the view model, forwarder, income tracker and
 * history coordinator that depend on them.
 */
package app.factory

import com.google.gson.Gson
import com.mimenex.trading.common.analitycs.DealAnalyticsTracker
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DealMapper
import com.mimenex.trading.data.types.deal.TradingType
import app.auth.popup.TabManager
import app.auth.popup.DealsForwarder
import app.deal.chart.DealIncomeTracker
import app.deals.DealsCoordinator
import app.deals.DealsSubscription
import app.deals.DealsViewModel
import app.deals.HistoryDealsFetcher
import app.deals.filter.BinDealFilter
import app.deals2.DealCache
import deals.DealsController
import app.deals2.DealsSyncManager
import app.deals2.PendingDealsTracker
import app.deals3.BoDealsFetcher
import app.deals3.OptionDealsLoader
import app.deals5.DealTracker
import app.deals5.DealsHistoryFetcher
import app.locale.ErrorTranslationsUseCase
import app.money.MoneyFormatter
import network.ApiServices
import ohlc.InviteFriendRepository
import app.payments2.PaymentAvailabilityConfig
import app.phoenix.socket.PhoenixSocketConnection
import app.reviewmode.ReviewerModeChecker
import app.tournament4.FttAvailabilityChecker
import app.trading.cfd.CfdDealsFetcher
import app.trading.cfd.CfdDealsManager
import app.misarex.restriction.AvailableTradingTools
import app.misarex.restriction.MisaRexAvailability
import deals.meta.DealsMetaGroupRepository
import kotlinx.coroutines.CoroutineScope
import income.DealsIncomeRepository
import MelbeBex.HistoryDealsLoader
import MelbeBex.HistoryDealsProvider
import RenbeTo.AccountManager
import trading.deals.BoDealsRemoteFetcher
import trading.deals.TournamentDealsRepository

/**
 * Creates the deal loaders, managers, history fetchers and tab coordinators.
 */
internal object DealsComponentFactory {

    /**
     * Needs the DealsSyncManager from createDealsLoaderRegistry and the DealsController from
     * createDealsManager, so it can only run after both exist; the scope is handed on unchanged.
     */
    fun createActiveDealsHolder(
        scope: CoroutineScope,
        activeDealsLoader: DealsSyncManager,
        dealsManager: DealsController,
    ) = DealsViewModel(scope, activeDealsLoader, dealsManager)

    /**
     * The constructor takes the arguments in a different order from this parameter list: the
     * availability use case comes second and the account manager fifth. Any edit to either
     * signature must keep this positional mapping in step. The declared return type widens
     * CfdDealsManager to DealCache<out Deal> so it fits the loader map.
     */
    fun createPaymentAwareDealsLoader(
        scope: CoroutineScope,
        accountTypeManager: AccountManager,
        phoenixServiceConnector: PhoenixSocketConnection,
        tradingToolsAvailabilityUseCase: AvailableTradingTools,
        apiServiceProvider: ApiServices,
        dealMapper: DealMapper,
        errorTranslationsUseCase: ErrorTranslationsUseCase,
        paymentsAvailabilityConfig: PaymentAvailabilityConfig,
    ): DealCache<out Deal> = CfdDealsManager(
        scope,
        tradingToolsAvailabilityUseCase,
        phoenixServiceConnector,
        apiServiceProvider,
        accountTypeManager,
        dealMapper,
        errorTranslationsUseCase,
        paymentsAvailabilityConfig,
    )

    /**
     * Depends on a finished DealsController, so it belongs after createDealsManager; arguments
     * pass through in declaration order.
     */
    fun createTabsCoordinator(
        tabManager: TabManager,
        dealsManager: DealsController,
        tradingToolsAvailabilityConfig: MisaRexAvailability,
        accountTypeManager: AccountManager,
        tournamentsAvailabilityConfig: FttAvailabilityChecker,
    ) = DealsForwarder(
        tabManager,
        dealsManager,
        tradingToolsAvailabilityConfig,
        accountTypeManager,
        tournamentsAvailabilityConfig,
    )

    /**
     * Pairs the HistoryDealsFetcher made by createDealsHistoryRepository with the DealsController,
     * so both must be built first.
     */
    fun createDealsHistoryController(
        scope: CoroutineScope,
        dealsHistoryRepository: HistoryDealsFetcher,
        dealsObserver: DealsSubscription,
        dealsManager: DealsController,
        accountTypeManager: AccountManager,
    ) = DealsCoordinator(
        scope,
        dealsHistoryRepository,
        dealsObserver,
        dealsManager,
        accountTypeManager,
    )

    /**
     * Unlike the other loader builders it also takes the shared Gson instance; like them it is
     * returned as DealCache<out Deal> so it can go into the TradingType map.
     */
    fun createGsonDealsLoader(
        scope: CoroutineScope,
        accountTypeManager: AccountManager,
        apiServiceProvider: ApiServices,
        tradingToolsAvailabilityUseCase: AvailableTradingTools,
        dealMapper: DealMapper,
        phoenixServiceConnector: PhoenixSocketConnection,
        gson: Gson,
    ): DealCache<out Deal> = DealTracker(
        scope,
        accountTypeManager,
        apiServiceProvider,
        tradingToolsAvailabilityUseCase,
        dealMapper,
        phoenixServiceConnector,
        gson,
    )

    fun createDealsManager(
        scope: CoroutineScope,
        dealsAnalytics: DealAnalyticsTracker,
        accountTypeManager: AccountManager,
        dealsIncomeRepository: DealsIncomeRepository,
        dealsInitializeController: PendingDealsTracker,
        tradingToolsAvailabilityUseCase: AvailableTradingTools,
        dealsLoaders: Map<TradingType, @JvmSuppressWildcards DealCache<out Deal>>,
    ) = DealsController(
        scope,
        dealsAnalytics,
        accountTypeManager,
        dealsIncomeRepository,
        dealsInitializeController,
        tradingToolsAvailabilityUseCase,
        dealsLoaders,
    )

    /**
     * Needs only the InviteFriendRepository and the loader map, which makes it the first consumer
     * of that map in the build order; DealsController, DealsSyncManager and DealIncomeTracker all
     * take its result.
     */
    fun createDealsIncomeRepository(
        quotesDataManager: InviteFriendRepository,
        dealsLoaders: Map<TradingType, @JvmSuppressWildcards DealCache<out Deal>>,
    ) = DealsIncomeRepository(quotesDataManager, dealsLoaders)

    /**
     * The star projection in HistoryDealsLoader<*> hides which deal type BoDealsFetcher yields, so
     * it can sit beside the other history loaders built from the same two arguments.
     */
    fun createAccountTypeFeed(
        accountTypeManager: AccountManager,
        apiServiceProvider: ApiServices,
    ): HistoryDealsLoader<*> =
        BoDealsFetcher(accountTypeManager, apiServiceProvider)

    /**
     * Depends on nothing else made here, so it can be built early; createDealsManager requires its
     * result.
     */
    fun createDealsInitializeController(
        tabManager: TabManager,
        accountTypeManager: AccountManager,
    ) =
        PendingDealsTracker(tabManager, accountTypeManager)

    /**
     * Takes the same two inputs and returns the same HistoryDealsLoader<*> type as
     * createAccountTypeFeed, but builds BoDealsRemoteFetcher from trading.deals.
     */
    fun createBoDealsRemoteFetcher(
        accountTypeManager: AccountManager,
        apiServiceProvider: ApiServices,
    ): HistoryDealsLoader<*> =
        BoDealsRemoteFetcher(accountTypeManager, apiServiceProvider)

    /**
     * Takes the loader map and the income repository; its DealsSyncManager result is what
     * createActiveDealsHolder expects as activeDealsLoader.
     */
    fun createDealsLoaderRegistry(
        dealsLoaders: Map<TradingType, @JvmSuppressWildcards DealCache<out Deal>>,
        dealsIncomeRepository: DealsIncomeRepository,
    ) = DealsSyncManager(dealsLoaders, dealsIncomeRepository)

    /**
     * The only builder here whose scope is typed app.coroutines.AppCoroutineScope rather than
     * CoroutineScope, so callers must supply that type; arguments pass through in declaration
     * order.
     */
    fun createOptionDealsLoader(
        scope: app.coroutines.AppCoroutineScope,
        optionDealsFilter: BinDealFilter,
        accountTypeManager: AccountManager,
        phoenixServiceConnector: PhoenixSocketConnection,
        tradingToolsAvailabilityUseCase: AvailableTradingTools,
        apiServiceProvider: ApiServices,
        dealMapper: DealMapper,
    ): DealCache<out Deal> = OptionDealsLoader(
        scope,
        optionDealsFilter,
        accountTypeManager,
        phoenixServiceConnector,
        tradingToolsAvailabilityUseCase,
        apiServiceProvider,
        dealMapper,
    )

    /**
     * Unlike createTabsCoordinator it takes no DealsController, so it does not have to wait for
     * the manager to be built.
     */
    fun createReviewerTabsController(
        tabManager: TabManager,
        tradingToolsAvailabilityConfig: MisaRexAvailability,
        accountTypeManager: AccountManager,
        paymentsAvailabilityConfig: PaymentAvailabilityConfig,
        reviewerModeAvailabilityUseCase: ReviewerModeChecker,
    ) = DealsMetaGroupRepository(
        tabManager,
        tradingToolsAvailabilityConfig,
        accountTypeManager,
        paymentsAvailabilityConfig,
        reviewerModeAvailabilityUseCase,
    )

    /**
     * On the way into TournamentDealsRepository the account manager and the availability use case
     * swap places, and dealMapper comes before apiServiceProvider; keep this positional mapping
     * when editing either signature.
     */
    fun createTournamentAwareDealsLoader(
        scope: CoroutineScope,
        optionDealsFilter: BinDealFilter,
        accountTypeManager: AccountManager,
        phoenixServiceConnector: PhoenixSocketConnection,
        tradingToolsAvailabilityUseCase: AvailableTradingTools,
        dealMapper: DealMapper,
        apiServiceProvider: ApiServices,
        tournamentsAvailabilityConfig: FttAvailabilityChecker,
    ): DealCache<out Deal> = TournamentDealsRepository(
        scope,
        optionDealsFilter,
        tradingToolsAvailabilityUseCase,
        accountTypeManager,
        phoenixServiceConnector,
        dealMapper,
        apiServiceProvider,
        tournamentsAvailabilityConfig,
    )

    /**
     * Builds CfdDealsFetcher from the account manager and API services and exposes it only as
     * HistoryDealsLoader<*>.
     */
    fun createAccountTypeFlow(
        accountTypeManager: AccountManager,
        apiServiceProvider: ApiServices,
    ): HistoryDealsLoader<*> =
        CfdDealsFetcher(accountTypeManager, apiServiceProvider)

    /**
     * Has the same shape as the other history-loader builders and produces DealsHistoryFetcher
     * from app.deals5.
     */
    fun createAccountTypeObserver(
        accountTypeManager: AccountManager,
        apiServiceProvider: ApiServices,
    ): HistoryDealsLoader<*> =
        DealsHistoryFetcher(accountTypeManager, apiServiceProvider)

    /**
     * Combines the income repository with MoneyFormatter, so it can run only after
     * createDealsIncomeRepository.
     */
    fun createDealsSummaryPresenter(
        quotesDataManager: InviteFriendRepository,
        tabManager: TabManager,
        dealsIncomeRepository: DealsIncomeRepository,
        moneyFormatter: MoneyFormatter,
    ) = DealIncomeTracker(
        quotesDataManager,
        tabManager,
        dealsIncomeRepository,
        moneyFormatter,
    )

    /**
     * The only builder that takes a HistoryDealsProvider; its HistoryDealsFetcher is the input
     * that createDealsHistoryController needs.
     */
    fun createDealsHistoryRepository(
        historyDealsProxy: HistoryDealsProvider,
        dealMapper: DealMapper,
    ) = HistoryDealsFetcher(historyDealsProxy, dealMapper)
}
