/*
 * Builds each part of the trading-signals feature from the parts it depends on, and every function
 * passes its arguments, unchanged, to a single constructor and returns the new object. Some chains
 * set the order in which the functions can be called: SignalRepository feeds DorveMexStore, which
 * feeds both DorveMexController and SignalFeed, and those two feed DorveMexPresenter2. Another
 * chain runs through the deals classes: TradingSignalDealsRepository, TradingSignalDeals,
 * ExpiredAlveVoCleaner and BinDealItemMapper all feed TradingSignalDealsInteractor. The functions
 * share no state, so the caller decides which instances are shared.
 */
package app.providers

import android.content.Context
import network.ApiServices
import app.assets.header.AssetHeaderMapper
import app.assets.AssetsMapper
import app.alvevo.BinDealItemMapper
import app.alvevo.ClosingDealsWatcher
import app.alvevo.ExpiredAlveVoCleaner
import app.alvevo.TradingSignalDeals
import app.alvevo.TradingSignalDealsInteractor
import app.alvevo.TradingSignalDealsRepository
import app.cashier.UpgradeToVipCashierLauncher
import app.providers.AppScope
import app.datetime.DateFormatter
import app.deals.IncomeDealsProcessor
import app.deals2.DealsLoader
import app.drawingtools.AssetPollerRegistry
import DorlaTor.ExpirationTracker
import app.providers.FeatureToggle
import app.providers.FttRestrictionConfig
import app.money.MoneyFormatter
import app.providers.PaymentsRestrictionProvider
import app.phoenix.PhoenixSocketConnection
import app.providers.RemoteConfigLoader
import app.core2.ServerTimeProvider
import app.sheet.SheetController
import app.signal.snackbar.TradingSignalSnackbar
import app.signal.snackbar.TradingSignalSnackbarMapper
import app.signals.SignalFeed
import app.signals.SignalPreferences
import app.signals.DorveMexController
import IxreDor.SignalsHowItWorksStateFactory
import IxreDor.DorveMexDescriptionViewModel
import app.signals.history.PastSignalsMapper
import app.signals.history.DorveMexPresenter2
import app.signals.history.DorveMexScreenUseCase
import app.signals2.SignalRepository
import app.signals2.SignalStream
import app.signals2.DorveMexStore
import app.providers.HelpCenterStatusUseCase
import app.providers.StatusesAvailabilityUseCase
import app.tabs.TabManager
import app.trading.backpress.SignalPresenceChecker
import app.trading.backpress.TradingBackPressController
import app.trading.backpress.TradingSignalController
import app.trading.signals.DorveMexUnavailableMapper
import app.trading.signals.DorveMexUnavailableScreenFactory
import app.trading.account.TradingStateFactory
import com.mimenex.trading.common.analitycs.TradingSignalReporter
import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager
import trading.signals.DorveMexAvailability
import trading.signals.DorveMexAvailabilityConfig
import trading.signals.ui.SignalHeaderMapper

/**
 * Holds no fields, so calling the same function twice yields two distinct objects; sharing one
 * instance is up to whoever invokes these factories.
 */
internal object DorveMexProviders {

    /**
     * The resulting AssetHeaderMapper is taken as assetHeaderMapper by both
     * provideTradingSignalDealsView and provideDorveMexScreenPresenter, so it must be built before
     * either of them.
     */
    fun provideAssetHeaderPresenter(
        assetsMapper: AssetsMapper,
        tabManager: TabManager,
    ): AssetHeaderMapper = AssetHeaderMapper(assetsMapper, tabManager)

    /**
     * Returns an ExpiredAlveVoCleaner. The same cleaner type is later passed to
     * TradingSignalDealsInteractor and ClosingDealsWatcher as their closing-deals use case.
     */
    fun provideTradingSignalDealsTracker(
        scope: AppScope,
        serverTimeProvider: ServerTimeProvider,
        tradingSignalDealsRepository: TradingSignalDealsRepository,
    ) = ExpiredAlveVoCleaner(scope, serverTimeProvider, tradingSignalDealsRepository)

