package app.providers

import android.content.Context
import app.auth2.SecuritySettingsLauncher as TwoFactorAuthLauncher
import app.providers.ChromeCustomTabController
import app.calendar.CalendarAvailabilityUseCase
import app.cashback.CashbackAvailability
import app.cashier.CashierLauncher
import app.providers.AppScope
import app.deeplink.AccountDeepLink
import app.deeplink.AccountScenario as AchievementsDeepLink
import app.deeplink.TwoFactorAuthDeepLink as AchievementsTransferDeepLink
import app.deeplink.AppReviewDeepLink
import app.deeplink.CalendarDeepLink as CalendarDeepLinkHandler
import app.deeplink.CashbackDeeplinkHandler
import app.deeplink.CashierDeeplinkHandler
import app.deeplink.CashierLinkHandler
import app.deeplink.DashboardDeeplinkHandler
import app.deeplink.DashboardLinkHandler
import app.deeplink.DeeplinkScenarioRouter as DeepLinkNavigationProvider
import app.deeplink.DeeplinkParser as DeepLinkParser
import app.deeplink.NavigationScenarioRegistry as DeepLinkProvider
import app.deeplink.PushDeeplinkResolver as DeepLinkPushProvider
import app.deeplink.DeeplinkScenario as DeepLinkScenario
import app.deeplink.DeepLinkHandler as DeeplinkScenarioRouter
import app.deeplink.HelpCenterDeeplinkHandler
import app.deeplink.InviteFriendDeeplinkHandler as InviteFriendDeepLink
import app.deeplink.MarathonDeeplinkHandler
import app.deeplink.LanteRelScenario as ModalScenario
import app.deeplink.NotificationsDeeplinkHandler
import app.deeplink.AccountLinkHandler as OrderHistoryDeeplinkHandler
import app.deeplink.PaymentsDeepLinkFallback
import app.deeplink.PushLinkScenario
import app.deeplink.SchemeLinkProcessor as SchemeLinkProvider
import app.deeplink.StoriesLinkHandler
import app.deeplink.SupportChatDeepLink
import app.deeplink.ObriVexDeeplinkHandler
import app.deeplink.TournamentDeeplinkScenario
import app.deeplink.DorveMexDeepLink
import app.deeplink.TransactionDeeplinkHandler
import app.deeplink.UserVerificationScenario
import app.deeplink.WebLinkHandler as WebLinkDeepLink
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
 * Every method builds a new instance on each call and the object keeps no state, so whether a
 * scenario is shared across links depends on how the caller scopes the result.
 */
internal object ScenarioFactory {

    fun createAccountScenario(tabNavigationController: TabNavigationController): DeepLinkScenario = AccountDeepLink(
        tabNavigationController,
    )

    /**
     * ReviewerModeChecker is written with its full package because app.auth2 has a type of the
     * same simple name, used in createPaymentsFallbackScenario. An import of either would clash
     * with the other.
     */
    fun createWhatsNewScenario(
        whatsNewInteractor: WhatsNewPostsManager,
        tabNavigationController: TabNavigationController,
        whatsNewAvailabilityConfig: app.whatsnew2.ReviewerModeChecker,
    ): DeepLinkScenario = WhatsNewScenario(
        whatsNewInteractor = whatsNewInteractor,
        tabNavigationController = tabNavigationController,
        whatsNewAvailabilityConfig = whatsNewAvailabilityConfig,
    )

    /**
     * The result is an AchievementsDeepLink, whatever the method name suggests. Callers
     * registering it get that handler.
     */
    fun createProfileScenario(tabNavigationController: TabNavigationController): DeepLinkScenario = AchievementsDeepLink(
        tabNavigationController,
    )

    /**
     * This and createPushScenarioProvider both take a PushNotificationRouter. This one also
     * applies the payments restriction, while the provider wraps the router alone.
     */
    fun createPushScenario(
        pushScenarioProvider: PushNotificationRouter,
        paymentsFeaturesConfig: PaymentsRestrictionProvider,
    ): DeepLinkScenario = PushLinkScenario(pushScenarioProvider, paymentsFeaturesConfig)

    fun createNavigationScenarioProvider(navigationScenarios: Map<String, @JvmSuppressWildcards DeepLinkScenario>): DeepLinkNavigationProvider = DeepLinkNavigationProvider(
        navigationScenarios = navigationScenarios,
    )

    /**
     * The URL host rewriter, custom tab controller and payments restriction are all required.
     * Named arguments keep them aligned with WebLinkDeepLink's parameters.
     */
    fun createWebLinkScenario(
        webLinkProofreader: UrlHostRewriter,
        chromeCustomTabController: ChromeCustomTabController,
        paymentsAvailabilityConfig: PaymentsRestrictionProvider,
        tabNavigationController: TabNavigationController,
    ): DeepLinkScenario = WebLinkDeepLink(
        webLinkProofreader = webLinkProofreader,
        chromeCustomTabController = chromeCustomTabController,
        paymentsAvailabilityConfig = paymentsAvailabilityConfig,
        tabNavigationController = tabNavigationController,
    )

