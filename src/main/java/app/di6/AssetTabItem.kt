/*
 * Builds the trading screen's collaborators: a Kotlin object of factory functions, each taking its
 * inputs as parameters and handing them by named argument to one constructor, often under a
 * different parameter name. Objects flow from one provider into another, so a provider can run
 * only after its inputs exist. For example, MoneyFormatter feeds several mappers, and
 * AccountListFilter plus BalanceSwitcher feed TradingAccountSwitcher, which in turn feeds
 * TradingLifecycleManager. The object keeps no state and caches nothing. Whether two consumers
 * share one instance, such as one CombinedLoadingState or one SignalPresenceChecker, is decided by
 * whatever calls these functions.
 */
package app.di6

import VelviLio.AccountBalanceSource
import VelviLio.CurrentAccountFlow
import VelviLio.PaymentRepository
import accounts.viewmodel.AccountListFilter
import accounts.viewmodel.CashierCouponsRepository
import accounts.viewmodel.AccountItemMapper
import accounts.viewmodel.BalanceSwitcher
import RenbeTo.AccountManager
import RenbeTo.TradingAccountSwitcher
import app.deals.DealsViewModel as ActiveDealsRepository
import app.deals.DealsViewModel
import android.content.Context
import network.ApiServices
import app.assets2.ActiveAssetTracker
import app.assets.AssetRiskFreeController
import app.assets.InvertedSignalHolder
import assets.tabs.TradingToolsManager
import assets.tabs.ElleLorController as AssetsMetaGroupUseCase
import cashier.additionalinfo2.AssetPanelFlowHolder
import cashier.additionalinfo2.AssetPanelTitles
import assettabitem.AssetTabItemHelper
import ellelor.AssetTabAvailability
import assets.tabs.ElleLorController
import auth.token2.TokenManager
import banners.TournamentTimeCalculatorHolder
import app.deals4.BinDealPlacer
import app.deals4.CreateBinDealUseCase
import app.deals4.DrtDealPlacer
import app.deals.timer.BlitzDealTracker
import app.bonus3.BonusClaimUseCase
import app.bonus3.BonusRedeemUseCase
import app.bonus3.OfferRepository
import app.calendar.CalendarLanterelButton
import calderia.CreateCfdDealUseCase
import app.chart.settings3.ChartSettingsControlMapper
import app.chart.settings3.ChartSettingsControlProvider
import app.chart.settings.ChartSettingsCache
import app.chart.settings.ChartSettingsController
import chartsettings.ChartSettingsStorage
import app.chart.settings.ChartSettingsTabSync
import app.trading.assets.ChartViewModel
import app.clickstream.TradeEventReporter
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter
import com.mimenex.trading.common.analitycs.DepositProposalEvents
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.common.analitycs.TournamentEvents
import com.mimenex.trading.common.analitycs.TradingAnalytics
import com.mimenex.trading.common.analitycs.UserAnalyticsSyncer
import com.mimenex.trading.common.analitycs.UserEventCatcher
import com.mimenex.trading.common.analitycs.WhatsNewAnalytics
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator
import com.mimenex.trading.modules.trading.bin.investment.InvestmentAmountController
import com.mimenex.trading.modules.trading.bin.investment.InvestmentsPrefs
import com.mimenex.trading.modules.trading.charts.ChartLoadingMonitor
import app.auth.ConfigRepositories
import contacts.ContactItemMapper
import contacts.ContactsLoader
import contacts.InviteFriendRepository
import app.startup.CoreBootstrapper
import coupons.CouponsUseCase
import app.currency.CurrencyManager
import zalteRio.DealButtonsMapper
import zalteRio.DealPanelViewModel
import trading.deal.DealDispatcher
import deals.DealsController
import alveVo.panel.AlveVoPanelControlsFlow
import alveVo.panel.AlveVoPanelFactory
import app.trading.cfd2.InvestmentLimitsErrorTranslator
import alveVo.panel.PanelEnabledSource
import alveVo.panel.PanelEnabledChecker
import QualaVex.DealTimerSelector
import deeplinks.DeeplinkLinkParser
import app.deeplink.DeeplinkParser
import app.deeplink.DeeplinkScenarioRouter
import drawingtools.ClosingDrawingToolEditorUseCase
import app.drawing.tools2.SelectedToolTracker
import app.education.EducationPromptGate
import app.education.EducationRepository
import app.trading.expiration.ExpirationPanelViewModel
import DorlaTor.ExpirationOptionSource
import expirations.ExpirationsManager
import dravaVex.ExpirationScreenMapper
import dravaVex.ExpirationSelector
import app.dorsalin.DorsalinCampaignTracker
import app.dorsalin.DorsalinNotificationsRepository
import app.flags.FeatureFlags
import app.trades.ui.DealsListManager
import helpcenter.HelpCenterController
import help.article.HelpCenterLauncher
import help.article.HelpCenterLocaleManager
import help.article.HelpCenterUrlBuilder
import app.asset.ImageLoader
import app.indicator.config.IndicatorConfigsManager
import app.investment.panel.InvestmentPanelPresenter
import app.investments.InvestmentMapper
import app.investments.InvestmentSelector
import app.investments.RiskFreeTradeObserver
import app.investments.StandardTradeMinFormatter
import app.invitefriend2.InviteFriendIconViewModel
import app.tournament.leaderboard.LeaderboardMapper
import app.tournament.leaderboard.TournamentLeaderboardViewModel
import legal.consent.LegalDocumentsCommand
import legal.consent.LegalLinkLauncher
import legal.consent.OpenAgreementCommand
import legal.consent.OpenExternalDocumentsCommand
import app.trading.lifecycle.TradingLifecycleManager
import app.trading.lifecycle.TradingLifecycleObserversController
import app.providers.LocaleUseCase
import localization.TranslateHelper
import app.money.MoneyFormatter
import app.network4.ConnectionManager
import network.NetworkPreloader
import app.network4.NetworkStateRepository
import app.network4.SessionController
import app.notifications.deeplink.DeepLinkNotificationHandler
import app.lanterel.orientation.LanterelScreenOrientationConfig
import app.lanterel.orientation.LanterelScreenOrientationController
import panelenabled.PanelEnabledUseCase
import app.payments2.PaymentAvailabilityImpl
import app.payments2.PaymentAvailabilityConfig
import preferences.AppPreferencesStore
import app.prefs.PreferencesStore
import app.loading.CombinedLoadingState
import app.profile.AppRestarter
import app.profile.SplashScreenObserver
import app.profile.UserProfileManager
import balance.BalanceViewModel
import rebuy.RebuyUseCase
import NorraFen.RemoteConfig as RemoteConfigLoader
import NorraFen.RemoteConfigRefresher
import app.ralsalor.RalsaLorAvailabilityChecker
import app.reviewmode.ReviewerModeChecker
import app.expiry.RiskFreeDealManager
import app.expiry.RiskFreeTradesUseCase
import kotlinx.coroutines.CoroutineScope
import app.core2.ServerTimeProvider
import app.core2.WebResourceUrls
import app.session.UserSessionUseCase
import trading.signals.DorveMexAvailability
import app.trading.screens.PreloadingLoadingFlow
import app.trading.screens.SocialTradingHandler
import app.trading.screens.SplashPresenter
import splashanalytics.SplashScreenAnalyticsHelper
import app.status.StatusResources
import app.status.StatusViewModel
import statuses.StatusesAvailabilityChecker
import app.stories2.StoriesAvailabilityChecker
import tabnavigation.TabNavigationCommand
import app.auth.popup.AuthPopupListener
import app.auth.popup.TabManager
import app.chart.timeframe.ChartTypeCoordinator
import app.chart.timeframe.TimeFrameBadgeState
import app.chart.timeframe.TimeFrameLabelFormatter
import app.chart.timeframe.TimeFrameViewModel
import timemodels.TimeModelsHelper
import app.tournament.balance.TournamentBalanceController
import app.tournament4.TournamentParticipantsRepository
import app.tournament4.TournamentAvailability
import app.tournament4.TournamentLeaderboardFeed
import app.tournament4.TournamentRepository
import app.tournament.presents.TournamentPresentsViewModel
import app.drawingtools.DrawingToolEditorController
import lanterel.LanterelBackPressedHandler
import lanterel.LanterelForegroundObserver
import lanterel.LanterelSnackbarController
import app.drawingtools.ToolScreenFlow
import app.focus.ConnectionManager as LanterelOrientationObserver
import assets.tabs.TradingStoriesAvailability
import app.drawingtools.DrawingToolsPollers
import app.connection.panel.ConnectionErrorPanelStateMapper
import app.blitz.deals.BlitzDealProcessor
import app.blitz.deals.TradeTimerSelector
import app.blitz.deals.RiskFreeDeals
import app.trading.popup2.TradingPopupController
import app.trading.backpress.SignalPresenceChecker
import app.trading.backpress.TradingSignalController
import app.trading.account.TradingStateFactory
import app.ui.components2.ComponentFactory
import app.ui.components2.MisaRexProvider
import app.misarex.restriction.AvailableTradingTools
import app.upgrade.UpgradeStatusUseCase
import upgradestatus.UpgradeStatusMapper
import app.paywall.ForegroundState
import app.paywall.VipPaywallRouter
import app.ui.banner.WelcomeBonusBannerMapper

