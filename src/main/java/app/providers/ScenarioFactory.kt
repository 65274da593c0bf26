package app.providers

import android.content.Context
import app.auth2.SecuritySettingsLauncher
import app.providers.ChromeCustomTabController
import app.calendar.CalendarAvailabilityUseCase
import app.cashback.CashbackAvailability
import app.cashier.CashierLauncher
import app.providers.AppScope
import app.deeplink.AccountDeepLink
import app.deeplink.AccountScenario
import app.deeplink.TwoFactorAuthDeepLink
import app.deeplink.AppReviewDeepLink
import app.deeplink.CalendarDeepLink
import app.deeplink.CashbackDeeplinkHandler
import app.deeplink.CashierDeeplinkHandler
import app.deeplink.CashierLinkHandler
import app.deeplink.DashboardDeeplinkHandler
import app.deeplink.DashboardLinkHandler
import app.deeplink.DeeplinkScenarioRouter
import app.deeplink.DeeplinkParser
import app.deeplink.NavigationScenarioRegistry
import app.deeplink.PushDeeplinkResolver
import app.deeplink.DeeplinkScenario
import app.deeplink.DeepLinkHandler
import app.deeplink.HelpCenterDeeplinkHandler
import app.deeplink.InviteFriendDeeplinkHandler
import app.deeplink.MarathonDeeplinkHandler
import app.deeplink.LanteRelScenario
import app.deeplink.NotificationsDeeplinkHandler
import app.deeplink.AccountLinkHandler
import app.deeplink.PaymentsDeepLinkFallback
import app.deeplink.PushLinkScenario
import app.deeplink.SchemeLinkProcessor
import app.deeplink.StoriesLinkHandler
import app.deeplink.SupportChatDeepLink
import app.deeplink.ObriVexDeeplinkHandler
import app.deeplink.TournamentDeeplinkScenario
import app.deeplink.DorveMexDeepLink
import app.deeplink.TransactionDeeplinkHandler
import app.deeplink.UserVerificationScenario
import app.deeplink.WebLinkHandler
import app.deeplink.deeplink.WebViewDeeplinkHandler
import app.deeplink.WhatsNewScenario
import app.providers.FeatureToggle
import app.fullscreen.NavigationController
import app.helpcenter.HelpCenterLauncher
import app.notifications.settings.NotificationSettingsAvailabilityUseCase
import app.providers.PaymentsRestrictionProvider
import app.review.AppReviewUseCase
import app.review.ReviewTrigger
import app.sheet.SheetController
import app.signals.history.DorveMexScreenUseCase
import app.stories2.StoriesAvailabilityChecker
import app.systemsettings.SystemSettingsLauncher
import app.tabs.TabNavigationController
import app.tournament4.CurrentTournamentStore
import app.tournament4.TournamentAvailability
import app.transactions2.TransactionRepository
import app.verification.VerificationStatusChecker
import app.whatsnew2.WhatsNewPostsManager
import availability.MisaRexAvailability
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.common.analitycs.EconomicCalendarEvents
import com.mimenex.trading.models.push.PushNotificationRouter
import com.mimenex.trading.modules.market.MarketAvailabilityChecker
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator
import deeplink2.UrlHostRewriter
import invitefriend2.InviteFriendAvailabilityUseCase
import support.chat.SupportChatLauncher
import support.chat.TradingGate
import trading.signals.DorveMexAvailability

/**
 * A stateless singleton with no fields. Each create function builds a fresh instance from its
 * arguments on every call and widens it to the shared return type, so scenarios of different
 * concrete classes can sit side by side, for example as values in a String-keyed map. Being
 * internal, the object is visible only inside its module.
 */
internal object ScenarioFactory {

    /**
     * The tab navigation controller is passed positionally, so it must fit AccountDeepLink's first
     * constructor parameter.
     */
    fun createAccountScenario(tabNavigationController: TabNavigationController): DeeplinkScenario = AccountDeepLink(
        tabNavigationController,
    )

    /**
     * The availability config is typed by the fully qualified app.whatsnew2.ReviewerModeChecker
     * because app.auth2 also has a ReviewerModeChecker, used by createPaymentsFallbackScenario;
     * importing both by simple name would clash.
     */
    fun createWhatsNewScenario(
        whatsNewInteractor: WhatsNewPostsManager,
        tabNavigationController: TabNavigationController,
        whatsNewAvailabilityConfig: app.whatsnew2.ReviewerModeChecker,
    ): DeeplinkScenario = WhatsNewScenario(
        whatsNewInteractor = whatsNewInteractor,
        tabNavigationController = tabNavigationController,
        whatsNewAvailabilityConfig = whatsNewAvailabilityConfig,
    )

