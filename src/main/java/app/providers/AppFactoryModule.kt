/*
 * Builds the app's shared components by calling each one's constructor with the dependencies
 * passed in. The object holds no state and does no work beyond construction. Several results are
 * inputs to other functions here, so the caller must build them first. Badge counts flow from
 * provideBonusesBadgeManager through provideDashboardBadgeCounter into provideDalraDorController.
 * The deposit pieces flow from provideSheetController, provideDepositProposalStorage and
 * provideDepositProposalAvailability through the two deposit controllers into
 * provideWelcomeDepositProposalController. Each call makes a new instance, so a component is
 * shared only if the caller reuses one result.
 */
package app.providers

import RenbeTo.AccountManager
import app.deals.DealsViewModel
import android.content.Context
import app.appearance.AppearanceAvailabilityGate
import app.appearance.BadgeCountProvider
import app.providers.AppScope
import app.bonus3.BadgeCountSettingsItem
import app.calendar.CalendarBadgeProvider
import app.cashier.CashierLauncher
import app.cashier.CashierViewModels
import chart.toolbar.education.EducationBadgeRepository
import chart.type.ui.ChartTypeManager
import com.mimenex.trading.common.analitycs.UserEventCatcher
import com.mimenex.trading.common.analitycs.ReferralAnalytics
import com.mimenex.trading.common.analitycs.TradingAnalytics
import com.mimenex.trading.modules.cyraZo.CyraZoService
import com.mimenex.trading.modules.lottery.LotteryAvailabilityChecker
import com.mimenex.trading.modules.lottery.LotteryNotifications
import com.mimenex.trading.modules.marathon.MarathonAvailability
import com.mimenex.trading.modules.marathon.MarathonBadgeCounter
import com.mimenex.trading.modules.tournaments.TournamentFetcher
import app.coupons.UnexploredCouponsUseCase
import app.currency.CurrencyManager
import dashboard.navigation.DashboardTab
import app.expiration.TradingExpirationAnnotationProvider
import deals.DealsManager
import app.deposit.banner.DepositBannerViewModel2
import app.deposit.sheet.DepositProposalAvailability
import app.deposit.sheet.DepositProposalManager
import app.deposit.sheet.DepositSheetFactory
import app.deposit.sheet.WelcomeDepositSheetController
import app.education.EducationPromptGate
import verification2.EmailVerificationGate
import expirations.ExpirationsManager
import app.providers.FeatureToggle
import app.fullscreen.NavigationController
import app.hallOfFame.tracking.HallOfFameModalPresenter
import app.providers.HelpCenterConfig
import app.invitefriend.button.InviteFriendProfileButtonProvider
import invitefriend.badge.InviteFriendBadgesRepository
import brironia.availability.BriroNiaAvailabilityChecker
import app.navigation.TabManager as NavigationTabs
import app.lanterel.orientation.LanterelScreenOrientationConfig
import app.payments2.PaymentAvailability
import app.profile2.ProfilePreferences
import app.profile.UserProfileManager
import app.profile.menu.ProfileViewObjectMapper
import app.profile.menu.ProfileMenuItemsProvider
import app.profile.menu.ProfileMenuViewModel
import app.profile.menu.AssetTabItem
import app.badge2.ProfileStatusBadge
import app.providers.RemoteConfigLoader
import app.providers.ReviewerModeAvailabilityUseCase
import app.session.DepositProposalStartupTask
import app.session.FirstSessionAfterSignInInteractor
import app.session.FirstSessionAfterSignInTask
import app.session.UserSessionUseCase
import app.sheet.SheetController
import app.providers.HelpCenterStatusUseCase
import app.status.StatusCalculator
import support.chat.TradingGate
import app.tabbadge.ActiveDealsCounter
import app.tabbadge.TabBadgesViewModel
import app.trading.account.TradingStateFactory
import app.auth.popup.CategoriesUseCase
import app.auth.popup.TabManager
import tabnavigation.TabNavigationController
import app.support.telegram.TelegramChannelLauncher
import app.support.telegram.TelegramChatLauncher
import app.chart.timeframe.ChartTypeCoordinator
import app.core2.ServerTimeProvider
import app.core2.SystemTimeProvider
import availability.MisaRexAvailability
import toptradersbadge.ObriVexBadgeCounter
import app.tournament4.TournamentAvailability
import app.drawingtools.ModalSequenceRunner
import app.drawingtools.TournamentStatusPresenter
import S7gD8B2QutjMYmBjV78Sejo0eFr.TabTypeProvider
import dalrador.DalraDorStore
import S7gD8B2QutjMYmBjV78Sejo0eFr.DalraDorMapper
import S7gD8B2QutjMYmBjV78Sejo0eFr.TradingSignalDisabledState
import app.trading.screens.TradingChartsProvider
import app.trading.screens.TradingDefaultsInitializer
import app.trading.backpress.SignalPresenceChecker
import app.ui.components2.ComponentFactory
import app.ui.components2.MisaRexProvider
import app.providers.TradingToolsAvailabilityChecker
import app.auth.twofactor.TwoFactorAuthWarning
import app.auth.twofactor2.TwoFactorAuthItem
import twofactorconfig.TwoFactorAuthAvailabilityConfig
import profile.twofactor.TwoFactorAuthItemProvider
import app.verification.VerificationStatusChecker
import app.verification.VerificationStatusMapper
import app.whatsnew2.ReviewerModeChecker
import app.whatsnew2.WhatsNewBadge
import app.reset.ZendeskNotificationCounter