    fun createAppReviewScenario(
        appReviewUseCase: AppReviewUseCase,
        appReviewLauncher: ReviewTrigger,
    ): DeepLinkScenario = AppReviewDeepLink(
        appReviewUseCase = appReviewUseCase,
        appReviewLauncher = appReviewLauncher,
    )

    /**
     * The controllers are renamed on the way in: the sheet controller becomes modalController and
     * the fullscreen one becomes congratulationController.
     */
    fun createModalScenario(
        tabNavigationController: TabNavigationController,
        sheetController: SheetController,
        fullscreenController: NavigationController,
    ): DeepLinkScenario = ModalScenario(
        tabNavigationController = tabNavigationController,
        sheetController = sheetController,
        fullscreenController = fullscreenController,
    )

    fun createPushScenarioProvider(pushScenarioProvider: PushNotificationRouter): DeepLinkPushProvider = DeepLinkPushProvider(
        pushScenarioProvider = pushScenarioProvider,
    )

    fun createHelpCenterScenario(helpCenterLauncher: HelpCenterLauncher): DeepLinkScenario = HelpCenterDeeplinkHandler(
        helpCenterLauncher,
    )

    fun createDorveMexScenario(
        sheetController: SheetController,
        dorveMexScreenUseCase: DorveMexScreenUseCase,
        dorveMexAvailabilityUseCase: DorveMexAvailability,
    ): DeepLinkScenario = DorveMexDeepLink(
        sheetController,
        dorveMexScreenUseCase,
        dorveMexAvailabilityUseCase,
    )

    /**
     * This takes app.auth2.ReviewerModeChecker, not the app.whatsnew2 one used for What's New. The
     * arguments are positional, in the order PaymentsDeepLinkFallback declares them.
     */
    fun createPaymentsFallbackScenario(
        twoFactorAuthLauncher: TwoFactorAuthLauncher,
        tabNavigationController: TabNavigationController,
        twoFactorAuthAvailabilityConfig: app.auth2.ReviewerModeChecker,
    ): DeepLinkScenario = PaymentsDeepLinkFallback(twoFactorAuthLauncher, tabNavigationController, twoFactorAuthAvailabilityConfig)

    fun createCalendarScenario(
        tabNavigationController: TabNavigationController,
        calendarAvailabilityUseCase: CalendarAvailabilityUseCase,
        calendarAnalytics: EconomicCalendarEvents,
    ): DeepLinkScenario = CalendarDeepLinkHandler(tabNavigationController, calendarAvailabilityUseCase, calendarAnalytics)

    fun createWebViewScenario(tabNavigationController: TabNavigationController): DeepLinkScenario = WebViewDeeplinkHandler(tabNavigationController)

    fun createMarathonScenario(tabNavigationController: TabNavigationController): DeepLinkScenario = MarathonDeeplinkHandler(tabNavigationController)

    fun createObriVexScenario(
        tabNavigationController: TabNavigationController,
        obriVexAvailabilityUseCase: MisaRexAvailability,
    ): DeepLinkScenario = ObriVexDeeplinkHandler(
        tabNavigationController,
        obriVexAvailabilityUseCase,
    )

    fun createUserVerificationScenario(
        userVerificationAvailabilityUseCase: VerificationStatusChecker,
        tabNavigationController: TabNavigationController,
    ): DeepLinkScenario = UserVerificationScenario(userVerificationAvailabilityUseCase, tabNavigationController)

    /**
     * The fullscreen NavigationController is passed as paymentDetailsDisplayer. Payment
     * restrictions are applied through paymentsAvailabilityConfig.
     */
    fun createTransactionScenario(
        transactionLoader: TransactionRepository,
        fullscreenController: NavigationController,
        tabNavigationController: TabNavigationController,
        paymentsAvailabilityConfig: PaymentsRestrictionProvider,
    ): DeepLinkScenario = TransactionDeeplinkHandler(
        transactionLoader = transactionLoader,
        fullscreenController = fullscreenController,
        tabNavigationController = tabNavigationController,
        paymentsAvailabilityConfig = paymentsAvailabilityConfig,
    )

    /**
     * The result is a DashboardLinkHandler, checked with the notification settings availability
     * use case.
     */
    fun createNotificationSettingsScenario(
        tabNavigationController: TabNavigationController,
        notificationSettingsAvailabilityUseCase: NotificationSettingsAvailabilityUseCase,
    ): DeepLinkScenario = DashboardLinkHandler(tabNavigationController, notificationSettingsAvailabilityUseCase)

    /**
     * The parameter order here differs from the named argument order below. Callers pass
     * pushParser last, and it reaches the router as pushProvider.
     */
    fun createDeepLinkScenario(
        linkObserver: SchemeLinkProvider,
        scope: AppScope,
        appAnalytics: AnalyticsTracker,
        navigationScenarioProvider: DeepLinkNavigationProvider,
        deepLinkParser: DeepLinkParser,
        pushParser: DeepLinkPushProvider,
    ): DeeplinkScenarioRouter {
        return DeeplinkScenarioRouter(
            linkObserver = linkObserver,
            scope = scope,
            appAnalytics = appAnalytics,
            navigationScenarioProvider = navigationScenarioProvider,
            pushParser = pushParser,
            deepLinkParser = deepLinkParser,
        )
    }