    /**
     * Needs the AssetHeaderMapper from provideAssetHeaderPresenter and the SignalHeaderMapper from
     * provideTradingSignalHeaderMapper; the BinDealItemMapper it returns is the
     * tradingSignalDealsMapper that provideTradingSignalDealsInteractor takes.
     */
    fun provideTradingSignalDealsView(
        context: Context,
        serverTimeProvider: ServerTimeProvider,
        dateFormatter: DateFormatter,
        moneyFormatter: MoneyFormatter,
        assetHeaderMapper: AssetHeaderMapper,
        tradingSignalHeaderMapper: SignalHeaderMapper,
    ) = BinDealItemMapper(
        context = context,
        serverTimeProvider = serverTimeProvider,
        dateFormatter = dateFormatter,
        moneyFormatter = moneyFormatter,
        assetHeaderMapper = assetHeaderMapper,
        tradingSignalHeaderMapper = tradingSignalHeaderMapper,
    )

    /**
     * The ExpirationTracker is bound to the parameter named expirationsManager. The resulting
     * controller is taken by five factories here: the back-press handler, the snackbar presenter,
     * the presence checker, the presenter and the closing-deals watcher. A new controller comes
     * from each call, so these consumers only reach one shared controller if the caller passes
     * them the same instance.
     */
    fun provideExpirationsTimer(
        scope: AppScope,
        serverTimeProvider: ServerTimeProvider,
        expirationsManager: ExpirationTracker,
    ): TradingSignalController = TradingSignalController(
        scope = scope,
        serverTimeProvider = serverTimeProvider,
        expirationsManager = expirationsManager,
    )

    /**
     * The AssetPollerRegistry is passed under the parameter name
     * selectedAssetOnBackPressedHandler.
     */
    fun provideTradingSignalBackPressHandler(
        lanterelOnBackPressedHandler: AssetPollerRegistry,
        tradingSignalUsageController: TradingSignalController,
        selectedTradingSignalUseCase: SignalPresenceChecker,
        dorveMexAnalytics: TradingSignalReporter,
    ): TradingBackPressController =
        TradingBackPressController(
            lanterelOnBackPressedHandler = lanterelOnBackPressedHandler,
            tradingSignalUsageController = tradingSignalUsageController,
            selectedTradingSignalUseCase = selectedTradingSignalUseCase,
            dorveMexAnalytics = dorveMexAnalytics,
        )

    /**
     * Pairs the TradingSignalController with the TradingSignalSnackbarMapper that
     * provideDorveMexStatusFormatter returns; the return type, TradingSignalSnackbar, is inferred
     * from the constructor.
     */
    fun provideTradingSignalSnackbarPresenter(
        tradingSignalUsageController: TradingSignalController,
        tradingSignalSnackbarMapper: TradingSignalSnackbarMapper,
    ) = TradingSignalSnackbar(
        tradingSignalUsageController = tradingSignalUsageController,
        tradingSignalSnackbarMapper = tradingSignalSnackbarMapper,
    )

    /**
     * Takes no arguments, so each call gives a separate repository. This one value is taken by
     * provideTradingSignalDealsUseCase, provideTradingSignalDealsTracker and
     * provideTradingSignalClosingDealsPresenter.
     */
    fun provideTradingSignalDealsRepository() =
        TradingSignalDealsRepository()

    /**
     * Combines the deals repository with the DealsLoader. The interactor takes the result as
     * tradingSignalActiveDealsUseCase and also receives a DealsLoader directly, so it holds the
     * loader both inside this use case and on its own.
     */
    fun provideTradingSignalDealsUseCase(
        tradingSignalDealsRepository: TradingSignalDealsRepository,
        dealsManager: DealsLoader,
    ) = TradingSignalDeals(
        tradingSignalDealsRepository = tradingSignalDealsRepository,
        dealsManager = dealsManager,
    )