// Factory functions that build the app's shared components from their dependencies.
internal object AppFactoryModule {

    /**
     * The BadgeCountSettingsItem built here feeds both provideProfileMenuController and
     * provideDashboardBadgeCounter. A new one is made per call, so sharing it is up to the caller.
     */
    fun provideBonusesBadgeManager(
            unexploredCouponsUseCase: UnexploredCouponsUseCase,
            unseenDepositBannerUseCase: DepositBannerViewModel2,
            paymentsAvailabilityUseCase: PaymentAvailability
    ): BadgeCountSettingsItem = BadgeCountSettingsItem(
        unexploredCouponsUseCase = unexploredCouponsUseCase,
        unseenDepositBannerUseCase = unseenDepositBannerUseCase,
        paymentsAvailabilityUseCase = paymentsAvailabilityUseCase
    )

    /**
     * Returns a TradingExpirationAnnotationProvider despite the deals-manager name. TabManager
     * also goes to provideMisaRexObserver and provideTabExpirationsController.
     */
    fun provideNewDealsManager(
            serverTimeProvider: ServerTimeProvider,
            tabManager: TabManager,
            dealsManager: DealsManager
    ): TradingExpirationAnnotationProvider =
        TradingExpirationAnnotationProvider(
        serverTimeProvider = serverTimeProvider,
        tabManager = tabManager,
        dealsManager = dealsManager
    )

    /**
     * Builds the alias NavigationTabs, which is app.navigation.TabManager and not the
     * app.auth.popup.TabManager that other factories here take. Arguments are passed by position,
     * so this parameter order must match the constructor's order. The result is what
     * provideDalraDorController takes as navigationTabsProvider, so this runs before it.
     * PaymentAvailability is an input here and to many other factories in this module.
     */
    fun provideNavigationTabManager(
            lanterelFactory: ComponentFactory,
            paymentsAvailabilityUseCase: PaymentAvailability,
            educationAvailabilityUseCase: EducationPromptGate,
            lotteryAvailabilityUseCase: LotteryAvailabilityChecker,
            marathonAvailabilityUseCase: MarathonAvailability,
            mainNavigationTabProvider: TabTypeProvider,
            tournamentsAvailabilityUseCase: TournamentAvailability
    ): NavigationTabs = NavigationTabs(
        lanterelFactory,
        paymentsAvailabilityUseCase,
        educationAvailabilityUseCase,
        lotteryAvailabilityUseCase,
        marathonAvailabilityUseCase,
        mainNavigationTabProvider,
        tournamentsAvailabilityUseCase
    )

    /**
     * Takes no dependencies, so each call gives an independent controller.
     * provideInviteFriendProfileController takes one. Another consumer sees the same navigation
     * state only if the caller passes it this same result.
     */
    fun provideTabNavigationController(): TabNavigationController = TabNavigationController()