/**
 * Stateless holder of providers. Each call builds a fresh instance, with one exception:
 * provideDealsPanelEnabled returns its argument unchanged. Calling a provider twice therefore
 * yields two independent objects. Several aliases are in play: ActiveDealsRepository and
 * DealsViewModel name the same class, as do AssetsMetaGroupUseCase and ElleLorController, and
 * RemoteConfigLoader and NorraFen.RemoteConfig. LanterelOrientationObserver is
 * app.focus.ConnectionManager, a different class from the app.network4 ConnectionManager.
 */
internal object AssetTabItem {

    /**
     * The CombinedLoadingState passed here is also taken by provideAsyncPreloader and
     * provideConnectionStateController, always under the constructor name asyncPreloadingUseCase.
     * For the three results to follow one loading state, the caller must hand all three the same
     * instance, because nothing in this object ties them together.
     */
    fun provideNetworkPreloader(
        scope: CoroutineScope,
        networkRepository: NetworkStateRepository,
        preloadingUseCase: CombinedLoadingState,
    ) = NetworkPreloader(
        scope = scope,
        networkStateRepository = networkRepository,
        asyncPreloadingUseCase = preloadingUseCase
    )

    /**
     * This is the smallest of the three CombinedLoadingState consumers. The only change it makes
     * is passing preloadingUseCase on as asyncPreloadingUseCase.
     */
    fun provideAsyncPreloader(
        preloadingUseCase: CombinedLoadingState,
    ) = PreloadingLoadingFlow(asyncPreloadingUseCase = preloadingUseCase)

    /**
     * Despite the function name, the result is a SessionController. ConnectionManager here is the
     * app.network4 class, not the app.focus class imported as LanterelOrientationObserver, so
     * swapping the imports would change which type this expects. DealsListManager is passed on as
     * dealsUseCase, and the scope is handed over as is.
     */
    fun provideConnectionStateController(
        scope: CoroutineScope,
        connectionManager: ConnectionManager,
        preloadingUseCase: CombinedLoadingState,
        dealsUseCase: DealsListManager
    ) = SessionController(
        scope = scope,
        connectionManager = connectionManager,
        asyncPreloadingUseCase = preloadingUseCase,
        dealsUseCase = dealsUseCase
    )

    /**
     * Several parameters are renamed on the way into InvestmentAmountController: assetSelector
     * becomes tabManager, currencyManager becomes currencyRepository, and investmentsPrefs becomes
     * investmentRepository. Despite its name, investmentsPrefs is an InvestmentSelector from
     * provideInvestmentsPrefsHolder, not raw InvestmentsPrefs. InvestmentMapper comes from
     * provideMoneyFormatterHolder. The result becomes investmentUseCase in
     * provideInvestmentPanelInteractor.
     */
    fun provideInvestmentRepository(
        context: Context,
        assetSelector: TabManager,
        currencyManager: CurrencyManager,
        accountManager: AccountManager,
        investmentMapper: InvestmentMapper,
        investmentsPrefs: InvestmentSelector
    ) = InvestmentAmountController(
        context = context,
        tabManager = assetSelector,
        currencyRepository = currencyManager,
        accountTypeManager = accountManager,
        investmentMapper = investmentMapper,
        investmentRepository = investmentsPrefs
    )

    /**
     * This observer becomes the state argument of provideLanterelOrientationObserver.
     */
    fun provideLanterelForegroundObserver() = LanterelForegroundObserver()

    /**
     * This shares its name with the single-argument provideRealBalanceController further down, and
     * Kotlin tells them apart by parameter list alone. Changing either signature can make calls
     * ambiguous. This overload returns a TradingPopupController and consumes the
     * BalanceViewModel that the other overload builds, so that one must be resolvable first.
     */
    fun provideRealBalanceController(
        dealsManager: DealsController,
        currencyManager: CurrencyManager,
        realBalanceManager: BalanceViewModel,
        dealsViewModel: ActiveDealsRepository,
        riskFreeTradesUseCase: RiskFreeTradesUseCase
    ) = TradingPopupController(
        dealsManager = dealsManager,
        currencyRepository = currencyManager,
        realBalanceUseCase = realBalanceManager,
        activeDealsRepository = dealsViewModel,
        riskFreeTradesUseCase = riskFreeTradesUseCase
    )

    /**
     * state comes from provideLanterelForegroundObserver and becomes
     * lanterelForegroundObserver, while vipState becomes vipPaywallForegroundObserver. The orientation
     * controller from provideScreenOrientationController receives the same
     * LanterelScreenOrientationConfig type, so changing the config's construction affects both.
     */
    fun provideLanterelOrientationObserver(
        lanterelScreenOrientationConfig: LanterelScreenOrientationConfig,
        scope: CoroutineScope,
        screenOrientationController: LanterelScreenOrientationController,
        state: LanterelForegroundObserver,
        vipState: ForegroundState,
        tracker: TradingAnalytics,
    ) = LanterelOrientationObserver(
        lanterelScreenOrientationConfig = lanterelScreenOrientationConfig,
        scope = scope,
        screenOrientationController = screenOrientationController,
        lanterelForegroundObserver = state,
        vipPaywallForegroundObserver = vipState,
        tradingAnalytics = tracker
    )

    /**
     * Builds a DrawingToolsPollers with no inputs. Each call returns a separate instance, so any
     * state it holds is not shared between callers.
     */
    fun provideTradingCallbacks() =
        DrawingToolsPollers()