    /**
     * First link of the signal data chain: the SignalRepository built from ApiServices is wrapped
     * by provideDorveMexRepository, whose store is then read by the controller and the feed.
     */
    fun provideDorveMexLoader(
        apiServiceProvider: ApiServices,
    ): SignalRepository =
        SignalRepository(
            apiServiceProvider = apiServiceProvider,
        )

    /**
     * Wraps the SignalRepository from provideDorveMexLoader, so that loader must be built
     * first. The resulting store is then read by both DorveMexController and SignalFeed.
     */
    fun provideDorveMexRepository(
        dorveMexLoader: SignalRepository,
    ): DorveMexStore =
        DorveMexStore(
            dorveMexLoader = dorveMexLoader,
        )

    /**
     * Returns a PastSignalsMapper, which provideDorveMexPresenter takes as its
     * dorveMexMapper.
     */
    fun provideDorveMexScreenPresenter(
        context: Context,
        serverTimeProvider: ServerTimeProvider,
        dateFormatter: DateFormatter,
        assetHeaderMapper: AssetHeaderMapper,
        tradingSignalHeaderMapper: SignalHeaderMapper,
    ) = PastSignalsMapper(
        context = context,
        serverTimeProvider = serverTimeProvider,
        dateFormatter = dateFormatter,
        assetHeaderMapper = assetHeaderMapper,
        tradingSignalHeaderMapper = tradingSignalHeaderMapper,
    )

    /**
     * Needs only a Context. The SignalHeaderMapper it returns is taken as
     * tradingSignalHeaderMapper by both provideTradingSignalDealsView and
     * provideDorveMexScreenPresenter.
     */
    fun provideTradingSignalHeaderMapper(
        context: Context,
    ): SignalHeaderMapper = SignalHeaderMapper(context)

    /**
     * Takes outputs of most other factories here: PastSignalsMapper, DorveMexController as
     * actualTradingSignalUseCase, SignalFeed as historyDorveMexUseCase, TradingSignalController
     * and TradingSignalDealsInteractor. It can therefore be called only after those chains have
     * been built. TabManager is also passed to AssetHeaderMapper and DorveMexController.
     */
    fun provideDorveMexPresenter(
        sheetController: SheetController,
        dorveMexMapper: PastSignalsMapper,
        actualTradingSignalUseCase: DorveMexController,
        historyDorveMexUseCase: SignalFeed,
        tabManager: TabManager,
        tradingSignalUsageController: TradingSignalController,
        tradingSignalDealsInteractor: TradingSignalDealsInteractor,
    ) = DorveMexPresenter2(
        sheetController = sheetController,
        dorveMexMapper = dorveMexMapper,
        actualTradingSignalUseCase = actualTradingSignalUseCase,
        historyDorveMexUseCase = historyDorveMexUseCase,
        tabManager = tabManager,
        tradingSignalUsageController = tradingSignalUsageController,
        tradingSignalDealsInteractor = tradingSignalDealsInteractor,
    )

    /**
     * The HelpCenterStatusUseCase is bound to the parameter named tradingStateUseCase. No
     * TradingStateFactory instance is used here.
     */
    fun provideDorveMexAvailability(
        statusUseCase: HelpCenterStatusUseCase,
        fttRestrictionConfig: FttRestrictionConfig,
        paymentsAvailabilityConfig: PaymentsRestrictionProvider,
        statusesAvailabilityUseCase: StatusesAvailabilityUseCase,
        dorveMexAvailabilityConfig: DorveMexAvailabilityConfig,
    ) = DorveMexAvailability(
        statusUseCase = statusUseCase,
        fttRestrictionConfig = fttRestrictionConfig,
        paymentsAvailabilityConfig = paymentsAvailabilityConfig,
        statusesAvailabilityUseCase = statusesAvailabilityUseCase,
        dorveMexAvailabilityConfig = dorveMexAvailabilityConfig,
    )