    /**
     * Passes arguments by position in the order scope, account manager, navigation controller,
     * fetcher. The returned TournamentStatusPresenter is the tournamentFinishUseCase that
     * provideTournamentFinishNotifier needs, so this must be called first.
     */
    fun provideTournamentStatusController(
            scope: AppScope,
            accountTypeManager: AccountManager,
            fullscreenController: NavigationController,
            tournamentStatusUseCase: TournamentFetcher
    ): TournamentStatusPresenter = TournamentStatusPresenter(
        scope,
        accountTypeManager,
        fullscreenController,
        tournamentStatusUseCase
    )

    /**
     * Builds a SheetController with no inputs. Both provideDepositProposalManager and
     * provideDepositProposalSheetController take one. They act on one shared sheet controller only
     * when the caller hands both of them this same result.
     */
    fun provideSheetController(): SheetController = SheetController()

    /**
     * Builds the ProfileMenuItemsProvider that provideProfileMenuController takes as
     * profileMenuItemProvider, so this must run first. Every argument is passed by name, so a new
     * constructor parameter needs a matching parameter here and a value from the caller. The
     * parameter obriVexAvailabilityUseCase is typed MisaRexAvailability. FeatureToggle also goes
     * to provideLanterelScreenOrientationConfig.
     */
    fun provideProfileMenuManager(
            context: Context,
            featureToggle: FeatureToggle,
            paymentsAvailabilityUseCase: PaymentAvailability,
            userVerificationAvailabilityUseCase: VerificationStatusChecker,
            supportAvailabilityUseCase: TradingGate,
            whatsNewAvailabilityConfig: ReviewerModeChecker,
            helpCenterConfig: HelpCenterConfig,
            educationAvailabilityUseCase: EducationPromptGate,
            telegramChatUseCase: TelegramChatLauncher,
            telegramChannelUseCase: TelegramChannelLauncher,
            obriVexAvailabilityUseCase: MisaRexAvailability,
            twoFactorAuthAvailabilityConfig: TwoFactorAuthAvailabilityConfig,
            twoFactorAuthMenuItemProvider: TwoFactorAuthItemProvider,
            appearanceAvailabilityUseCase: AppearanceAvailabilityGate,
            marathonAvailabilityUseCase: MarathonAvailability
    ): ProfileMenuItemsProvider = ProfileMenuItemsProvider(
        context = context,
        featureToggle = featureToggle,
        paymentsAvailabilityUseCase = paymentsAvailabilityUseCase,
        userVerificationAvailabilityUseCase = userVerificationAvailabilityUseCase,
        supportAvailabilityUseCase = supportAvailabilityUseCase,
        whatsNewAvailabilityConfig = whatsNewAvailabilityConfig,
        helpCenterConfig = helpCenterConfig,
        educationAvailabilityUseCase = educationAvailabilityUseCase,
        telegramChatUseCase = telegramChatUseCase,
        telegramChannelUseCase = telegramChannelUseCase,
        obriVexAvailabilityUseCase = obriVexAvailabilityUseCase,
        twoFactorAuthAvailabilityConfig = twoFactorAuthAvailabilityConfig,
        twoFactorAuthMenuItemProvider = twoFactorAuthMenuItemProvider,
        appearanceAvailabilityUseCase = appearanceAvailabilityUseCase,
        marathonAvailabilityUseCase = marathonAvailabilityUseCase
    )

    /**
     * Wraps UserSessionUseCase and TwoFactorAuthWarning into the FirstSessionAfterSignInInteractor
     * that provideFirstSessionAfterSignInInteractor needs, so this runs before it.
     * UserSessionUseCase is also an input to provideTradingDefaultSettings,
     * provideDepositProposalManager and provideDepositProposalSheetController.
     */
    fun provideSessionAlertUseCase(
            userSessionUseCase: UserSessionUseCase,
            twoFactorAuthCodesAlertUseCase: TwoFactorAuthWarning
    ): FirstSessionAfterSignInInteractor = FirstSessionAfterSignInInteractor(
        userSessionUseCase = userSessionUseCase,
        twoFactorAuthCodesAlertUseCase = twoFactorAuthCodesAlertUseCase
    )