    /**
     * The AccountListFilter built here is the accountsUseCase of provideAccountSelectionUseCase,
     * provideAccountsController and provideAccountTypeManager. Its paymentsAvailabilityUseCase is
     * a PaymentAvailabilityConfig, not the PaymentAvailabilityImpl interface.
     */
    fun provideTournamentsAvailability(
        tabManager: TabManager,
        accountTypeManager: AccountManager,
        tournamentsListUseCase: TournamentRepository,
        timeHelper: TournamentTimeCalculator,
        paymentsAvailabilityUseCase: PaymentAvailabilityConfig,
        tournamentsAvailabilityUseCase: TournamentAvailability
    ) = AccountListFilter(
        tabManager = tabManager,
        accountTypeManager = accountTypeManager,
        tournamentListRepository = tournamentsListUseCase,
        tournamentTimelineStatusHelper = timeHelper,
        paymentsAvailabilityConfig = paymentsAvailabilityUseCase,
        tournamentsAvailabilityUseCase = tournamentsAvailabilityUseCase
    )

    /**
     * Wraps the UserEventCatcher in TournamentEvents. provideDepositProposalEvents and
     * provideLocaleAnalytics take the same catcher type. If all three event sets should reach one
     * catcher, the caller must pass the same instance to each.
     */
    fun provideUserEventTracker(
        userEventCatcher: UserEventCatcher
    ) = TournamentEvents(
        userEventCatcher = userEventCatcher
    )

    /**
     * The parameter openAssetsPanelUseCase is the AssetPanelTitles built by
     * provideAssetsPanelMapper, and it is passed on as assetsPanelMapper.
     * assetSelectionEnabledUseCase is the InvertedSignalHolder from
     * provideSelectedSignalController. AssetsMetaGroupUseCase is the ElleLorController class under
     * another name. The AssetPanelFlowHolder returned here becomes assetsPanelUseCase in
     * provideDealsPanelController.
     */
    fun provideAssetsPanelState(
        tabManager: TabManager,
        expirationsManager: ExpirationsManager,
        openAssetsPanelUseCase: AssetPanelTitles,
        assetsMetaGroupUseCase: AssetsMetaGroupUseCase,
        assetSelectionEnabledUseCase: InvertedSignalHolder
    ) =
        AssetPanelFlowHolder(
            tabManager = tabManager,
            expirationsManager = expirationsManager,
            assetsPanelMapper = openAssetsPanelUseCase,
            assetsMetaGroupUseCase = assetsMetaGroupUseCase,
            assetSelectionEnabledUseCase = assetSelectionEnabledUseCase
        )

    /**
     * provideOfferRepository and provideCouponsPresenter take the same two parameter types with
     * the same names. The three providers differ only in the class they build, here
     * BonusRedeemUseCase, so a change to the coupon or presents inputs has to be made in all
     * three.
     */
    fun provideCouponsState(
        couponsUseCase: CouponsUseCase,
        tournamentPresentsUseCase: TournamentPresentsViewModel
    ) =
        BonusRedeemUseCase(
            couponsUseCase = couponsUseCase,
            tournamentPresentsUseCase = tournamentPresentsUseCase
        )

    /**
     * This is the OfferRepository variant of the coupon triple. Its inputs go through under
     * unchanged names.
     */
    fun provideOfferRepository(
        couponsUseCase: CouponsUseCase,
        tournamentPresentsUseCase: TournamentPresentsViewModel
    ) = OfferRepository(
        couponsUseCase = couponsUseCase,
        tournamentPresentsUseCase = tournamentPresentsUseCase
    )

    /**
     * The result is an ExpirationSelector, despite the function name. Its ExpirationScreenMapper
     * comes from provideExpirationScreenMapper, which also supplies provideExpirationPanel, so
     * both results format expirations with the same mapper type.
     */
    fun provideExpirationsController(
        expirationsManager: ExpirationsManager,
        expirationMapper: ExpirationScreenMapper
    ) = ExpirationSelector(
        expirationsManager = expirationsManager,
        expirationMapper = expirationMapper
    )

    /**
     * The RiskFreeDeals built here is an input of provideBlitzTradeTimer, so it must
     * be available before that holder is created.
     */
    fun provideRiskFreeTradesTimer(
        serverTimeProvider: ServerTimeProvider,
        riskFreeTradesDealUseCase: RiskFreeDealManager
    ) = RiskFreeDeals(
        serverTimeProvider = serverTimeProvider,
        riskFreeTradesDealUseCase = riskFreeTradesDealUseCase
    )

    /**
     * Combines the current option source with two timers. BlitzDealProcessor comes from
     * provideBlitzDealTimer, and RiskFreeDeals comes from provideRiskFreeTradesTimer. Both of
     * those are built from a ServerTimeProvider, so both timers read server time rather than
     * computing their own. ExpirationOptionSource is also passed to provideTimeFrameViewModel.
     */
    fun provideBlitzTradeTimer(
        currentOptionTypeUseCase: ExpirationOptionSource,
        blitzTradeTimerUseCase: BlitzDealProcessor,
        riskFreeTradeTimerUseCase: RiskFreeDeals
    ) = TradeTimerSelector(
        currentOptionTypeUseCase = currentOptionTypeUseCase,
        blitzTradeTimerUseCase = blitzTradeTimerUseCase,
        riskFreeTradeTimerUseCase = riskFreeTradeTimerUseCase
    )

    /**
     * Whatever the function name suggests, the result is a StatusResources built from the Context
     * alone.
     */
    fun provideCountryHelper(context: Context) =
        StatusResources(context)

    /**
     * The result is an InvestmentMapper holding the shared MoneyFormatter. It becomes
     * investmentMapper in provideInvestmentRepository.
     */
    fun provideMoneyFormatterHolder(moneyFormatter: MoneyFormatter) =
        InvestmentMapper(moneyFormatter = moneyFormatter)

    /**
     * DealButtonsMapper gets only the MoneyFormatter. Its result is consumed by
     * provideDealPanelUseCase.
     */
    fun provideDealButtonsMapper(moneyFormatter: MoneyFormatter) =
        DealButtonsMapper(moneyFormatter = moneyFormatter)

    /**
     * The formatter built here becomes investmentsLimitsUseCase of InvestmentLimitsErrorTranslator in
     * provideTranslatedLimitsController.
     */
    fun provideInvestmentsLimitsUseCase(
        moneyFormatter: MoneyFormatter,
        currencyManager: CurrencyManager
    ) = StandardTradeMinFormatter(
        moneyFormatter = moneyFormatter,
        currencyRepository = currencyManager
    )

    /**
     * TranslateHelper is passed on under the name errorTranslationsUseCase. The
     * StandardTradeMinFormatter supplies the amounts, so the error text depends on both
     * MoneyFormatter and CurrencyManager upstream.
     */
    fun provideTranslatedLimitsController(
        translateHelper: TranslateHelper,
        investmentsLimitsUseCase: StandardTradeMinFormatter
    ) = InvestmentLimitsErrorTranslator(
        errorTranslationsUseCase = translateHelper,
        investmentsLimitsUseCase = investmentsLimitsUseCase
    )