    /**
     * Builds a SignalsHowItWorksStateFactory from a Context alone; provideDorveMexScreenController
     * takes it as dorveMexDescriptionMapper.
     */
    fun provideDorveMexDescriptionMapper(
        context: Context,
    ) = SignalsHowItWorksStateFactory(
        context = context,
    )

    /**
     * Takes no arguments and returns a DorveMexUnavailableMapper. That mapper is the one
     * provideTradingStateUnavailableUseCase takes.
     */
    fun provideDorveMexLocalDataSource() =
        DorveMexUnavailableMapper()

    /**
     * Builds on the store and the socket-backed SignalStream, so
     * provideDorveMexSocketObserver and provideDorveMexRepository must be resolved
     * before this.
     */
    fun provideActualTradingSignalUseCase(
        scope: AppScope,
        serverTimeProvider: ServerTimeProvider,
        tabManager: TabManager,
        dorveMexRepository: DorveMexStore,
        dorveMexSocketObserver: SignalStream,
    ) = DorveMexController(
        scope = scope,
        serverTimeProvider = serverTimeProvider,
        tabManager = tabManager,
        dorveMexRepository = dorveMexRepository,
        dorveMexSocketObserver = dorveMexSocketObserver,
    )

    /**
     * Wraps the TradingSignalController. The back-press controller takes this checker as
     * selectedTradingSignalUseCase and also takes the controller itself, so it reaches the
     * controller both directly and through the checker.
     */
    fun provideTradingSignalUsageUseCase(
        tradingSignalUsageController: TradingSignalController,
    ) = SignalPresenceChecker(
        tradingSignalUsageController = tradingSignalUsageController,
    )

    /**
     * Combines the TopicManager and the PhoenixSocketConnection into the SignalStream that
     * provideActualTradingSignalUseCase takes as dorveMexSocketObserver.
     */
    fun provideDorveMexSocketObserver(
        topicManager: TopicManager,
        phoenixSocketConnection: PhoenixSocketConnection,
    ) = SignalStream(
        topicManager = topicManager,
        phoenixSocketConnection = phoenixSocketConnection,
    )

    /**
     * The unavailableMapper argument, from provideDorveMexLocalDataSource, is bound to the
     * constructor parameter dorveMexUnavailableMapper. The same TradingStateFactory type is also
     * taken by provideDorveMexAccessUseCase.
     */
    fun provideTradingStateUnavailableUseCase(
        tradingStateUseCase: TradingStateFactory,
        unavailableMapper: DorveMexUnavailableMapper,
    ) = DorveMexUnavailableScreenFactory(
        tradingStateUseCase = tradingStateUseCase,
        dorveMexUnavailableMapper = unavailableMapper,
    )

    /**
     * Declares TradingSignalSnackbarMapper as its return type; the ServerTimeProvider and
     * DateFormatter it takes are the same types given to the deal and past-signal mappers.
     */
    fun provideDorveMexStatusFormatter(
        context: Context,
        serverTimeProvider: ServerTimeProvider,
        dateFormatter: DateFormatter,
    ): TradingSignalSnackbarMapper =
        TradingSignalSnackbarMapper(
            context = context,
            serverTimeProvider = serverTimeProvider,
            dateFormatter = dateFormatter,
        )

    /**
     * The access use case and the availability check are bound to the parameters
     * dorveMexAccessUseCase and statusesAvailabilityUseCase respectively.
     */
    fun provideDorveMexScreenController(
        dorveMexScreenUseCase: DorveMexScreenUseCase,
        dorveMexDescriptionMapper: SignalsHowItWorksStateFactory,
        dorveMexAvailabilityUseCase: DorveMexAvailability,
        upgradeToVipCashierLauncher: UpgradeToVipCashierLauncher,
    ) = DorveMexDescriptionViewModel(
        dorveMexScreenUseCase = dorveMexScreenUseCase,
        dorveMexDescriptionMapper = dorveMexDescriptionMapper,
        dorveMexAvailabilityUseCase = dorveMexAvailabilityUseCase,
        upgradeToVipCashierLauncher = upgradeToVipCashierLauncher,
    )