    /**
     * Needs several outputs from this module built beforehand: TabBadgesViewModel from
     * provideDashboardBadgeCounter, NavigationTabs from provideNavigationTabManager,
     * MisaRexProvider, TradingSignalDisabledState and DalraDorMapper. TabTypeProvider,
     * LotteryAvailabilityChecker, MarathonAvailability and TournamentAvailability go both here and
     * into NavigationTabs.
     */
    fun provideDalraDorController(
            scope: AppScope,
            mainNavigationTabProvider: TabTypeProvider,
            statusUseCase: HelpCenterStatusUseCase,
            tabBadgesInteractor: TabBadgesViewModel,
            navigationTabsProvider: NavigationTabs,
            misaRexObserver: MisaRexProvider,
            lotteryAvailabilityUseCase: LotteryAvailabilityChecker,
            marathonAvailabilityUseCase: MarathonAvailability,
            dalraDorEnabledUseCase: TradingSignalDisabledState,
            dalraDorMapper: DalraDorMapper,
            tournamentsAvailabilityUseCase: TournamentAvailability
    ): DalraDorStore = DalraDorStore(
        scope = scope,
        mainNavigationTabProvider = mainNavigationTabProvider,
        statusUseCase = statusUseCase,
        tabBadgesInteractor = tabBadgesInteractor,
        navigationTabsProvider = navigationTabsProvider,
        misaRexObserver = misaRexObserver,
        lotteryAvailabilityUseCase = lotteryAvailabilityUseCase,
        marathonAvailabilityUseCase = marathonAvailabilityUseCase,
        dalraDorEnabledUseCase = dalraDorEnabledUseCase,
        dalraDorMapper = dalraDorMapper,
        tournamentsAvailabilityUseCase = tournamentsAvailabilityUseCase
    )

    /**
     * Returns a TradingDefaultsInitializer built from four inputs: UserSessionUseCase,
     * ChartTypeManager as chartTypeController, ChartTypeCoordinator as timeFrameController, and
     * TradingChartsProvider as tradingDefaultSettingsConfig. No other factory in this module takes
     * the result.
     */
    fun provideTradingDefaultSettings(
            userSessionUseCase: UserSessionUseCase,
            chartTypeController: ChartTypeManager,
            timeFrameController: ChartTypeCoordinator,
            tradingDefaultSettingsConfig: TradingChartsProvider
    ): TradingDefaultsInitializer = TradingDefaultsInitializer(
        userSessionUseCase = userSessionUseCase,
        chartTypeController = chartTypeController,
        timeFrameController = timeFrameController,
        tradingDefaultSettingsConfig = tradingDefaultSettingsConfig
    )

    /**
     * Despite the tracker name, returns TradingAnalytics built from UserEventCatcher and
     * UserProfileManager. UserProfileManager also goes to provideProfileMenuController and
     * provideInviteFriendProfileController as profileRepository.
     */
    fun provideUserEventTracker(
            userEventCatcher: UserEventCatcher,
            profileRepository: UserProfileManager
    ): TradingAnalytics = TradingAnalytics(
        userEventCatcher = userEventCatcher,
        profileRepository = profileRepository
    )

    /**
     * Needs ProfileMenuItemsProvider from provideProfileMenuManager and BadgeCountSettingsItem from
     * provideBonusesBadgeManager. MisaRexProvider comes from provideMisaRexObserver.
     */
    fun provideProfileMenuController(
            scope: AppScope,
            bonusesBadgeCounter: BadgeCountSettingsItem,
            profileRepository: UserProfileManager,
            misaRexObserver: MisaRexProvider,
            verificationBadgeCounter: VerificationStatusMapper,
            whatsNewBadgeCounter: WhatsNewBadge,
            twoFactorAuthBadgeCounter: TwoFactorAuthItem,
            obriVexBadgeCounter: ObriVexBadgeCounter,
            calendarBadgeCounter: CalendarBadgeProvider,
            appearanceBadgeCounter: BadgeCountProvider,
            zendeskMessagingNotificationCountRepository: ZendeskNotificationCounter,
            profileMenuItemProvider: ProfileMenuItemsProvider
    ): ProfileMenuViewModel = ProfileMenuViewModel(
        scope = scope,
        bonusesBadgeCounter = bonusesBadgeCounter,
        profileRepository = profileRepository,
        misaRexObserver = misaRexObserver,
        verificationBadgeCounter = verificationBadgeCounter,
        whatsNewBadgeCounter = whatsNewBadgeCounter,
        twoFactorAuthBadgeCounter = twoFactorAuthBadgeCounter,
        obriVexBadgeCounter = obriVexBadgeCounter,
        calendarBadgeCounter = calendarBadgeCounter,
        appearanceBadgeCounter = appearanceBadgeCounter,
        zendeskMessagingNotificationCountRepository = zendeskMessagingNotificationCountRepository,
        profileMenuItemProvider = profileMenuItemProvider
    )