    /**
     * The InvestmentPanelPresenter built here is taken by both provideDealsPanelController and
     * provideDealPanelUseCase. Two parameters are renamed on the way in: assetSelector becomes
     * tabManager and accountManager becomes accountTypeManager. The presenter receives the scope
     * directly, so its work is bound to whatever scope the caller supplies.
     */
    fun provideInvestmentPanelInteractor(
        scope: CoroutineScope,
        investmentUseCase: InvestmentAmountController,
        riskFreeTradesInvestmentUseCase: RiskFreeTradeObserver,
        assetSelector: TabManager,
        accountManager: AccountManager,
        expirationsManager: ExpirationsManager
    ) = InvestmentPanelPresenter(
        scope = scope,
        investmentUseCase = investmentUseCase,
        riskFreeTradesInvestmentUseCase = riskFreeTradesInvestmentUseCase,
        tabManager = assetSelector,
        accountTypeManager = accountManager,
        expirationsManager = expirationsManager
    )

    /**
     * Builds AssetPanelTitles from the Context. That object becomes the assetsPanelMapper inside
     * provideAssetsPanelState.
     */
    fun provideAssetsPanelMapper(context: Context) =
        AssetPanelTitles(context)

    /**
     * Builds an AssetTabItemHelper from the Context alone. No other provider here takes this type.
     */
    fun provideConnectionHelper(context: Context) =
        AssetTabItemHelper(context)

    /**
     * This LanterelSnackbarController becomes tradingSnackbarController in
     * provideAccountTypeManager.
     */
    fun provideContextHelper(context: Context) =
        LanterelSnackbarController(context)

    /**
     * Builds a TimeModelsHelper from the Context alone. No other provider in this object consumes
     * it.
     */
    fun provideTimeZoneHelper(context: Context) =
        TimeModelsHelper(context)

    /**
     * The MoneyFormatter built here is an input of InvestmentMapper, DealButtonsMapper,
     * StandardTradeMinFormatter, AccountItemMapper and LeaderboardMapper. Any change to its
     * constructor inputs therefore reaches all five.
     */
    fun provideCurrencyFormatter(
        scope: CoroutineScope,
        currencyManager: CurrencyManager,
        accountManager: AccountManager
    ) = MoneyFormatter(
        scope = scope,
        currencyRepository = currencyManager,
        accountTypeManager = accountManager
    )

    /**
     * This AccountItemMapper is an input of both provideAccountsStatusController and
     * provideAccountsController.
     */
    fun provideAccountsFormatter(
        context: Context,
        moneyFormatter: MoneyFormatter,
        accountTypeManager: AccountManager,
        tournamentListRepository: TournamentRepository,
        statusUseCase: StatusViewModel,
    ) = AccountItemMapper(
        context = context,
        moneyFormatter = moneyFormatter,
        accountTypeManager = accountTypeManager,
        tournamentListRepository = tournamentListRepository,
        statusUseCase = statusUseCase
    )

    /**
     * Builds a TournamentTimeCalculatorHolder with no inputs. provideUpgradeStatusUseCase receives
     * it as bannerController.
     */
    fun provideMisaRexBannerController() = TournamentTimeCalculatorHolder()

    /**
     * The result is an AssetRiskFreeController, not a meta-group controller. It uses the same
     * AssetsMetaGroupUseCase type (ElleLorController) that provideAssetsPanelState takes, plus
     * RiskFreeTradesUseCase, which also goes to provideExpirationPanel and to the five-argument
     * provideRealBalanceController.
     */
    fun provideAssetsMetaGroupController(
        accountTypeManager: AccountManager,
        expirationsManager: ExpirationsManager,
        assetsMetaGroupUseCase: AssetsMetaGroupUseCase,
        riskFreeTradesUseCase: RiskFreeTradesUseCase
    ) = AssetRiskFreeController(
        accountTypeManager = accountTypeManager,
        expirationsManager = expirationsManager,
        assetsMetaGroupUseCase = assetsMetaGroupUseCase,
        riskFreeTradesUseCase = riskFreeTradesUseCase
    )

    /**
     * currentAssetTabUseCase is typed ElleLorController, the class imported elsewhere as
     * AssetsMetaGroupUseCase, so this provider and provideAssetsPanelState accept the same object
     * type. chartSettingsUseCase is a ChartSettingsController, which is a different type from the
     * ChartSettingsCache returned by provideChartSettingsStorageHolder.
     */
    fun provideChartSettingsController(
        scope: CoroutineScope,
        currentAssetTabUseCase: ElleLorController,
        chartSettingsUseCase: ChartSettingsController
    ) = ChartSettingsTabSync(
        scope = scope,
        currentAssetTabUseCase = currentAssetTabUseCase,
        chartSettingsUseCase = chartSettingsUseCase
    )

    /**
     * remoteConfig is passed on as remoteConfigLoader. Its type RemoteConfigLoader is an alias of
     * NorraFen.RemoteConfig, the same type taken by provideRemoteConfigController and
     * provideUserEventsController.
     */
    fun provideEducationController(
        featureToggle: FeatureFlags,
        remoteConfig: RemoteConfigLoader,
        statusUseCase: StatusViewModel,
        educationRepository: EducationRepository
    ) = EducationPromptGate(
        featureToggle = featureToggle,
        remoteConfigLoader = remoteConfig,
        statusUseCase = statusUseCase,
        educationRepository = educationRepository
    )

    /**
     * This handler is built with no arguments and is wrapped later by provideLanterelBackHandler.
     */
    fun provideLanterelBackPressedHandler() =
        LanterelBackPressedHandler()

    /**
     * Builds a ChartSettingsControlMapper with no inputs. It is passed as
     * chartSettingsControlMapper into provideChartSettingsControl.
     */
    fun provideChartNavigator() = ChartSettingsControlMapper()

    /**
     * The parameter spells out NorraFen.RemoteConfig, which is exactly the type the file imports
     * as RemoteConfigLoader. The refresher therefore accepts the same object that
     * provideEducationController and provideUserEventsController take.
     */
    fun provideRemoteConfigController(
        scope: CoroutineScope,
        remoteConfigRepository: NorraFen.RemoteConfig,
    ) = RemoteConfigRefresher(
        scope = scope,
        remoteConfigRepository = remoteConfigRepository
    )

    /**
     * urlMapper is renamed mobileStaticUrlMapper when it reaches WelcomeBonusBannerMapper. The
     * Context, ImageLoader and WebResourceUrls are forwarded unchanged.
     */
    fun provideWelcomeBonusBannerMapper(
        context: Context,
        imageLoader: ImageLoader,
        urlMapper: WebResourceUrls
    ) =
        WelcomeBonusBannerMapper(
            context = context,
            imageLoader = imageLoader,
            mobileStaticUrlMapper = urlMapper
        )

    /**
     * UserAnalyticsSyncer takes nine inputs, several of them renamed. remoteConfigUseCase becomes
     * remoteConfigLoader, userInfoRepository (an AccountManager) becomes accountTypeManager,
     * tradingToolsObserver becomes misaRexObserver, and paymentAvailabilityConfig becomes
     * paymentsAvailabilityConfig. The MisaRexProvider also reaches provideExpirationPanel and
     * provideTradingStateHolder.
     */
    fun provideUserEventsController(
        scope: CoroutineScope,
        appAnalytics: AnalyticsTracker,
        tradingAnalytics: TradingAnalytics,
        remoteConfigUseCase: RemoteConfigLoader,
        userInfoRepository: AccountManager,
        userAnalyticProperties: ChartAnalyticsReporter,
        tradingToolsObserver: MisaRexProvider,
        paymentAvailabilityConfig: PaymentAvailabilityConfig,
        tradingToolsAvailabilityUseCase: AvailableTradingTools
    ) = UserAnalyticsSyncer(
        scope = scope,
        appAnalytics = appAnalytics,
        tradingAnalytics = tradingAnalytics,
        remoteConfigLoader = remoteConfigUseCase,
        accountTypeManager = userInfoRepository,
        userAnalyticProperties = userAnalyticProperties,
        misaRexObserver = tradingToolsObserver,
        paymentsAvailabilityConfig = paymentAvailabilityConfig,
        tradingToolsAvailabilityUseCase = tradingToolsAvailabilityUseCase
    )