    /**
     * The result is an AccountScenario, whatever the method name suggests. Callers
     * registering it get that handler.
     */
    fun createProfileScenario(tabNavigationController: TabNavigationController): DeeplinkScenario = AccountScenario(
        tabNavigationController,
    )

    /**
     * It takes the same PushNotificationRouter type as createPushScenarioProvider, so one router
     * instance can back both the push scenario and the push resolver. The payments restriction
     * provider goes only to the scenario.
     */
    fun createPushScenario(
        pushScenarioProvider: PushNotificationRouter,
        paymentsFeaturesConfig: PaymentsRestrictionProvider,
    ): DeeplinkScenario = PushLinkScenario(pushScenarioProvider, paymentsFeaturesConfig)

    fun createNavigationScenarioProvider(navigationScenarios: Map<String, @JvmSuppressWildcards DeeplinkScenario>): DeeplinkScenarioRouter = DeeplinkScenarioRouter(
        navigationScenarios = navigationScenarios,
    )

    /**
     * The URL host rewriter, custom tab controller and payments restriction are all required.
     * Named arguments keep them aligned with WebLinkHandler's parameters.
     */
    fun createWebLinkScenario(
        webLinkProofreader: UrlHostRewriter,
        chromeCustomTabController: ChromeCustomTabController,
        paymentsAvailabilityConfig: PaymentsRestrictionProvider,
        tabNavigationController: TabNavigationController,
    ): DeeplinkScenario = WebLinkHandler(
        webLinkProofreader = webLinkProofreader,
        chromeCustomTabController = chromeCustomTabController,
        paymentsAvailabilityConfig = paymentsAvailabilityConfig,
        tabNavigationController = tabNavigationController,
    )

    /**
     * Named arguments bind appReviewUseCase and appReviewLauncher to the AppReviewDeepLink
     * parameters of the same names. Reordering them here would not change which object lands in
     * which slot.
     */
    fun createAppReviewScenario(
        appReviewUseCase: AppReviewUseCase,
        appReviewLauncher: ReviewTrigger,
    ): DeeplinkScenario = AppReviewDeepLink(
        appReviewUseCase = appReviewUseCase,
        appReviewLauncher = appReviewLauncher,
    )

    /**
     * Builds a LanteRelScenario from the three navigation surfaces: tab, sheet and fullscreen
     * controller. Callers reach it under the modal name.
     */
    fun createModalScenario(
        tabNavigationController: TabNavigationController,
        sheetController: SheetController,
        fullscreenController: NavigationController,
    ): DeeplinkScenario = LanteRelScenario(
        tabNavigationController = tabNavigationController,
        sheetController = sheetController,
        fullscreenController = fullscreenController,
    )

    /**
     * Builds the resolver that createDeepLinkScenario later receives as pushParser. It needs only
     * the router.
     */
    fun createPushScenarioProvider(pushScenarioProvider: PushNotificationRouter): PushDeeplinkResolver = PushDeeplinkResolver(
        pushScenarioProvider = pushScenarioProvider,
    )

    /**
     * The help center launcher is the handler's only dependency, passed positionally.
     */
    fun createHelpCenterScenario(helpCenterLauncher: HelpCenterLauncher): DeeplinkScenario = HelpCenterDeeplinkHandler(
        helpCenterLauncher,
    )

    /**
     * The arguments are positional, so the order (sheet controller, screen use case, availability)
     * must match DorveMexDeepLink's constructor.
     */
    fun createDorveMexScenario(
        sheetController: SheetController,
        dorveMexScreenUseCase: DorveMexScreenUseCase,
        dorveMexAvailabilityUseCase: DorveMexAvailability,
    ): DeeplinkScenario = DorveMexDeepLink(
        sheetController,
        dorveMexScreenUseCase,
        dorveMexAvailabilityUseCase,
    )

    /**
     * Returns PaymentsDeepLinkFallback, built from the security settings launcher, the tab
     * controller and app.auth2.ReviewerModeChecker, which is the fully qualified counterpart of
     * the what's-new checker.
     */
    fun createPaymentsFallbackScenario(
        twoFactorAuthLauncher: SecuritySettingsLauncher,
        tabNavigationController: TabNavigationController,
        twoFactorAuthAvailabilityConfig: app.auth2.ReviewerModeChecker,
    ): DeeplinkScenario = PaymentsDeepLinkFallback(twoFactorAuthLauncher, tabNavigationController, twoFactorAuthAvailabilityConfig)

    /**
     * Besides navigation and an availability use case, the calendar scenario receives the
     * EconomicCalendarEvents analytics object, all three passed positionally.
     */
    fun createCalendarScenario(
        tabNavigationController: TabNavigationController,
        calendarAvailabilityUseCase: CalendarAvailabilityUseCase,
        calendarAnalytics: EconomicCalendarEvents,
    ): DeeplinkScenario = CalendarDeepLink(tabNavigationController, calendarAvailabilityUseCase, calendarAnalytics)