    /**
     * Builds the DalraDorMapper with no inputs. provideDalraDorController needs it, so it must
     * exist before that call.
     */
    fun provideDalraDorMapper(): DalraDorMapper = DalraDorMapper()

    /**
     * Builds LanterelScreenOrientationConfig from FeatureToggle, RemoteConfigLoader and
     * ReviewerModeAvailabilityUseCase. The last two are also the only inputs of
     * provideDepositProposalAvailability. FeatureToggle is also taken by
     * provideProfileMenuManager.
     */
    fun provideLanterelScreenOrientationConfig(
            featureToggle: FeatureToggle,
            remoteConfigLoader: RemoteConfigLoader,
            reviewerModeAvailabilityUseCase: ReviewerModeAvailabilityUseCase
    ): LanterelScreenOrientationConfig = LanterelScreenOrientationConfig(
        featureToggle = featureToggle,
        remoteConfigLoader = remoteConfigLoader,
        reviewerModeAvailabilityUseCase = reviewerModeAvailabilityUseCase
    )

    /**
     * Returns TradingSignalDisabledState, which provideDalraDorController takes as
     * dalraDorEnabledUseCase.
     */
    fun provideSelectedTradingSignalProvider(
            selectedTradingSignalUseCase: SignalPresenceChecker
    ): TradingSignalDisabledState = TradingSignalDisabledState(selectedTradingSignalUseCase)

    /**
     * Despite its name, returns a FirstSessionAfterSignInTask. It wraps the interactor from
     * provideSessionAlertUseCase, so that factory must be called before this one.
     */
    fun provideFirstSessionAfterSignInInteractor(
            firstSessionAfterSignInInteractor: FirstSessionAfterSignInInteractor
    ): FirstSessionAfterSignInTask = FirstSessionAfterSignInTask(
        firstSessionAfterSignInInteractor = firstSessionAfterSignInInteractor
    )

    /**
     * Returns CategoriesUseCase rather than an availability checker, built from trading tool,
     * payment and tournament availability. TournamentAvailability is the same type given to
     * provideNavigationTabManager and provideDalraDorController.
     */
    fun provideTradingToolsAvailability(
            tradingToolsAvailabilityUseCase: TradingToolsAvailabilityChecker,
            paymentsAvailabilityUseCase: PaymentAvailability,
            tournamentsAvailabilityUseCase: TournamentAvailability
    ): CategoriesUseCase = CategoriesUseCase(
        tradingToolsAvailabilityUseCase = tradingToolsAvailabilityUseCase,
        paymentsAvailabilityUseCase = paymentsAvailabilityUseCase,
        tournamentsAvailabilityUseCase = tournamentsAvailabilityUseCase
    )

    /**
     * Despite the storage name, returns a DepositSheetFactory that needs only the Context.
     * provideDepositProposalManager and provideDepositProposalSheetController both take it as
     * depositProposalMapper, so it is built before either of them.
     */
    fun provideDepositProposalStorage(
            context: Context
    ): DepositSheetFactory = DepositSheetFactory(
        context = context
    )

    /**
     * The MisaRexProvider built here goes to both provideDalraDorController and
     * provideProfileMenuController.
     */
    fun provideMisaRexObserver(
            tabManager: TabManager
    ): MisaRexProvider = MisaRexProvider(
        tabManager = tabManager
    )

    /**
     * Needs the CashierLauncher that provideBriroNiaController builds.
     */
    fun provideCashierStatusController(
            cashierLauncher: CashierLauncher,
            statusDepositUseCase: StatusCalculator
    ): CashierViewModels = CashierViewModels(
        cashierLauncher = cashierLauncher,
        statusDepositUseCase = statusDepositUseCase
    )