    /**
     * TimeFrameBadgeState is also passed to provideChartSettingsControl. ExpirationOptionSource is
     * also passed to provideBlitzTradeTimer. If the time frame view and those consumers must
     * agree, they need the same instances of these two inputs.
     */
    fun provideTimeFrameViewModel(
        timeFrameController: ChartTypeCoordinator,
        timeFrameMapper: TimeFrameLabelFormatter,
        currentOptionTypeUseCase: ExpirationOptionSource,
        timeFrameBadgesRepository: TimeFrameBadgeState,
    ) = TimeFrameViewModel(
        timeFrameController = timeFrameController,
        timeFrameMapper = timeFrameMapper,
        currentOptionTypeUseCase = currentOptionTypeUseCase,
        timeFrameBadgesRepository = timeFrameBadgesRepository
    )

    /**
     * The SignalPresenceChecker used here is also taken by provideExpirationPanel,
     * provideStoriesAvailability and provideSelectedSignalController. ChartSettingsControlMapper
     * comes from provideChartNavigator, and TimeFrameBadgeState is shared with
     * provideTimeFrameViewModel.
     */
    fun provideChartSettingsControl(
        dorveMexAvailabilityUseCase: DorveMexAvailability,
        chartSettingsControlMapper: ChartSettingsControlMapper,
        selectedTradingSignalUseCase: SignalPresenceChecker,
        inviteFriendLanterelIconVisibilityUseCase: InviteFriendIconViewModel,
        calendarLanterelButtonVisibilityUseCase: CalendarLanterelButton,
        timeFrameBadgesRepository: TimeFrameBadgeState,
    ) = ChartSettingsControlProvider(
        dorveMexAvailabilityUseCase = dorveMexAvailabilityUseCase,
        chartSettingsControlMapper = chartSettingsControlMapper,
        selectedTradingSignalUseCase = selectedTradingSignalUseCase,
        inviteFriendLanterelIconVisibilityUseCase = inviteFriendLanterelIconVisibilityUseCase,
        calendarLanterelButtonVisibilityUseCase = calendarLanterelButtonVisibilityUseCase,
        timeFrameBadgesRepository = timeFrameBadgesRepository
    )

    /**
     * Wraps InvestmentsPrefs as prefs in an InvestmentSelector. That selector is what
     * provideInvestmentRepository receives under the name investmentsPrefs.
     */
    fun provideInvestmentsPrefsHolder(investmentsPrefs: InvestmentsPrefs) =
        InvestmentSelector(prefs = investmentsPrefs)

    /**
     * tradingToolsObserver is renamed misaRexObserver. The ExpirationPanelViewModel produced here
     * becomes expirationPanelUseCase in provideDealsPanelController. ExpirationScreenMapper comes
     * from provideExpirationScreenMapper.
     */
    fun provideExpirationPanel(
        scope: CoroutineScope,
        expirationsManager: ExpirationsManager,
        accountTypeManager: AccountManager,
        expirationMapper: ExpirationScreenMapper,
        riskFreeTradesUseCase: RiskFreeTradesUseCase,
        tradingToolsObserver: MisaRexProvider,
        selectedTradingSignalUseCase: SignalPresenceChecker
    ) = ExpirationPanelViewModel(
        scope = scope,
        expirationsManager = expirationsManager,
        accountTypeManager = accountTypeManager,
        expirationMapper = expirationMapper,
        riskFreeTradesUseCase = riskFreeTradesUseCase,
        misaRexObserver = tradingToolsObserver,
        selectedTradingSignalUseCase = selectedTradingSignalUseCase
    )

    /**
     * coreRepository is passed on as core, and authTokenManager as authTokenUseCase. AppRestarter
     * is also taken by provideProfileSplashRunner, so both splash objects rely on the same
     * restarter type.
     */
    fun provideSplashScreenViewModel(
        scope: CoroutineScope,
        coreRepository: CoreBootstrapper,
        authTokenManager: TokenManager,
        splashScreenRunner: AppRestarter
    ) = SplashPresenter(
        scope = scope,
        core = coreRepository,
        authTokenUseCase = authTokenManager,
        splashScreenRunner = splashScreenRunner
    )

    /**
     * BonusClaimUseCase is the third class built from the identical CouponsUseCase and
     * TournamentPresentsViewModel pair.
     */
    fun provideCouponsPresenter(
        couponsUseCase: CouponsUseCase,
        tournamentPresentsUseCase: TournamentPresentsViewModel
    ) = BonusClaimUseCase(
        couponsUseCase = couponsUseCase,
        tournamentPresentsUseCase = tournamentPresentsUseCase
    )

    /**
     * Builds ExpirationScreenMapper from Context. The same type feeds both
     * provideExpirationsController and provideExpirationPanel.
     */
    fun provideExpirationScreenMapper(context: Context) = ExpirationScreenMapper(context)

    /**
     * The parameter tournamentsAvailabilityUseCase is typed StoriesAvailabilityChecker and is
     * passed on as storiesAvailabilityUseCase. paymentsAvailabilityUseCase is the
     * PaymentAvailabilityImpl returned by provideReviewerModeController.
     */
    fun provideStoriesAvailability(
        paymentsAvailabilityUseCase: PaymentAvailabilityImpl,
        selectedTradingSignalUseCase: SignalPresenceChecker,
        tournamentsAvailabilityUseCase: StoriesAvailabilityChecker,
        selectedAssetAvailabilityUseCase: RalsaLorAvailabilityChecker,
    ) = TradingStoriesAvailability(
        paymentsAvailabilityUseCase = paymentsAvailabilityUseCase,
        selectedTradingSignalUseCase = selectedTradingSignalUseCase,
        storiesAvailabilityUseCase = tournamentsAvailabilityUseCase,
        selectedAssetAvailabilityUseCase = selectedAssetAvailabilityUseCase,
    )

    /**
     * Builds BlitzDealProcessor from server time and BlitzDealTracker. Its result becomes
     * blitzTradeTimerUseCase in provideBlitzTradeTimer.
     */
    fun provideBlitzDealTimer(
        serverTimeProvider: ServerTimeProvider,
        blitzDealUseCase: BlitzDealTracker
    ) = BlitzDealProcessor(
        serverTimeProvider = serverTimeProvider,
        blitzDealUseCase = blitzDealUseCase
    )

    /**
     * Combines three panel sources into AlveVoPanelControlsFlow: the asset panel from
     * provideAssetsPanelState, the expiration panel from provideExpirationPanel and the investment
     * presenter. It also takes AlveVoPanelFactory and PanelEnabledChecker, the latter as
     * dealsPanelEnabledUseCase. investmentPanelPresenter becomes investmentPanelInteractor.
     */
    fun provideDealsPanelController(
        assetsPanelUseCase: AssetPanelFlowHolder,
        expirationPanelUseCase: ExpirationPanelViewModel,
        investmentPanelPresenter: InvestmentPanelPresenter,
        alveVoPanelControlsMapper: AlveVoPanelFactory,
        dealsPanelEnabledUseCase: PanelEnabledChecker
    ) = AlveVoPanelControlsFlow(
        assetsPanelUseCase = assetsPanelUseCase,
        expirationPanelUseCase = expirationPanelUseCase,
        investmentPanelInteractor = investmentPanelPresenter,
        alveVoPanelControlsMapper = alveVoPanelControlsMapper,
        dealsPanelEnabledUseCase = dealsPanelEnabledUseCase
    )