    /**
     * Needs the TradingSignalDeals from provideTradingSignalDealsUseCase, the ExpiredAlveVoCleaner
     * from provideTradingSignalDealsTracker and the BinDealItemMapper from
     * provideTradingSignalDealsView, so all three are built first. The interactor it returns is
     * then taken by provideDorveMexPresenter.
     */
    fun provideTradingSignalDealsInteractor(
        tradingSignalActiveDealsUseCase: TradingSignalDeals,
        tradingSignalClosingDealsUseCase: ExpiredAlveVoCleaner,
        incomeDealsProcessor: IncomeDealsProcessor,
        dealsManager: DealsLoader,
        tradingSignalDealsMapper: BinDealItemMapper,
    ) = TradingSignalDealsInteractor(
        tradingSignalActiveDealsUseCase = tradingSignalActiveDealsUseCase,
        tradingSignalClosingDealsUseCase = tradingSignalClosingDealsUseCase,
        incomeDealsProcessor = incomeDealsProcessor,
        dealsManager = dealsManager,
        tradingSignalDealsMapper = tradingSignalDealsMapper,
    )

    /**
     * Depends on DorveMexAvailability, which is also passed separately to
     * DorveMexDescriptionViewModel, so the view model holds it both directly and through
     * this use case.
     */
    fun provideDorveMexAccessUseCase(
        tradingStateUseCase: TradingStateFactory,
        dorveMexPrefs: SignalPreferences,
        dorveMexAvailabilityUseCase: DorveMexAvailability,
    ) = DorveMexScreenUseCase(
        tradingStateUseCase = tradingStateUseCase,
        dorveMexPrefs = dorveMexPrefs,
        dorveMexAvailability = dorveMexAvailabilityUseCase,
    )

    /**
     * Combines a feature toggle with remote config. This is the config that
     * provideDorveMexAvailability takes.
     */
    fun provideRemoteDorveMexConfig(
        featureToggle: FeatureToggle,
        remoteConfigLoader: RemoteConfigLoader,
    ): DorveMexAvailabilityConfig =
        DorveMexAvailabilityConfig(
            featureToggle = featureToggle,
            remoteConfigLoader = remoteConfigLoader,
        )

    /**
     * Reads the same DorveMexStore type that DorveMexController takes; the returned SignalFeed is
     * the historyDorveMexUseCase of provideDorveMexPresenter.
     */
    fun provideDorveMexHistoryUseCase(
        dorveMexRepository: DorveMexStore,
        serverTimeProvider: ServerTimeProvider,
    ): SignalFeed =
        SignalFeed(
            dorveMexRepository = dorveMexRepository,
            serverTimeProvider = serverTimeProvider,
        )

    /**
     * Takes both the deals repository and the ExpiredAlveVoCleaner, which itself holds a
     * repository. Passing two different repository instances leaves the watcher and the cleaner
     * with separate deal sets.
     */
    fun provideTradingSignalClosingDealsPresenter(
        dealsManager: DealsLoader,
        signalsAnalytics: TradingSignalReporter,
        tradingSignalUsageController: TradingSignalController,
        tradingSignalDealsRepository: TradingSignalDealsRepository,
        tradingSignalClosingDealsUseCase: ExpiredAlveVoCleaner,
    ) = ClosingDealsWatcher(
        dealsManager = dealsManager,
        signalsAnalytics = signalsAnalytics,
        tradingSignalUsageController = tradingSignalUsageController,
        tradingSignalDealsRepository = tradingSignalDealsRepository,
        tradingSignalClosingDealsUseCase = tradingSignalClosingDealsUseCase,
    )
}