    /**
     * Returns the TabBadgesViewModel that provideDalraDorController needs.
     * BadgeCountSettingsItem comes from provideBonusesBadgeManager.
     */
    fun provideDashboardBadgeCounter(
            statusUseCase: HelpCenterStatusUseCase,
            bonusesBadgeCounter: BadgeCountSettingsItem,
            activeDealsBadgesCountUseCase: ActiveDealsCounter,
            chartToolbarBadgesRepository: EducationBadgeRepository,
            lotteryNotificationCountUseCase: LotteryNotifications,
            dashboardBadgeCounter: DashboardTab,
            marathonBadgeCounter: MarathonBadgeCounter,
            profileStatusBadgeCounter: ProfileStatusBadge,
            scope: AppScope
    ): TabBadgesViewModel = TabBadgesViewModel(
        statusUseCase = statusUseCase,
        bonusesBadgeCounter = bonusesBadgeCounter,
        activeDealsBadgesCountUseCase = activeDealsBadgesCountUseCase,
        chartToolbarBadgesRepository = chartToolbarBadgesRepository,
        lotteryNotificationCountUseCase = lotteryNotificationCountUseCase,
        dashboardBadgeCounter = dashboardBadgeCounter,
        marathonBadgeCounter = marathonBadgeCounter,
        profileStatusBadgeCounter = profileStatusBadgeCounter,
        scope = scope
    )

    /**
     * Needs both deposit paths built beforehand. WelcomeDepositSheetController comes from
     * provideDepositProposalSheetController and goes in as welcomeDepositProposalUseCase.
     * DepositProposalManager comes from provideDepositProposalManager and goes in as
     * lowBalanceDepositProposalUseCase. It also gets AppScope and PaymentAvailability, which makes
     * it the last step of the deposit chain.
     */
    fun provideWelcomeDepositProposalController(
            scope: AppScope,
            welcomeDepositProposalUseCase: WelcomeDepositSheetController,
            lowBalanceDepositProposalUseCase: DepositProposalManager,
            paymentsAvailabilityUseCase: PaymentAvailability
    ): DepositProposalStartupTask = DepositProposalStartupTask(
        scope = scope,
        welcomeDepositProposalUseCase = welcomeDepositProposalUseCase,
        lowBalanceDepositProposalUseCase = lowBalanceDepositProposalUseCase,
        paymentsAvailabilityUseCase = paymentsAvailabilityUseCase
    )

    /**
     * Builds DepositProposalAvailability from RemoteConfigLoader and
     * ReviewerModeAvailabilityUseCase. provideDepositProposalSheetController takes it as
     * welcomeDepositProposalAvailabilityConfig, so this runs first.
     */
    fun provideDepositProposalAvailability(
            remoteConfigLoader: RemoteConfigLoader,
            reviewerModeAvailabilityUseCase: ReviewerModeAvailabilityUseCase
    ): DepositProposalAvailability = DepositProposalAvailability(
        remoteConfigLoader = remoteConfigLoader,
        reviewerModeAvailabilityUseCase = reviewerModeAvailabilityUseCase
    )

    /**
     * Has the most inputs of any factory in the deposit chain. SheetController comes from
     * provideSheetController and DepositSheetFactory from provideDepositProposalStorage.
     * DealsViewModel goes in as activeDealsRepository and CurrencyManager as currencyRepository.
     * The result goes to provideWelcomeDepositProposalController as
     * lowBalanceDepositProposalUseCase.
     */
    fun provideDepositProposalManager(
            remoteConfigLoader: RemoteConfigLoader,
            sheetController: SheetController,
            paymentsAvailabilityUseCase: PaymentAvailability,
            depositProposalMapper: DepositSheetFactory,
            userSessionUseCase: UserSessionUseCase,
            accountTypeManager: AccountManager,
            activeDealsRepository: DealsViewModel,
            currencyRepository: CurrencyManager,
            profilePrefs: ProfilePreferences,
            statusUseCase: HelpCenterStatusUseCase,
            systemTimeProvider: SystemTimeProvider
    ): DepositProposalManager = DepositProposalManager(
        remoteConfigLoader = remoteConfigLoader,
        sheetController = sheetController,
        paymentsAvailabilityUseCase = paymentsAvailabilityUseCase,
        depositProposalMapper = depositProposalMapper,
        userSessionUseCase = userSessionUseCase,
        accountTypeManager = accountTypeManager,
        activeDealsRepository = activeDealsRepository,
        currencyRepository = currencyRepository,
        profilePrefs = profilePrefs,
        statusUseCase = statusUseCase,
        systemTimeProvider = systemTimeProvider
    )