    /**
     * Whatever the function name suggests, this builds a TradingStatesHolder with no inputs.
     */
    fun provideSnackbarController() =
        TradingStatesHolder()

    /**
     * Builds a SplashScreenAnalyticsHelper from the Context only.
     */
    fun provideStatusViewer(context: Context) =
        SplashScreenAnalyticsHelper(context)

    /**
     * UpgradeStatusUseCase, SelectedToolTracker and ChartLoadingMonitor also go into
     * provideDealPanelUseCase, so both deal panels read the same kinds of sources. This checker is
     * also returned as PanelEnabledSource and is passed to providePanelsVisibilityController.
     */
    fun provideDealsPanelEnabledChecker(
        upgradeStatusUseCase: UpgradeStatusUseCase,
        rebuyUseCase: RebuyUseCase,
        selectedAssetUseCase: ActiveAssetTracker,
        drawingToolEditorEnabledUseCase: SelectedToolTracker,
        chartLoadingUseCase: ChartLoadingMonitor
    ) = PanelEnabledChecker(
        upgradeStatusUseCase = upgradeStatusUseCase,
        tournamentRebuyUseCase = rebuyUseCase,
        currentAssetAvailabilityUseCase = selectedAssetUseCase,
        drawingToolEditorEnabledUseCase = drawingToolEditorEnabledUseCase,
        chartLoadingUseCase = chartLoadingUseCase
    )

    // Exposes the same checker instance under its state type.
    fun provideDealsPanelEnabled(dealsPanelEnabledUseCase: PanelEnabledChecker): PanelEnabledSource =
        dealsPanelEnabledUseCase

    /**
     * DealDispatcher receives one creator per deal kind, together with TradeEventReporter as
     * clickStreamCreateDealEventUseCase. The parameter createTournamentDealUseCase is typed
     * BinDealPlacer, while createBinDealUseCase is a separate CreateBinDealUseCase.
     */
    fun provideCreateDealUseCase(
        createBinDealUseCase: CreateBinDealUseCase,
        createTournamentDealUseCase: BinDealPlacer,
        createCfdDealUseCase: CreateCfdDealUseCase,
        createDrtDealUseCase: DrtDealPlacer,
        clickStreamCreateDealEventUseCase: TradeEventReporter,
    ) = DealDispatcher(
        createBinDealUseCase = createBinDealUseCase,
        createTournamentDealUseCase = createTournamentDealUseCase,
        createCfdDealUseCase = createCfdDealUseCase,
        createDrtDealUseCase = createDrtDealUseCase,
        clickStreamCreateDealEventUseCase = clickStreamCreateDealEventUseCase,
    )

    /**
     * Wraps SignalPresenceChecker in an InvertedSignalHolder. That holder becomes
     * assetSelectionEnabledUseCase in provideAssetsPanelState.
     */
    fun provideSelectedSignalController(
        selectedTradingSignalUseCase: SignalPresenceChecker
    ) = InvertedSignalHolder(
        selectedTradingSignalUseCase = selectedTradingSignalUseCase
    )

    /**
     * DealsController also goes to the five-argument provideRealBalanceController, whose
     * dealsViewModel is an ActiveDealsRepository, which is a different type.
     */
    fun provideActiveDealsRepository(
        scope: CoroutineScope,
        activeDealsLoader: app.deals2.DealsSyncManager,
        dealsManager: DealsController,
    ) = DealsViewModel(scope = scope, activeDealsLoader = activeDealsLoader, dealsManager = dealsManager)

    /**
     * Whatever the function name suggests, this builds a ConnectionErrorPanelStateMapper with no
     * inputs.
     */
    fun provideDealsCallbacks() = ConnectionErrorPanelStateMapper()

    /**
     * This provider has thirteen inputs. It shares InvestmentPanelPresenter with
     * provideDealsPanelController, and UpgradeStatusUseCase, SelectedToolTracker and
     * ChartLoadingMonitor with provideDealsPanelEnabledChecker.
     */
    fun provideDealPanelUseCase(
        scope: CoroutineScope,
        tradingStateUseCase: TradingStateFactory,
        profileRepository: UserProfileManager,
        accountInfoRepository: AccountManager,
        investmentPanelPresenter: InvestmentPanelPresenter,
        dealButtonsMapper: DealButtonsMapper,
        chartStateController: ChartViewModel,
        upgradeStatusUseCase: UpgradeStatusUseCase,
        tournamentBalanceViewModel: TournamentBalanceController,
        dealsPanelVisibilityUseCase: DealTimerSelector,
        tradingSignalUsageControllerViewModel: TradingSignalController,
        drawingToolEditorEnabledUseCase: SelectedToolTracker,
        chartLoadingUseCase: ChartLoadingMonitor
    ) = DealPanelViewModel(
        scope = scope,
        tradingStateUseCase = tradingStateUseCase,
        profileRepository = profileRepository,
        accountTypeManager = accountInfoRepository,
        investmentPanelInteractor = investmentPanelPresenter,
        dealButtonsMapper = dealButtonsMapper,
        chartStateController = chartStateController,
        upgradeStatusUseCase = upgradeStatusUseCase,
        tournamentBalanceObserver = tournamentBalanceViewModel,
        dealTimerUseCase = dealsPanelVisibilityUseCase,
        tradingSignalUsageController = tradingSignalUsageControllerViewModel,
        drawingToolEditorEnabledUseCase = drawingToolEditorEnabledUseCase,
        chartLoadingUseCase = chartLoadingUseCase
    )

    /**
     * ChartAnalyticsReporter is also given to provideUserEventsController as
     * userAnalyticProperties. AppRestarter is shared with provideSplashScreenViewModel.
     */
    fun provideProfileSplashRunner(
        profileRepository: UserProfileManager,
        splashScreenRunner: AppRestarter,
        userAnalyticProperties: ChartAnalyticsReporter
    ) = SplashScreenObserver(
        profileRepository = profileRepository,
        splashScreenRunner = splashScreenRunner,
        userAnalyticProperties = userAnalyticProperties
    )

    /**
     * helpCenterConfig is typed HelpCenterLocaleManager. All four inputs keep their names in
     * HelpCenterController.
     */
    fun provideHelpCenterController(
        appAnalytics: AnalyticsTracker,
        helpCenterConfig: HelpCenterLocaleManager,
        helpCenterLauncher: HelpCenterLauncher,
        helpCenterUrlBuilder: HelpCenterUrlBuilder,
    ) = HelpCenterController(
        appAnalytics = appAnalytics,
        helpCenterConfig = helpCenterConfig,
        helpCenterLauncher = helpCenterLauncher,
        helpCenterUrlBuilder = helpCenterUrlBuilder
    )

    /**
     * The PaymentRepository built here is passed to provideAccountsController.
     */
    fun provideApiServiceHelper(
        apiServiceProvider: ApiServices,
        paymentAnalytics: PaymentAnalytics,
    ) = PaymentRepository(
        apiService = apiServiceProvider,
        paymentAnalytics = paymentAnalytics,
    )