    fun createDeepLinkParser(deeplinkProvider: DeepLinkProvider): DeepLinkParser = DeepLinkParser(
        deeplinkProvider = deeplinkProvider,
    )

    /**
     * The result is an AchievementsTransferDeepLink, gated by paymentsAvailabilityConfig.
     */
    fun createPaymentsScenario(
        tabNavigationController: TabNavigationController,
        paymentsAvailabilityConfig: PaymentsRestrictionProvider,
    ): DeepLinkScenario = AchievementsTransferDeepLink(tabNavigationController, paymentsAvailabilityConfig)

    fun createInviteFriendScenario(
        inviteFriendAvailabilityUseCase: InviteFriendAvailabilityUseCase,
        tabNavigationController: TabNavigationController,
    ): DeepLinkScenario = InviteFriendDeepLink(
        inviteFriendAvailabilityUseCase = inviteFriendAvailabilityUseCase,
        tabNavigationController = tabNavigationController,
    )

    fun createCashierScenario(
        cashierLauncher: CashierLauncher,
        paymentsAvailabilityConfig: PaymentsRestrictionProvider,
    ): DeepLinkScenario = CashierDeeplinkHandler(cashierLauncher, paymentsAvailabilityConfig)

    fun createCashbackScenario(
        tabNavigationController: TabNavigationController,
        cashbackAvailabilityUseCase: CashbackAvailability,
    ): DeepLinkScenario = CashbackDeeplinkHandler(tabNavigationController, cashbackAvailabilityUseCase)

    /**
     * This takes the same annotated map type as createNavigationScenarioProvider, so both
     * providers can be fed one bound map. The annotation must stay on both, or the two signatures
     * stop agreeing.
     */
    fun createDeepLinkProvider(navigationScenarios: Map<String, @JvmSuppressWildcards DeepLinkScenario>): DeepLinkProvider = DeepLinkProvider(navigationScenarios)

    /**
     * The result is an OrderHistoryDeeplinkHandler that reads the FeatureToggle directly instead
     * of an availability use case.
     */
    fun createFeatureToggleScenario(
        featureToggle: FeatureToggle,
        tabNavigationController: TabNavigationController,
    ): DeepLinkScenario = OrderHistoryDeeplinkHandler(featureToggle, tabNavigationController)

    fun createSupportChatScenario(
        chatLauncher: SupportChatLauncher,
        supportAvailabilityUseCase: TradingGate,
    ): DeepLinkScenario = SupportChatDeepLink(chatLauncher, supportAvailabilityUseCase)

    fun createTournamentsScenario(
        tournamentRepository: CurrentTournamentStore,
        tabNavigationController: TabNavigationController,
        tournamentTimelineStatusHelper: TournamentTimeCalculator,
        tournamentsAvailabilityUseCase: TournamentAvailability,
    ): DeepLinkScenario = TournamentDeeplinkScenario(
        tournamentRepository = tournamentRepository,
        tabNavigationController = tabNavigationController,
        tournamentTimelineStatusHelper = tournamentTimelineStatusHelper,
        tournamentsAvailabilityUseCase = tournamentsAvailabilityUseCase,
    )

    /**
     * The result is a NotificationsDeeplinkHandler. It is the only scenario here that receives an
     * Android Context.
     */
    fun createSystemSettingsScenario(
        context: Context,
        systemSettingsLauncher: SystemSettingsLauncher,
    ): DeepLinkScenario = NotificationsDeeplinkHandler(context, systemSettingsLauncher)

    fun createMarketScenario(
        tabNavigationController: TabNavigationController,
        marketAvailabilityUseCase: MarketAvailabilityChecker,
    ): DeepLinkScenario = DashboardDeeplinkHandler(
        tabNavigationController = tabNavigationController,
        marketAvailabilityUseCase = marketAvailabilityUseCase,
    )

    fun createStoriesScenario(
        sheetController: SheetController,
        fullscreenController: NavigationController,
        storiesAvailabilityUseCase: StoriesAvailabilityChecker,
    ): DeepLinkScenario = StoriesLinkHandler(
        sheetController = sheetController,
        fullscreenController = fullscreenController,
        storiesAvailabilityUseCase = storiesAvailabilityUseCase,
    )

    /**
     * This takes the same two inputs as createCashierScenario but builds a CashierLinkHandler
     * rather than a CashierDeeplinkHandler. The two methods are not interchangeable.
     */
    fun createPaymentsCashierScenario(
        cashierLauncher: CashierLauncher,
        paymentsAvailabilityConfig: PaymentsRestrictionProvider,
    ): DeepLinkScenario = CashierLinkHandler(cashierLauncher, paymentsAvailabilityConfig)
}