    /**
     * The WebView handler needs nothing beyond the tab controller.
     */
    fun createWebViewScenario(tabNavigationController: TabNavigationController): DeeplinkScenario = WebViewDeeplinkHandler(tabNavigationController)

    /**
     * The marathon handler, like the WebView one, takes only the tab controller.
     */
    fun createMarathonScenario(tabNavigationController: TabNavigationController): DeeplinkScenario = MarathonDeeplinkHandler(tabNavigationController)

    /**
     * ObriVexDeeplinkHandler receives a MisaRexAvailability as its availability use case, next to
     * the tab controller.
     */
    fun createObriVexScenario(
        tabNavigationController: TabNavigationController,
        obriVexAvailabilityUseCase: MisaRexAvailability,
    ): DeeplinkScenario = ObriVexDeeplinkHandler(
        tabNavigationController,
        obriVexAvailabilityUseCase,
    )

    /**
     * Here the availability checker comes before the tab controller, and both are passed
     * positionally in that order.
     */
    fun createUserVerificationScenario(
        userVerificationAvailabilityUseCase: VerificationStatusChecker,
        tabNavigationController: TabNavigationController,
    ): DeeplinkScenario = UserVerificationScenario(userVerificationAvailabilityUseCase, tabNavigationController)

    /**
     * The transaction handler combines TransactionRepository with fullscreen and tab navigation
     * plus the payments restriction provider. Named arguments keep the four aligned with the
     * constructor.
     */
    fun createTransactionScenario(
        transactionLoader: TransactionRepository,
        fullscreenController: NavigationController,
        tabNavigationController: TabNavigationController,
        paymentsAvailabilityConfig: PaymentsRestrictionProvider,
    ): DeeplinkScenario = TransactionDeeplinkHandler(
        transactionLoader = transactionLoader,
        fullscreenController = fullscreenController,
        tabNavigationController = tabNavigationController,
        paymentsAvailabilityConfig = paymentsAvailabilityConfig,
    )

    /**
     * Returns DashboardLinkHandler, fed the tab controller and the notification settings
     * availability use case.
     */
    fun createNotificationSettingsScenario(
        tabNavigationController: TabNavigationController,
        notificationSettingsAvailabilityUseCase: NotificationSettingsAvailabilityUseCase,
    ): DeeplinkScenario = DashboardLinkHandler(tabNavigationController, notificationSettingsAvailabilityUseCase)

    /**
     * Assembles the top-level handler and returns the concrete DeepLinkHandler rather than a
     * DeeplinkScenario. Three of its inputs come from this object: navigationScenarioProvider from
     * createNavigationScenarioProvider, and pushParser from createPushScenarioProvider.
     * deepLinkParser comes from createDeepLinkParser, which in turn needs the registry from
     * createDeepLinkProvider. Those must be built before this call.
     */
    fun createDeepLinkScenario(
        linkObserver: SchemeLinkProcessor,
        scope: AppScope,
        appAnalytics: AnalyticsTracker,
        navigationScenarioProvider: DeeplinkScenarioRouter,
        deepLinkParser: DeeplinkParser,
        pushParser: PushDeeplinkResolver,
    ): DeepLinkHandler {
        // pushParser and deepLinkParser are passed in a different order than this function
        // declares them. That is harmless, because each argument is bound by name.
        return DeepLinkHandler(
            linkObserver = linkObserver,
            scope = scope,
            appAnalytics = appAnalytics,
            navigationScenarioProvider = navigationScenarioProvider,
            pushParser = pushParser,
            deepLinkParser = deepLinkParser,
        )
    }

    /**
     * The second step of the parsing chain: it turns the NavigationScenarioRegistry from
     * createDeepLinkProvider into the parser that createDeepLinkScenario consumes.
     */
    fun createDeepLinkParser(deeplinkProvider: NavigationScenarioRegistry): DeeplinkParser = DeeplinkParser(
        deeplinkProvider = deeplinkProvider,
    )

    /**
     * The result is an TwoFactorAuthDeepLink, gated by paymentsAvailabilityConfig.
     */
    fun createPaymentsScenario(
        tabNavigationController: TabNavigationController,
        paymentsAvailabilityConfig: PaymentsRestrictionProvider,
    ): DeeplinkScenario = TwoFactorAuthDeepLink(tabNavigationController, paymentsAvailabilityConfig)