    // Picks the external documents command when the use case allows it, else the in-app agreement.
    fun provideLegalDocumentsController(
        tabNavigationController: TabNavigationCommand,
        externalLegalDocumentsUseCase: LegalLinkLauncher
    ): LegalDocumentsCommand = if (externalLegalDocumentsUseCase.isLocalRepository()) {
        // This branch is taken when isLocalRepository() returns true. The choice is made once,
        // when the provider runs, not on each use. Both branches return the LegalDocumentsCommand
        // interface, so callers cannot tell which command they hold.
        OpenExternalDocumentsCommand(externalLegalDocumentsUseCase = externalLegalDocumentsUseCase)
    } else {
        // This branch is taken when isLocalRepository() returns false. Only this branch uses
        // tabNavigationController, so in the true case that argument is ignored.
        OpenAgreementCommand(tabNavigationController = tabNavigationController)
    }

    /**
     * dorsalinAttributionController, a DeeplinkLinkParser, is renamed linkObserver.
     * deeplinkScenarioProvider becomes navigationScenarioProvider, and paymentsAvailabilityUseCase
     * becomes paymentsAvailabilityConfig. PaymentAvailabilityConfig is also passed into
     * provideTournamentsAvailability, provideUserEventsController, provideReviewerModeController
     * and provideAccountTypeManager.
     */
    fun provideDeepLinkHandler(
        appAnalytics: AnalyticsTracker,
        dorsalinAttributionController: DeeplinkLinkParser,
        dorsalinAnalytics: DorsalinCampaignTracker,
        deeplinkScenarioProvider: DeeplinkScenarioRouter,
        dorsalinNotificationsRepository: DorsalinNotificationsRepository,
        paymentsAvailabilityUseCase: PaymentAvailabilityConfig,
        deepLinkParser: DeeplinkParser,
    ) = DeepLinkNotificationHandler(
        appAnalytics = appAnalytics,
        linkObserver = dorsalinAttributionController,
        dorsalinAnalytics = dorsalinAnalytics,
        navigationScenarioProvider = deeplinkScenarioProvider,
        dorsalinNotificationsRepository = dorsalinNotificationsRepository,
        paymentsAvailabilityConfig = paymentsAvailabilityUseCase,
        deepLinkParser = deepLinkParser
    )

    /**
     * Joins two sources in CurrentAccountFlow: the AccountBalanceSource from
     * provideAccountsStatusController and the AccountListFilter from
     * provideTournamentsAvailability. Both must exist before this runs.
     */
    fun provideAccountSelectionUseCase(
        currentAccountUseCase: AccountBalanceSource,
        accountsUseCase: AccountListFilter
    ) = CurrentAccountFlow(
        currentAccountUseCase = currentAccountUseCase,
        accountsUseCase = accountsUseCase
    )

    /**
     * Uses the shared MoneyFormatter with CurrencyManager. The resulting LeaderboardMapper is the
     * leaderboardMapper argument of provideTournamentLeaderboard.
     */
    fun provideLeaderboardMapper(
        context: Context,
        moneyFormatter: MoneyFormatter,
        currencyManager: CurrencyManager
    ) = LeaderboardMapper(
        context = context,
        moneyFormatter = moneyFormatter,
        currencyRepository = currencyManager
    )

    /**
     * useCase is renamed leaderboardLoader. TournamentRepository here is the same type taken by
     * provideTournamentsAvailability and provideAccountsFormatter, so the leaderboard and account
     * lists can share one tournament list if the caller passes one instance.
     */
    fun provideTournamentLeaderboard(
        scope: CoroutineScope,
        useCase: TournamentParticipantsRepository,
        leaderboardMapper: LeaderboardMapper,
        tournamentLeaderboardObserver: TournamentLeaderboardFeed,
        tournamentListRepository: TournamentRepository
    ) = TournamentLeaderboardViewModel(
        scope = scope,
        leaderboardLoader = useCase,
        leaderboardMapper = leaderboardMapper,
        tournamentLeaderboardObserver = tournamentLeaderboardObserver,
        tournamentListRepository = tournamentListRepository
    )

    /**
     * Builds AccountBalanceSource from the AccountItemMapper of provideAccountsFormatter and the
     * StatusViewModel. It becomes currentAccountUseCase in provideAccountSelectionUseCase.
     */
    fun provideAccountsStatusController(
        accountsMapper: AccountItemMapper,
        accountTypeManager: AccountManager,
        statusesAvailabilityUseCase: StatusesAvailabilityChecker,
        statusUseCase: StatusViewModel
    ) = AccountBalanceSource(
        accountsMapper = accountsMapper,
        accountTypeManager = accountTypeManager,
        statusesAvailabilityUseCase = statusesAvailabilityUseCase,
        statusUseCase = statusUseCase
    )

    /**
     * Besides the mapper and filter, this needs PaymentRepository from
     * provideApiServiceHelper and BalanceSwitcher from provideAccountSwitchingState.
     */
    fun provideAccountsController(
        accountsMapper: AccountItemMapper,
        refreshDemoBalanceUseCase: PaymentRepository,
        accountsUseCase: AccountListFilter,
        accountSwitchingUseCase: BalanceSwitcher
    ) = CashierCouponsRepository(
        refreshDemoBalanceUseCase = refreshDemoBalanceUseCase,
        accountsMapper = accountsMapper,
        accountsUseCase = accountsUseCase,
        accountSwitchingUseCase = accountSwitchingUseCase
    )

    /**
     * This is the single-argument overload. Its BalanceViewModel becomes realBalanceManager
     * of the five-argument overload that builds TradingPopupController.
     */
    fun provideRealBalanceController(accountTypeManager: AccountManager) =
        BalanceViewModel(accountTypeManager = accountTypeManager)

    /**
     * bannerController is the TournamentTimeCalculatorHolder from
     * provideMisaRexBannerController. This factory feeds provideDealsPanelEnabledChecker and
     * provideDealPanelUseCase.
     */
    fun provideUpgradeStatusUseCase(
        tabManager: TabManager,
        statusUseCase: StatusViewModel,
        upgradeStatusMapper: UpgradeStatusMapper,
        bannerController: TournamentTimeCalculatorHolder
    ) = UpgradeStatusUseCase(
        tabManager = tabManager,
        statusUseCase = statusUseCase,
        upgradeStatusMapper = upgradeStatusMapper,
        bannerController = bannerController
    )

    /**
     * This controller feeds provideLanterelOrientationObserver, and the observer there receives
     * the same config type.
     */
    fun provideScreenOrientationController(
        lanterelScreenOrientationConfig: LanterelScreenOrientationConfig,
    ) = LanterelScreenOrientationController(
        lanterelScreenOrientationConfig = lanterelScreenOrientationConfig
    )

    /**
     * lanterelOnBackPressedHandler is the handler from provideLanterelBackPressedHandler.
     */
    fun provideLanterelBackHandler(
        scope: CoroutineScope,
        assetSelector: TabManager,
        lanterelOnBackPressedHandler: LanterelBackPressedHandler,
        drawingToolEditorEnabledUseCase: SelectedToolTracker,
        closingDrawingToolEditorUseCase: ClosingDrawingToolEditorUseCase,
    ) = DrawingToolEditorController(
        scope = scope,
        tabManager = assetSelector,
        lanterelOnBackPressedHandler = lanterelOnBackPressedHandler,
        drawingToolEditorEnabledUseCase = drawingToolEditorEnabledUseCase,
        closingDrawingToolEditorUseCase = closingDrawingToolEditorUseCase
    )