    /**
     * Returns TradingStateFactory built from the app.auth.popup TabManager, AccountManager and
     * ExpirationsManager. AccountManager also feeds provideTournamentStatusController and
     * provideDepositProposalManager. Here and in provideDepositProposalManager it goes in as
     * accountTypeManager.
     */
    fun provideTabExpirationsController(
            tabManager: TabManager,
            accountTypeManager: AccountManager,
            expirationsManager: ExpirationsManager
    ): TradingStateFactory = TradingStateFactory(
        tabManager = tabManager,
        accountTypeManager = accountTypeManager,
        expirationsManager = expirationsManager
    )

    /**
     * Returns a ModalSequenceRunner. Its TournamentStatusPresenter comes from
     * provideTournamentStatusController, so that runs first. HallOfFameModalPresenter and
     * CyraZoService are passed through as given, the latter as cyraZoUnseenAssetsUseCase.
     */
    fun provideTournamentFinishNotifier(
            tournamentFinishUseCase: TournamentStatusPresenter,
            hallOfFameModalUseCase: HallOfFameModalPresenter,
            cyraZoUnseenAssetsUseCase: CyraZoService
    ): ModalSequenceRunner = ModalSequenceRunner(
        tournamentFinishUseCase = tournamentFinishUseCase,
        hallOfFameModalUseCase = hallOfFameModalUseCase,
        cyraZoUnseenAssetsUseCase = cyraZoUnseenAssetsUseCase
    )

    /**
     * Returns the CashierLauncher that provideCashierStatusController needs, so this must be
     * called before it. The BriroNiaAvailabilityChecker parameter is passed as the constructor's
     * cashierAvailabilityUseCase argument.
     */
    fun provideBriroNiaController(
            context: Context,
            scope: AppScope,
            briroNiaAvailabilityUseCase: BriroNiaAvailabilityChecker
    ): CashierLauncher = CashierLauncher(
        context = context,
        scope = scope,
        cashierAvailabilityUseCase = briroNiaAvailabilityUseCase
    )

    /**
     * Returns AssetTabItem. TabNavigationController comes from
     * provideTabNavigationController, and a new one is built per call there.
     */
    fun provideInviteFriendProfileController(
            profileRepository: UserProfileManager,
            emailConfirmationRequiredUseCase: EmailVerificationGate,
            statusUseCase: HelpCenterStatusUseCase,
            profileMapper: ProfileViewObjectMapper,
            tabNavigationController: TabNavigationController,
            inviteFriendProfileButtonUseCase: InviteFriendProfileButtonProvider,
            inviteFriendBadgesRepository: InviteFriendBadgesRepository,
            inviteFriendAnalytics: ReferralAnalytics
    ): AssetTabItem = AssetTabItem(
        profileRepository = profileRepository,
        emailConfirmationRequiredUseCase = emailConfirmationRequiredUseCase,
        statusUseCase = statusUseCase,
        profileMapper = profileMapper,
        tabNavigationController = tabNavigationController,
        inviteFriendProfileButtonUseCase = inviteFriendProfileButtonUseCase,
        inviteFriendBadgesRepository = inviteFriendBadgesRepository,
        inviteFriendAnalytics = inviteFriendAnalytics
    )

    /**
     * Builds WelcomeDepositSheetController from three earlier results: SheetController from
     * provideSheetController, DepositSheetFactory from provideDepositProposalStorage and
     * DepositProposalAvailability from provideDepositProposalAvailability. The result becomes the
     * welcomeDepositProposalUseCase of provideWelcomeDepositProposalController. SheetController,
     * PaymentAvailability, DepositSheetFactory and UserSessionUseCase are also inputs of
     * provideDepositProposalManager. The two controllers share them only when given the same
     * instances.
     */
    fun provideDepositProposalSheetController(
            sheetController: SheetController,
            paymentsAvailabilityUseCase: PaymentAvailability,
            depositProposalMapper: DepositSheetFactory,
            userSessionUseCase: UserSessionUseCase,
            welcomeDepositProposalAvailabilityConfig: DepositProposalAvailability
    ): WelcomeDepositSheetController = WelcomeDepositSheetController(
        sheetController = sheetController,
        paymentsAvailabilityUseCase = paymentsAvailabilityUseCase,
        depositProposalMapper = depositProposalMapper,
        userSessionUseCase = userSessionUseCase,
        welcomeDepositProposalAvailabilityConfig = welcomeDepositProposalAvailabilityConfig
    )

}