    /**
     * Named arguments tie the invite-friend availability use case and the tab controller to their
     * constructor slots.
     */
    fun createInviteFriendScenario(
        inviteFriendAvailabilityUseCase: InviteFriendAvailabilityUseCase,
        tabNavigationController: TabNavigationController,
    ): DeeplinkScenario = InviteFriendDeeplinkHandler(
        inviteFriendAvailabilityUseCase = inviteFriendAvailabilityUseCase,
        tabNavigationController = tabNavigationController,
    )

    /**
     * Returns CashierDeeplinkHandler. createPaymentsCashierScenario takes identical arguments but
     * returns CashierLinkHandler, so pick between them by the handler type wanted, not by
     * signature.
     */
    fun createCashierScenario(
        cashierLauncher: CashierLauncher,
        paymentsAvailabilityConfig: PaymentsRestrictionProvider,
    ): DeeplinkScenario = CashierDeeplinkHandler(cashierLauncher, paymentsAvailabilityConfig)

    /**
     * The cashback handler gets the tab controller and CashbackAvailability positionally.
     */
    fun createCashbackScenario(
        tabNavigationController: TabNavigationController,
        cashbackAvailabilityUseCase: CashbackAvailability,
    ): DeeplinkScenario = CashbackDeeplinkHandler(tabNavigationController, cashbackAvailabilityUseCase)

    /**
     * It takes the same map type as createNavigationScenarioProvider, so one scenario map can feed
     * both the registry on the parser path and the router. Since Map keys are unique, each String
     * maps to exactly one scenario.
     */
    fun createDeepLinkProvider(navigationScenarios: Map<String, @JvmSuppressWildcards DeeplinkScenario>): NavigationScenarioRegistry = NavigationScenarioRegistry(navigationScenarios)

    /**
     * The result is an AccountLinkHandler that reads the FeatureToggle directly instead
     * of an availability use case.
     */
    fun createFeatureToggleScenario(
        featureToggle: FeatureToggle,
        tabNavigationController: TabNavigationController,
    ): DeeplinkScenario = AccountLinkHandler(featureToggle, tabNavigationController)

    /**
     * SupportChatDeepLink receives a TradingGate in the availability slot, alongside the chat
     * launcher.
     */
    fun createSupportChatScenario(
        chatLauncher: SupportChatLauncher,
        supportAvailabilityUseCase: TradingGate,
    ): DeeplinkScenario = SupportChatDeepLink(chatLauncher, supportAvailabilityUseCase)

    /**
     * The tournament scenario is the widest here, with four dependencies: repository, tab
     * controller, time calculator and availability. All are bound by name.
     */
    fun createTournamentsScenario(
        tournamentRepository: CurrentTournamentStore,
        tabNavigationController: TabNavigationController,
        tournamentTimelineStatusHelper: TournamentTimeCalculator,
        tournamentsAvailabilityUseCase: TournamentAvailability,
    ): DeeplinkScenario = TournamentDeeplinkScenario(
        tournamentRepository = tournamentRepository,
        tabNavigationController = tabNavigationController,
        tournamentTimelineStatusHelper = tournamentTimelineStatusHelper,
        tournamentsAvailabilityUseCase = tournamentsAvailabilityUseCase,
    )

    /**
     * The only factory that takes an Android Context. It returns NotificationsDeeplinkHandler
     * together with the SystemSettingsLauncher.
     */
    fun createSystemSettingsScenario(
        context: Context,
        systemSettingsLauncher: SystemSettingsLauncher,
    ): DeeplinkScenario = NotificationsDeeplinkHandler(context, systemSettingsLauncher)

    /**
     * Returns DashboardDeeplinkHandler, with MarketAvailabilityChecker bound by name to
     * marketAvailabilityUseCase.
     */
    fun createMarketScenario(
        tabNavigationController: TabNavigationController,
        marketAvailabilityUseCase: MarketAvailabilityChecker,
    ): DeeplinkScenario = DashboardDeeplinkHandler(
        tabNavigationController = tabNavigationController,
        marketAvailabilityUseCase = marketAvailabilityUseCase,
    )

    /**
     * The stories handler uses the sheet and fullscreen controllers but no tab controller, plus
     * its availability checker.
     */
    fun createStoriesScenario(
        sheetController: SheetController,
        fullscreenController: NavigationController,
        storiesAvailabilityUseCase: StoriesAvailabilityChecker,
    ): DeeplinkScenario = StoriesLinkHandler(
        sheetController = sheetController,
        fullscreenController = fullscreenController,
        storiesAvailabilityUseCase = storiesAvailabilityUseCase,
    )

    /**
     * It has the same inputs as createCashierScenario, but the result is a CashierLinkHandler.
     */
    fun createPaymentsCashierScenario(
        cashierLauncher: CashierLauncher,
        paymentsAvailabilityConfig: PaymentsRestrictionProvider,
    ): DeeplinkScenario = CashierLinkHandler(cashierLauncher, paymentsAvailabilityConfig)
}