    /**
     * The declared return type exposes this to consumers as the PaymentAvailabilityImpl
     * interface, not as PaymentAvailabilityImpl. The argument
     * reviewerModeAvailabilityUseCase is passed on under the name reviewModeAvailabilityUseCase.
     */
    fun provideReviewerModeController(
        reviewerModeAvailabilityUseCase: ReviewerModeChecker,
        tabManager: TabManager,
        paymentsAvailabilityConfig: PaymentAvailabilityConfig
    ): PaymentAvailabilityImpl = PaymentAvailabilityImpl(
        reviewerModeAvailabilityUseCase = reviewerModeAvailabilityUseCase,
        tabManager = tabManager,
        paymentsAvailabilityConfig = paymentsAvailabilityConfig
    )

    /**
     * tradingSnackbarController is the LanterelSnackbarController from provideContextHelper, and
     * accountSwitchingUseCase is the BalanceSwitcher from provideAccountSwitchingState. The
     * TradingAccountSwitcher built here becomes currentAccountValidator in
     * provideTradingLifecycleManager.
     */
    fun provideAccountTypeManager(
        tabManager: TabManager,
        accountTypeManager: AccountManager,
        accountsUseCase: AccountListFilter,
        paymentsAvailabilityConfig: PaymentAvailabilityConfig,
        expirationsManager: ExpirationsManager,
        tradingSnackbarController: LanterelSnackbarController,
        accountSwitchingUseCase: BalanceSwitcher,
        vipPaywallUseCase: VipPaywallRouter
    ) = TradingAccountSwitcher(
        tabManager = tabManager,
        accountTypeManager = accountTypeManager,
        accountsUseCase = accountsUseCase,
        paymentsAvailabilityConfig = paymentsAvailabilityConfig,
        expirationsManager = expirationsManager,
        tradingSnackbarController = tradingSnackbarController,
        accountSwitchingUseCase = accountSwitchingUseCase,
        vipPaywallUseCase = vipPaywallUseCase
    )

    /**
     * assetsMetaGroupRepository is typed TradingToolsManager. The BalanceSwitcher built here
     * becomes accountSwitchingUseCase in both provideAccountsController and
     * provideAccountTypeManager, so it has to exist before either of them.
     */
    fun provideAccountSwitchingState(
        accountTypeManager: AccountManager,
        expirationsManager: ExpirationsManager,
        assetsMetaGroupRepository: TradingToolsManager
    ) = BalanceSwitcher(
        accountTypeManager = accountTypeManager,
        expirationsManager = expirationsManager,
        assetsMetaGroupRepository = assetsMetaGroupRepository
    )

    /**
     * Wraps ChartSettingsStorage in ChartSettingsCache. The result is a different type from the
     * ChartSettingsController that provideChartSettingsController consumes.
     */
    fun provideChartSettingsStorageHolder(
        chartSettingsStorage: ChartSettingsStorage
    ) = ChartSettingsCache(chartSettingsStorage = chartSettingsStorage)

    /**
     * Whatever the function name suggests, the result is a SocialTradingHandler built from
     * UserSessionUseCase and IndicatorConfigsManager.
     */
    fun provideIndicatorConfigsController(
        userSessionUseCase: UserSessionUseCase,
        indicatorConfigsUseCase: IndicatorConfigsManager
    ) = SocialTradingHandler(
        userSessionUseCase = userSessionUseCase,
        indicatorConfigsUseCase = indicatorConfigsUseCase
    )

    /**
     * This needs the TradingAccountSwitcher from provideAccountTypeManager, so that chain, including
     * AccountListFilter and BalanceSwitcher, has to resolve first.
     */
    fun provideTradingLifecycleManager(
        currentAccountValidator: TradingAccountSwitcher,
        tradingLifecycleObserversController: TradingLifecycleObserversController
    ) = TradingLifecycleManager(
        currentAccountValidator = currentAccountValidator,
        tradingLifecycleObserversController = tradingLifecycleObserversController
    )

    /**
     * This is the second UserEventCatcher consumer, after provideUserEventTracker. The catcher is
     * passed through unchanged.
     */
    fun provideDepositProposalEvents(
        userEventCatcher: UserEventCatcher
    ) = DepositProposalEvents(
        userEventCatcher = userEventCatcher
    )

    /**
     * tradingFactory, a ComponentFactory, is renamed lanterelFactory, and tradingToolsObserver
     * becomes misaRexObserver in ToolScreenFlow.
     */
    fun provideTradingStateHolder(
        tradingToolsObserver: MisaRexProvider,
        tradingFactory: ComponentFactory
    ) = ToolScreenFlow(
        misaRexObserver = tradingToolsObserver,
        lanterelFactory = tradingFactory
    )

    /**
     * This is the third UserEventCatcher consumer. It adds LocaleUseCase when building
     * WhatsNewAnalytics.
     */
    fun provideLocaleAnalytics(
        userEventCatcher: UserEventCatcher,
        localeUseCase: LocaleUseCase
    ) = WhatsNewAnalytics(
        userEventCatcher = userEventCatcher,
        localeUseCase = localeUseCase
    )

    /**
     * ContactsLoader comes from provideContactsLoader. ReviewerModeChecker is the same type that
     * provideReviewerModeController receives, so contacts and payments can depend on one
     * reviewer-mode source.
     */
    fun provideContactsController(
        context: Context,
        contactsLoader: ContactsLoader,
        contactsMapper: ContactItemMapper,
        profileRepository: UserProfileManager,
        reviewerModeAvailabilityUseCase: ReviewerModeChecker
    ) = InviteFriendRepository(
        context = context,
        contactsLoader = contactsLoader,
        contactsMapper = contactsMapper,
        profileRepository = profileRepository,
        reviewerModeAvailabilityUseCase = reviewerModeAvailabilityUseCase
    )

    /**
     * Takes the same ApiServices type as provideApiServiceHelper, which builds PaymentRepository,
     * so contacts and payments can share one service object.
     */
    fun provideContactsLoader(apiServiceProvider: ApiServices) =
        ContactsLoader(apiServiceProvider = apiServiceProvider)

    /**
     * This receives the PanelEnabledChecker type directly, while provideDealsPanelEnabled exposes
     * the same object as PanelEnabledSource.
     */
    fun providePanelsVisibilityController(
        dealsPanelEnabledUseCase: PanelEnabledChecker,
        assetTabEnabledUseCase: AssetTabAvailability
    ) = PanelEnabledUseCase(
        dealsPanelEnabledUseCase = dealsPanelEnabledUseCase,
        assetTabEnabledUseCase = assetTabEnabledUseCase
    )

    /**
     * Because the return type is declared as PreferencesStore, callers see only that type's
     * members, not the rest of AppPreferencesStore. The function name aside, the result is built
     * from the Context alone.
     */
    fun provideBrowserLauncher(context: Context): PreferencesStore =
        AppPreferencesStore(context)

    /**
     * Whatever the function name suggests, the result is an AuthPopupListener holding only
     * AnalyticsTracker.
     */
    fun provideTabAnalyticsHandler(appAnalytics: AnalyticsTracker) =
        AuthPopupListener(appAnalytics = appAnalytics)
}
