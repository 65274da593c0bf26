/*
 * Builds the screens' presenters and gives fragments and popup holders their dependencies, all
 * taken from the root component and its graph. viewModelFactoryHolderOf assembles one holder per
 * root component with two maps. One holds providers keyed by view model class, for view models
 * without screen arguments; the other holds assisted factories keyed by factory interface, for
 * those that take arguments. Fragments, several presenters and the Koin module in KoinViewModels
 * all use that holder. Presenters are new on every call, and the three chart presenters also pass
 * through injectChartMembers before they are returned.
 */
package app.injection

import BravaRel.CashbackDashboardViewModel
import E8y1hj8mPlafT4Fz65HTbLueOf.CalendarViewModel
import MideRo.ConnectionErrorViewModel
import NorraRia.BonusPopupViewHolder
import NorraRia.CyraZoPopup
import app.appearance.AppearanceViewModel
import app.calendar.CalendarNewsType
import app.calendar.sidebar.CalendarSidebarViewModel
import app.calendar2.CalendarEntityDetailsViewModel
import app.calnodor.limit.CalnoDorLimitViewModel
import app.cyrazo.banner.CyraZoAssetBannerViewModel
import app.cyrazo.banner.CyraZoBannerViewModel
import app.dashboard.more2.SeldaNixViewModel
import app.di.wallet.RateAppViewModel
import app.flow2.LotteryViewModel
import app.lanterel.LanterelBalanceViewModel
import app.lottery.rules.DortaVioViewModel
import app.lottery.ticketgroups.LotteryTicketGroupsViewModel
import app.marathon.leaderboard.MarathonStageViewModel
import app.marathon.stage.MarathonLootboxesViewModel
import app.marathon2.MarathonViewModel2
import app.market.MarketViewModel
import app.market.history.MarketHistoryViewModel
import app.messaging.factory.ProfileStatusToolbarViewModel
import app.notifications.settings.NotificationSettingsViewModel
import app.profilemenu.ProfileMenuViewModel
import app.session.inject.RealBalanceMenuItemViewModel
import app.settings.SettingsViewModel
import app.state.RaltaRoViewModel
import app.text.styling.TextSource
import app.trading.calendar.CalendarPreviewViewModel
import app.trading.chart.TradingChartViewModel
import calderia.CaldeRiaInfoViewModel
import calendar.economic.EconomicCalendarViewModel
import cashback.flow.CashbackViewModel
import chart.type.ui.ChartTypeViewModel
import com.mimenex.trading.models.deals.limit.CalnoDorLimitInfoFragment
import com.mimenex.trading.modules.appearance.AppearanceFragment
import com.mimenex.trading.modules.authorization.signup.SignUpBlockFragment
import com.mimenex.trading.modules.balance.BalanceScreenPresenter
import com.mimenex.trading.modules.balance.transactions.detail.TransactionDetailPresenter
import com.mimenex.trading.modules.balance.transactions.processing.TransactionProcessingAlertPresenter
import com.mimenex.trading.modules.bonuses.BonusListPresenter
import com.mimenex.trading.modules.bonuses.detail.BonusDetailPresenter
import com.mimenex.trading.modules.bonuses.detail.DeclensionBonusPresenter
import com.mimenex.trading.modules.bonuses.welcomebonus.WelcomeBonusPresenter
import com.mimenex.trading.modules.brironia.ralsaLor.RalsaLorPresenter
import com.mimenex.trading.modules.calendar.entityDetails.CalendarEntityDetailsFragment
import com.mimenex.trading.modules.calendar.main.CalendarFragment
import com.mimenex.trading.modules.calendar.preview.CalendarPreviewFragment
import com.mimenex.trading.modules.calendar.systemCalendar.SystemCalendarFragment
import com.mimenex.trading.modules.cashback.main.CashbackFragment
import com.mimenex.trading.modules.cashier.CashierActivityPresenter
import com.mimenex.trading.modules.cashier.CashierFragmentPresenter
import com.mimenex.trading.modules.contacts.ContactsPresenter
import com.mimenex.trading.modules.cyraZo.bottomsheet.CyraZoFragment
import com.mimenex.trading.modules.cyraZo.info.IxdaRexFragment
import com.mimenex.trading.modules.cyraZo.info.IxdaRexScreen
import com.mimenex.trading.modules.cyraZo.info.IxdaRexViewModel
import com.mimenex.trading.modules.dashboard.main.DashboardFragment
import com.mimenex.trading.modules.dashboard.more.SeldaNixFragment
import com.mimenex.trading.modules.dashboard.profileMenu.ProfileMenuFragment
import com.mimenex.trading.modules.dashboard.settings.SettingsFragment
import com.mimenex.trading.modules.deals.TradesPresenter
import com.mimenex.trading.modules.deals.detail.DealDetailPresenter
import com.mimenex.trading.modules.drt.chart.DrtChartPresenter
import com.mimenex.trading.modules.drt.chart.overtop.DrtOvertopChartSurfacePresenter
import com.mimenex.trading.modules.education.article.EducationArticlePresenter
import com.mimenex.trading.modules.education.articles.EducationArticlesPresenter
import com.mimenex.trading.modules.education.chapters.EducationChaptersPresenter
import com.mimenex.trading.modules.invitefriend.bait.InviteFriendBaitPresenter
import com.mimenex.trading.modules.invitefriend.guide.InviteFriendGuidePresenter
import com.mimenex.trading.modules.invitefriend.reward.InviteFriendRewardPresenter
import com.mimenex.trading.modules.invitefriend.screen.InviteFriendPresenter
import com.mimenex.trading.modules.invitefriend.screen.referral.security.InviteFriendSecurityCheckInfoPresenter
import com.mimenex.trading.modules.invitefriend.screen.referrer.help.InviteFriendStatHelpPresenter
import com.mimenex.trading.modules.lanterel.elleLor.restriction.ElleLorRestrictionPresenter
import com.mimenex.trading.modules.lanterel.main.ComposeLanterelFragment
import com.mimenex.trading.modules.lottery.LotteryTicketType
import com.mimenex.trading.modules.lottery.guide.LotteryGuideFragment
import com.mimenex.trading.modules.lottery.main.LotteryFragment
import com.mimenex.trading.modules.lottery.rules.DortaVioFragment
import com.mimenex.trading.modules.lottery.ticketGroups.LotteryTicketGroupsFragment
import com.mimenex.trading.modules.lottery.tickets.RaltaRoFragment
import com.mimenex.trading.modules.marathon.leaderboard.MarathonLeaderboardFragment
import com.mimenex.trading.modules.marathon.lootboxes.info.CaldeRiaInfoFragment
import com.mimenex.trading.modules.marathon.lootboxes.main.MarathonLootboxesFragment
import com.mimenex.trading.modules.marathon.lootboxes.prize.CaldeRiaPrizeFragment
import com.mimenex.trading.modules.marathon.main.MarathonFragment
import com.mimenex.trading.modules.market.history.MarketHistoryFragment
import com.mimenex.trading.modules.market.info.MarketInfoFragment
import com.mimenex.trading.modules.market.main.MarketFragment
import com.mimenex.trading.modules.navigation.tab.NavigationHolderPresenter
import com.mimenex.trading.modules.notifications.settings.NotificationSettingsFragment
import com.mimenex.trading.modules.obrivex.ObriVexPresenter
import com.mimenex.trading.modules.obrivex.hallOfFame.bottomSheets.HallOfFameReachedPresenter
import com.mimenex.trading.modules.obrivex.hallOfFame.screen.HallOfFamePresenter
import com.mimenex.trading.modules.payment.status.PaymentStatusPresenter
import com.mimenex.trading.modules.paywall.VipPaywallPresenter
import com.mimenex.trading.modules.paywall.gotomainapp.GoToMainAppPaywallPresenter
import com.mimenex.trading.modules.paywall.processing.ProcessingDepositPresenter
import com.mimenex.trading.modules.profile.ProfilePresenter
import com.mimenex.trading.modules.profile.auth.alert.TwoFactorAuthCodesAlertPresenter
import com.mimenex.trading.modules.profile.confirmation.EmailConfirmationPresenter
import com.mimenex.trading.modules.profile.deletion.ProfileDeletionPresenter
import com.mimenex.trading.modules.profile.deletion.button.DeleteProfileButtonPresenter
import com.mimenex.trading.modules.profile.deletion.money.MoneyLeftPresenter
import com.mimenex.trading.modules.profile.edit.ProfileEditingPresenter
import com.mimenex.trading.modules.profile.logout.LogoutPresenter
import com.mimenex.trading.modules.profile.status.main.ProfileStatusFragment
import com.mimenex.trading.modules.stories.button.StoriesButtonPresenter
import com.mimenex.trading.modules.stories.list.StoriesListFragment
import com.mimenex.trading.modules.stories.story.StoryPresenter
import com.mimenex.trading.modules.stories.viewer.StoriesPresenter
import com.mimenex.trading.modules.support.callback.QuaveVikPresenter
import com.mimenex.trading.modules.tournaments.card.TournamentCardPresenter
import com.mimenex.trading.modules.tournaments.finish.TournamentFinishPresenter
import com.mimenex.trading.modules.tournaments.leaderboard.TournamentLeaderboardViewPresenter
import com.mimenex.trading.modules.tournaments.menu.TournamentsMenuPresenter
import com.mimenex.trading.modules.tournaments.participation.TournamentParticipationPresenter
import com.mimenex.trading.modules.tournaments.rebuy.TournamentRebuyPresenter
import com.mimenex.trading.modules.tournaments.registration.TournamentRegistrationPresenter
import com.mimenex.trading.modules.trading.NotEnoughMoneyPresenter
import com.mimenex.trading.modules.trading.TradingPresenter
import com.mimenex.trading.modules.trading.accounts.presentation.AccountsPresenter
import com.mimenex.trading.modules.trading.assets.AssetsFragment
import com.mimenex.trading.modules.trading.assets.AssetsPresenter
import com.mimenex.trading.modules.trading.bin.AlveVoPresenter
import com.mimenex.trading.modules.trading.bin.charts.BinChartPresenter
import com.mimenex.trading.modules.trading.charts.ChartFragment
import com.mimenex.trading.modules.trading.charts.ChartPresenter
import com.mimenex.trading.modules.trading.charts.ChartPresenterMembersInjector
import com.mimenex.trading.modules.trading.bin.charts.active.investment.ActiveInvestmentPresenter
import com.mimenex.trading.modules.trading.bin.charts.overtop.BinOvertopChartSurfacePresenter
import com.mimenex.trading.modules.trading.bin.charts.overtop.CfdOvertopChartSurfacePresenter
import com.mimenex.trading.modules.trading.bin.charts.tournamenttimer.TournamentTimerPresenter
import com.mimenex.trading.modules.trading.bin.expiration.selector.ExpirationPresenter
import com.mimenex.trading.modules.trading.bin.investment.InvestmentPresenter
import com.mimenex.trading.modules.trading.cfd.CfdDealsPresenter
import com.mimenex.trading.modules.trading.cfd.chart.CfdChartPresenter
import com.mimenex.trading.modules.trading.charts.chartType.ChartTypeFragment
import com.mimenex.trading.modules.trading.charts.indicators.IndicatorsPresenter
import com.mimenex.trading.modules.trading.charts.indicators.settings.IndicatorSettingsPresenter
import com.mimenex.trading.modules.trading.charts.timeframe.TimeFramePresenter
import com.mimenex.trading.modules.trading.deposit.proposal.DepositProposalPresenter
import com.mimenex.trading.modules.trading.drawing.DrawingToolsPresenter
import com.mimenex.trading.modules.trading.drawing.deletion.DrawingToolsDeletionPresenter
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsSettingsPresenter
import com.mimenex.trading.modules.trading.lanterel.LanterelPresenter
import com.mimenex.trading.modules.trading.lanterel.platform.TradingPlatformPresenter
import com.mimenex.trading.modules.trading.lanterel.upgradestatus.UpgradeStatusPresenter
import com.mimenex.trading.modules.trading.popups.PopupsContainerPresenter
import com.mimenex.trading.modules.trading.signals.description.DorveMexDescriptionPresenter
import com.mimenex.trading.modules.trading.signals.screen.DorveMexPresenter
import com.mimenex.trading.modules.trading.signals.snackbar.TradingSignalSnackbarPresenter
import com.mimenex.trading.modules.trading.signals.unavailable.DorveMexUnavailablePresenter
import com.mimenex.trading.modules.trading.toolbar.TradingToolbarPresenter
import com.mimenex.trading.modules.trading.toolbar.components.balance.CurrentAccountPresenter
import com.mimenex.trading.modules.trading.toolbar.components.chart.settings.ChartSettingsPresenter
import com.mimenex.trading.modules.trading.toolbar.components.deposit.DepositToolbarPresenter
import com.mimenex.trading.modules.trading.tournaments.rebuy.RebuyBannerPresenter
import com.mimenex.trading.modules.verification.VerificationPresenter
import com.mimenex.trading.modules.verification.failed.FailedVerificationPresenter
import com.mimenex.trading.modules.whatsnew.post.WhatsNewPostPresenter
import com.mimenex.trading.modules.whatsnew.previews.WhatsNewPostPreviewsPresenter
import dallaRo.LanteRelViewModel
import dashboard.whatsnew.PostFeedListener
import drawingtools.editor.DrawingToolEditorViewModel
import inappupdate.InAppUpdateViewModel
import lanterel.accountpanel.AccountPanelViewModel
import lanterel.ellelor.ElleLorViewModel
import lottery.guide2.LotteryGuideViewModel
import marketinfo2.MarketInfoViewModel
import pririTra.ProfileInfoViewModel
import prize.CaldeRiaPrizeViewModel
import profilestatus.main.ProfileStatusViewModel
import stories.StoriesViewModel
import system.calendar.state.SystemCalendarInfoStatus
import systemcalendar.SystemCalendarViewModel
import trading.deal.TradePanelViewModel
import androidx.lifecycle.ViewModel
import dagger.internal.Provider
import viewmodel.factory.AssistedFactory
import viewmodel.factory.ViewModelFactory
import viewmodel.factory.ViewModelFactoryHolder

/** The builder of the screens' component, taken from the root component. */
fun TournamentCertificateSource.screenBuilder(): ScreenComponent.Builder =
    ScreenComponentImpl.Builder(this as TradingComponent)

/** The view model factory holder the fragments get: one for the root component. */
internal val TradingComponent.viewModelFactoryHolder: ViewModelFactoryHolder
    get() = scoped(ViewModelFactoryHolder::class.java) { viewModelFactoryHolderOf(this) }

/**
 * Runs inside the scoped lookup. The maps, the Provider lambdas and the anonymous factories are
 * created once per holder, while each Provider call or create call builds a new view model.
 */
private fun viewModelFactoryHolderOf(root: TradingComponent): ViewModelFactoryHolder {
    // Captured once. Every provider and factory below reads its bindings from this graph when it
    // runs, and root members such as serverTimeProvider are read from root at that time. Classes
    // with the same simple name from different packages, such as the three DashboardViewModel and
    // the two TradingPanelViewModel, are distinct keys. A key repeated in mapOf would keep only
    // its last entry.
    val graph = root.graph
    // A new view model on every request, keyed by its class.
    val viewModelProviders: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        InAppUpdateViewModel::class.java to Provider { InAppUpdateViewModel(graph.inAppUpdateMapper, graph.inAppUpdateCardUseCase, graph.appUpdateResultHandler) },
        ProfileStatusViewModel::class.java to Provider { ProfileStatusViewModel(graph.profileStatusViewMapper, root.userProfileManager, graph.paymentAvailability, graph.tradingAccessGate, root.statusViewModel, graph.statusCalculator, graph.cashbackProvider, graph.cashierLauncher, graph.sheetController, graph.profileStatusAnalytics) },
        LotteryGuideViewModel::class.java to Provider { LotteryGuideViewModel(graph.lotteryGuideMapper, graph.lotteryUseCase) },
        StoriesViewModel::class.java to Provider { StoriesViewModel(graph.storiesListUiStateMapper, graph.storyFeedViewModel, graph.storyAnalytics, graph.navigationController) },
        MarathonViewModel2::class.java to Provider { MarathonViewModel2(graph.marathonStateFactory, root.serverTimeProvider, graph.marathonViewModel, graph.webHostUrlOpener, graph.marathonInfoProvider, graph.tabNavigator, graph.sheetController, graph.marathonEventFlowProvider, graph.tournamentAnalytics) },
        app.dashboard2.DashboardViewModel::class.java to Provider { app.dashboard2.DashboardViewModel(graph.dalsaTraMapper, graph.tabNavigator, graph.dalsaTraSource, graph.dashboardAnalyticsTracker) },
        DortaVioViewModel::class.java to Provider { DortaVioViewModel(graph.dortaVioMapper, graph.lotteryUseCase) },
        LotteryTicketGroupsViewModel::class.java to Provider { LotteryTicketGroupsViewModel(graph.lotteryTicketGroupsMapper, root.serverTimeProvider, graph.lotteryUseCase, graph.tabNavigator) },
        AppearanceViewModel::class.java to Provider { AppearanceViewModel(graph.appearanceMapper, root.statusViewModel, graph.cashierViewModels, graph.appearanceUnseenBadge, graph.appIconManager) },
        app.trading.panel.TradingPanelViewModel::class.java to Provider { app.trading.panel.TradingPanelViewModel(graph.drtTradingPanelMapper, graph.assetTabItem2, graph.assetPanelFlowHolder, graph.investmentPanelPresenter, graph.expirationPanelViewModel, graph.drtDealButtonMapper, graph.investmentAmountController, graph.expirationSelector, graph.sheetController, graph.userVerificationController, graph.tradingAssetEvents, graph.drtDealPlacer, graph.navigationController, graph.lotteryUseCase, graph.marathonViewModel, graph.tabManager, root.accountManager) },
        TradingChartViewModel::class.java to Provider { TradingChartViewModel(graph.alnoTixMapper, graph.sheetController, graph.tradingStateFactory, graph.elleLorUseCase, graph.assetTabAvailabilityChecker, graph.balanceSwitcher) },
        NotificationSettingsViewModel::class.java to Provider { NotificationSettingsViewModel(graph.notificationSettingsMapper, graph.unseenNotificationSettingsUseCase, graph.profileInteractor2, graph.newsSubscription, graph.systemSettingsLauncher, graph.notificationStatus) },
        SettingsViewModel::class.java to Provider { SettingsViewModel(graph.settingsMenuBuilder, graph.tabNavigator, graph.twoFactorAuthStatusStore, graph.securitySettingsLauncher, graph.userVerificationTracker, graph.dealsNavigator, graph.profileAnalytics, graph.reviewerModeChecker22, graph.verificationStatusChecker, graph.notificationSettingsAvailabilityUseCase, graph.appearanceAvailabilityGate, graph.settingsNavItem) },
        ProfileStatusToolbarViewModel::class.java to Provider { ProfileStatusToolbarViewModel(graph.profileStatusToolbarMapper, graph.supportChatLauncher, root.userProfileManager, graph.profileStatusBadge, graph.tradingGate, graph.tabNavigator, graph.profileStatusAnalytics) },
        MarathonStageViewModel::class.java to Provider { MarathonStageViewModel(graph.marathonLeaderboardMapper, root.serverTimeProvider, root.systemTimeProvider, graph.marathonViewModel, graph.marathonEventFlowProvider) },
        CalnoDorLimitViewModel::class.java to Provider { CalnoDorLimitViewModel(graph.limitCalnoDorAnalyticsTracker, graph.sheetController, graph.cashierLauncher) },
        app.inject.DashboardViewModel::class.java to Provider { app.inject.DashboardViewModel(graph.dashboardUiStateMapper, graph.tabNavigator, graph.inAppUpdateViewModel, graph.storiesAvailabilityChecker, graph.paymentAvailability, graph.tradingAccessGate, graph.tournamentAvailability, graph.marketAvailabilityChecker, graph.inviteFriendAvailabilityUseCase, graph.rateAppPolicy, graph.cyraZoEligibility, graph.inviteFriendBadgesRepository, graph.reviewerModeChecker2, graph.dashboardTab, graph.dashboardAnalyticsTracker, graph.cashbackAvailability) },
        LanterelBalanceViewModel::class.java to Provider { LanterelBalanceViewModel(graph.lanterelUiStateMapper, graph.tradingStateFactory, graph.selectedToolTracker, graph.assetPollerRegistry) },
        SeldaNixViewModel::class.java to Provider { SeldaNixViewModel(graph.seldaNixMapper, graph.paymentAvailability, graph.misaRexAvailability2, graph.tabNavigator, graph.dashboardTab, graph.economicCalendarEvents, graph.dashboardAnalyticsTracker) },
        ProfileMenuViewModel::class.java to Provider { ProfileMenuViewModel(graph.profileMenu, graph.tabNavigator, graph.telegramChatLauncher, graph.navigationController, graph.legalDocumentsCommand, graph.telegramChannelLauncher, root.helpCenterLauncher, root.analyticsTracker, graph.supportChatLauncher, graph.tradingGate, graph.paymentAvailability, root.userProfileManager, root.featureFlags, root.helpCenterLocaleManager, graph.profileMenuBadges, graph.profileAnalytics) },
        RateAppViewModel::class.java to Provider { RateAppViewModel(graph.rateAppWidgetStateMapper, graph.rateAppPolicy, graph.reviewTrigger, graph.rateAppAnalytics) },
        LotteryViewModel::class.java to Provider { LotteryViewModel(graph.lotteryScreenMapper, root.serverTimeProvider, graph.lotteryUseCase, graph.lotteryWebLauncher, graph.cashierLauncher, graph.tabNavigator, graph.lotteryEvents) },
        CalendarSidebarViewModel::class.java to Provider { CalendarSidebarViewModel(graph.cryptoStateMapper, graph.calendarPostsUseCase, graph.cashierLauncher, graph.tabNavigator, graph.economicCalendarEvents) },
        MarketViewModel::class.java to Provider { MarketViewModel(graph.marketItemsMapper, graph.tabNavigator, graph.dalsaTraSource, graph.marketBenefits, graph.marketPresenter, graph.sheetController, graph.marketAnalytics) },
        MarketHistoryViewModel::class.java to Provider { MarketHistoryViewModel(graph.marketHistoryMapper, graph.marketHistoryUseCase, graph.marketAnalytics) },
        trading.panel.TradingPanelViewModel::class.java to Provider { trading.panel.TradingPanelViewModel(graph.tradeStateMapper, graph.tradingStateFactory, graph.panelEnabledUseCase, graph.investmentAmountController, graph.riskFreeTradesUseCase, graph.expirationTracker, graph.signalPresenceChecker, graph.sheetController, graph.userVerificationController, graph.lotteryUseCase, graph.marathonViewModel) },
        TradePanelViewModel::class.java to Provider { TradePanelViewModel(graph.tradePanelUiStateMapper, graph.tradingStateFactory, graph.panelEnabledUseCase, graph.investmentAmountController, graph.tradingSignalController, graph.drtDealTracker, graph.tradeTimerSelector, graph.dealDispatcher, root.accountManager, graph.calnoDorLimitManager, graph.riskFreeTradesUseCase, graph.sheetController, graph.navigationController) },
        MarketInfoViewModel::class.java to Provider { MarketInfoViewModel(graph.marketInfoPresenter, graph.dalsaTraSource) },
        ConnectionErrorViewModel::class.java to Provider { ConnectionErrorViewModel(graph.connectionErrorPanelStateMapper, graph.combinedLoadingState, graph.loadingFailedAnalytics, root.clickStreamMetricReporter) },
        ElleLorViewModel::class.java to Provider { ElleLorViewModel(graph.elleLorMapper, root.serverTimeProvider, graph.sheetController, graph.tradingAssetEvents, root.assetsByToolStore, graph.assetTabsUseCase, graph.currentAssetTabUseCase, graph.expirationTracker, root.accountManager, graph.assetTabAvailability, graph.assetSelectionHandler, root.availableTradingTools) },
        AccountPanelViewModel::class.java to Provider { AccountPanelViewModel(graph.accountPanelMapper, graph.signalPresenceChecker, graph.tradingAccessGate, root.statusViewModel, root.accountManager, graph.tournamentSyncController2, graph.navigationController, graph.sheetController) },
        ProfileInfoViewModel::class.java to Provider { ProfileInfoViewModel(graph.profileInfoMapper, graph.tabNavigator, graph.profileInfoInteractor, graph.profileStatusController) },
        dashboard.DashboardViewModel::class.java to Provider { dashboard.DashboardViewModel(graph.dashboardStatusMapper, root.statusViewModel, graph.tabNavigator, graph.dashboardAnalyticsTracker) },
        PostFeedListener::class.java to Provider { PostFeedListener(graph.dashboardWhatsNewMapper, graph.whatsNewUseCase, graph.whatsNewBadge, graph.unseenPostsCounter, graph.tabNavigator, graph.whatsNewAnalytics, graph.dashboardAnalyticsTracker) },
        DrawingToolEditorViewModel::class.java to Provider { DrawingToolEditorViewModel(graph.drawingToolsPanelUiStateMapper, graph.drawingToolEditorStore, graph.drawingToolSettingsController, graph.drawingToolSync, graph.drawingToolsAnalytics) },
        CashbackDashboardViewModel::class.java to Provider { CashbackDashboardViewModel(graph.cashbackItemPresenter, root.serverTimeProvider, graph.cashbackProvider, graph.cashbackAvailability, graph.cashbackBadgeProvider, graph.tabNavigator, graph.dailyCashbackEvents) },
        EconomicCalendarViewModel::class.java to Provider { EconomicCalendarViewModel(graph.economicUiStateMapper, graph.calendarDates, graph.calendarEventsSettings, graph.economicCalendarPager, graph.sheetController, graph.calendarNewsStrings, graph.tabNavigator, graph.economicCalendarEvents) },
        LanteRelViewModel::class.java to Provider { LanteRelViewModel(graph.lanterelToolbarMapper, graph.supportVisibility, graph.ralsaLorAvailabilityChecker, graph.signalPresenceChecker, graph.paymentAvailabilityImpl, root.accountManager, graph.currentTournamentStore, graph.storiesAvailabilityChecker, graph.storyFeedViewModel, graph.paymentRepository, graph.paymentAnalytics, graph.navigationController, graph.sheetController, graph.cashierLauncher, graph.restrictionChecker) },
        ChartTypeViewModel::class.java to Provider { ChartTypeViewModel(graph.melraVelStateMapper, graph.sheetController, graph.chartTypeManager, graph.chartTypeFilter, graph.chartTypeBadgeController, graph.expirationOptionSource) },
    )
    // The view models that take arguments from the screen come from these factories.
    val assistedFactories: Map<Class<out AssistedFactory>, AssistedFactory> = mapOf(
        CalendarViewModel.Factory::class.java to object : CalendarViewModel.Factory {
            // Stored under its interface class, which is the key a screen must use. The page type
            // comes from the caller and the rest from the graph.
            override fun create(initialPageType: CalendarNewsType) = CalendarViewModel(
                initialPageType,
                graph.unseenCalendarUseCase,
                graph.calendarTypesRepository,
                graph.lanterelScreenOrientationController,
            )
        },
        CalendarEntityDetailsViewModel.Factory::class.java to object : CalendarEntityDetailsViewModel.Factory {
            // The id and type are passed through unchanged. Everything else, including the tab
            // navigator and sheet controller, comes from the graph.
            override fun create(id: String, type: CalendarNewsType) = CalendarEntityDetailsViewModel(
                id,
                type,
                graph.calendarStateMapper,
                graph.tradingStateFactory,
                graph.entityDetailsProvider,
                graph.assetRepository,
                graph.systemCalendarScreenTypeUseCase,
                graph.assetsController,
                graph.expirationOptionSource,
                graph.tabNavigator,
                graph.sheetController,
                graph.lanterelScreenOrientationController,
                graph.economicCalendarEvents,
            )
        },
        CalendarPreviewViewModel.ViewModelFactory::class.java to object : CalendarPreviewViewModel.ViewModelFactory {
            // Reads the same economic calendar pager as EconomicCalendarViewModel and the same
            // posts use case as CalendarSidebarViewModel.
            override fun create(pageType: CalendarNewsType) = CalendarPreviewViewModel(
                pageType,
                graph.calendarPreviewMapper,
                graph.calendarAvailabilityUseCase,
                graph.calendarPostsUseCase,
                graph.economicCalendarPager,
                graph.cashierViewModels,
                graph.tabNavigator,
                graph.sheetController,
                graph.economicCalendarEvents,
            )
        },
        RealBalanceMenuItemViewModel.Factory::class.java to object : RealBalanceMenuItemViewModel.Factory {
            // from is passed as given. The view model gets both the dashboard analytics tracker
            // and the profile status analytics.
            override fun create(from: String) = RealBalanceMenuItemViewModel(
                from,
                graph.balanceMenuItemMapper,
                graph.balanceViewModel,
                graph.tabNavigator,
                graph.dashboardAnalyticsTracker,
                graph.profileStatusAnalytics,
            )
        },
        MarathonLootboxesViewModel.Factory::class.java to object : MarathonLootboxesViewModel.Factory {
            // The event id, stage id and score are passed through as given. The marathon view
            // model and event flow provider are the same graph members that MarathonViewModel2 and
            // MarathonStageViewModel read.
            override fun create(eventId: String, stageId: String, score: Long) = MarathonLootboxesViewModel(
                eventId,
                stageId,
                score,
                graph.marathonLootboxesMapper,
                graph.sortedLootboxFlow,
                graph.marathonViewModel,
                graph.sheetController,
                graph.marathonRepository,
                graph.tournamentAnalytics,
                graph.marathonEventFlowProvider,
            )
        },
        CyraZoAssetBannerViewModel.Factory::class.java to object : CyraZoAssetBannerViewModel.Factory {
            // from is passed through. Unlike the other banner factory, this one reads the assets
            // store, the account list filter and the balance switcher.
            override fun create(from: String) = CyraZoAssetBannerViewModel(
                from,
                graph.assetBannerMapper,
                root.serverTimeProvider,
                root.assetsByToolStore,
                graph.assetsController,
                root.misaRexAvailability,
                graph.accountListFilter,
                graph.sheetController,
                graph.restrictionChecker,
                graph.balanceSwitcher,
                graph.increaseProfitAnalytics,
            )
        },
        CyraZoBannerViewModel.BannerViewModelFactory::class.java to object : CyraZoBannerViewModel.BannerViewModelFactory {
            // The comparison is exact and case-sensitive. from = "payment" or "cashier_banner"
            // gives cashierNavigationController, while "Payment" or "dashboard" gives
            // navigationController.
            override fun create(infoActionType: IxdaRexScreen.ActionType, from: String) = CyraZoBannerViewModel(
                infoActionType,
                from,
                graph.bannerTimerMapper,
                root.serverTimeProvider,
                graph.cashierLauncher,
                root.userProfileManager,
                if (from == "cashier_banner" || from == "payment") graph.cashierNavigationController else graph.navigationController,  // the cashier's banners open in the cashier
                graph.increaseProfitAnalytics,
                graph.sheetController,
            )
        },
        RaltaRoViewModel.ConnectionManager::class.java to object : RaltaRoViewModel.ConnectionManager {
            // Registered under RaltaRoViewModel.ConnectionManager, whose create takes the ticket
            // type. That type is passed through and the rest comes from the graph.
            override fun create(ticketType: LotteryTicketType) = RaltaRoViewModel(
                ticketType,
                graph.raltaRoUiStateMapper,
                graph.lotteryUseCase,
                graph.cashierLauncher,
                graph.lotteryEvents,
            )
        },
        CaldeRiaPrizeViewModel.Factory::class.java to object : CaldeRiaPrizeViewModel.Factory {
            // code may be null and is passed through unchanged, as are amount and type.
            override fun create(amount: Long, code: String?, type: String) = CaldeRiaPrizeViewModel(
                amount,
                code,
                type,
                graph.prizeUiMapper,
                graph.sheetController,
                graph.cashierLauncher,
                graph.tournamentAnalytics,
            )
        },
        SystemCalendarViewModel.ViewModelFactory::class.java to object : SystemCalendarViewModel.ViewModelFactory {
            // The initial screen type comes from the caller. The mapper, repository and sheet
            // controller come from the graph.
            override fun create(initialScreenType: SystemCalendarInfoStatus) = SystemCalendarViewModel(
                initialScreenType,
                graph.systemCalendarUiMapper,
                graph.systemCalendarRepository,
                graph.sheetController,
            )
        },
        IxdaRexViewModel.Factory::class.java to object : IxdaRexViewModel.Factory {
            // Takes the same action type and from values as CyraZoBannerViewModel's factory, but
            // makes no navigation choice. It gets the cashier launcher and root's user profile
            // manager.
            override fun create(actionType: IxdaRexScreen.ActionType, from: String) = IxdaRexViewModel(
                actionType,
                from,
                graph.increaseProfitAnalytics,
                graph.uiStateMapper,
                root.serverTimeProvider,
                graph.cashierLauncher,
                root.userProfileManager,
            )
        },
        CaldeRiaInfoViewModel.Factory::class.java to object : CaldeRiaInfoViewModel.Factory {
            // The prizes list is passed as given. The mapper is the only graph binding this view
            // model takes.
            override fun create(prizes: List<TextSource>) = CaldeRiaInfoViewModel(
                prizes,
                graph.caldeRiaInfoMapper,
            )
        },
        CashbackViewModel.ConnectionManager::class.java to object : CashbackViewModel.ConnectionManager {
            // Registered under CashbackViewModel.ConnectionManager. openedFrom is passed through,
            // and the cashback provider and availability are the same graph members
            // CashbackDashboardViewModel reads.
            override fun create(openedFrom: String) = CashbackViewModel(
                openedFrom,
                graph.cashbackListMapper,
                root.serverTimeProvider,
                root.statusViewModel,
                graph.cashbackAvailability,
                graph.cashbackProvider,
                graph.unseenCashbackUseCase,
                graph.tabNavigator,
                graph.cashierLauncher,
                graph.dailyCashbackEvents,
            )
        },
    )
    // ViewModelFactory wraps only the provider map, and the assisted factories sit beside it in
    // the holder. A view model that takes screen arguments has no provider entry, so it must come
    // from its factory.
    return ViewModelFactoryHolder(ViewModelFactory(viewModelProviders), assistedFactories)
}

/**
 * The screens' component: a new presenter on every call, built from the graph the root component
 * shares; the fragments get the root component's view model factory holder.
 */
internal class ScreenComponentImpl private constructor(private val root: TradingComponent) : ScreenComponent {

    /**
     * Each build() returns a new component over the same root. The component keeps no state beyond
     * the graph read at construction.
     */
    class Builder internal constructor(private val root: TradingComponent) : ScreenComponent.Builder {
        override fun build(): ScreenComponent = ScreenComponentImpl(root)
    }

    /**
     * Read once at construction, so all presenters and injections of this instance use the graph
     * object returned then.
     */
    private val graph = root.graph
    /**
     * A getter rather than a stored value, so each injection goes through the root's scoped lookup
     * again.
     */
    private val viewModelFactoryHolder get() = root.viewModelFactoryHolder

    /**
     * also runs injectChartMembers on the new presenter before it is returned, so a caller never
     * receives one with its lateinit members unset.
     */
    override fun binChartPresenter(): BinChartPresenter = BinChartPresenter(root.scopeProvider, graph.alveVoViewModel, graph.expirationTracker, graph.dealIncomeTracker, graph.errorMapper, graph.tradingExpirationAnnotationProvider, graph.socialDealsPresenter).also { injectChartMembers(it) }

    // ChartPresenter's lateinit members are set only through ChartPresenterMembersInjector
    private fun <T : ChartFragment<*, *>> injectChartMembers(presenter: ChartPresenter<T>) {
        // All 23 setters run in sequence on each chart presenter. Leaving one out would make the
        // first read of that member throw UninitializedPropertyAccessException.
        ChartPresenterMembersInjector.injectDataSource(presenter, graph.dealsSyncManager)
        ChartPresenterMembersInjector.injectRenderer(presenter, graph.chartLoadingMonitor)
        ChartPresenterMembersInjector.injectRouter(presenter, graph.educationBadgeController)
        ChartPresenterMembersInjector.injectScheduler(presenter, graph.drawingToolAnnotationsController)
        ChartPresenterMembersInjector.injectClock(presenter, graph.indicatorSettingsCoordinator)
        ChartPresenterMembersInjector.injectInfoProvider(presenter, graph.crosshairDrawingToolPresenter)
        ChartPresenterMembersInjector.injectPriceSource(presenter, graph.visibleRangeHolder)
        ChartPresenterMembersInjector.injectComponent(presenter, graph.quotesOnChartController)
        ChartPresenterMembersInjector.injectFeed(presenter, graph.tabManager)
        ChartPresenterMembersInjector.injectViewState(presenter, graph.dealPriceRange)
        ChartPresenterMembersInjector.injectTicker(presenter, graph.chartTypeCoordinator)
        // This setter and the injectMapper and injectNavigator setters take bindings from root;
        // the other 20 take graph members.
        ChartPresenterMembersInjector.injectHandler(presenter, root.connectionManager)
        // The same sheetController graph member that most presenters in this class receive.
        ChartPresenterMembersInjector.injectStore(presenter, graph.sheetController)
        ChartPresenterMembersInjector.injectIndicatorsManager(presenter, graph.chartIndicatorsManager)
        ChartPresenterMembersInjector.injectMapper(presenter, root.serverTimeProvider)
        ChartPresenterMembersInjector.injectNavigator(presenter, root.accountManager)
        ChartPresenterMembersInjector.injectFormatter(presenter, graph.assetEligibilityChecker)
        ChartPresenterMembersInjector.injectPreferences(presenter, graph.pendingDealsTracker)
        ChartPresenterMembersInjector.injectRepository(presenter, graph.marketDataCache)
        ChartPresenterMembersInjector.injectAnalyticsSink(presenter, graph.chartViewModel)
        ChartPresenterMembersInjector.injectProvider(presenter, graph.manipulatorRegistry)
        ChartPresenterMembersInjector.injectResolver(presenter, graph.ohlcSubscriptionManager)
        // chartTypeManager is the same graph member that ChartTypeViewModel and the chart settings
        // panel view model in KoinViewModels read.
        ChartPresenterMembersInjector.injectComponentHolder(presenter, graph.chartTypeManager)
    }

    override fun tradingToolbarPresenter(): TradingToolbarPresenter = TradingToolbarPresenter(root.scopeProvider, graph.paymentRepository, graph.tournamentSyncController, graph.sheetController, graph.inviteFriendRepository22, graph.paymentAnalytics)

    /**
     * drawingToolsAnalytics is the same graph member given to the drawing tools and chart settings
     * presenters.
     */
    override fun drawingToolsDeletionPresenter(): DrawingToolsDeletionPresenter = DrawingToolsDeletionPresenter(root.scopeProvider, graph.sheetController, graph.drawingToolSelector, graph.drawingToolsAnalytics)

    /**
     * Takes no scope provider and is built only from graph bindings.
     */
    override fun dorveMexUnavailablePresenter(): DorveMexUnavailablePresenter = DorveMexUnavailablePresenter(graph.tradingStateFactory, graph.tradingSignalReporter, graph.dorveMexUnavailableScreenFactory)

    /**
     * Reads couponIdsCollector, the same graph member as the bonus list and welcome bonus
     * presenters.
     */
    override fun bonusDetailPresenter(): BonusDetailPresenter = BonusDetailPresenter(root.scopeProvider, graph.couponManager, graph.navigationController, graph.bonusClaimUseCase, graph.couponIdsCollector)

    /**
     * Reports through root.analyticsTracker directly rather than a graph tracker.
     */
    override fun contactsPresenter(): ContactsPresenter = ContactsPresenter(root.scopeProvider, root.analyticsTracker, graph.inviteFriendRepository222)

    /**
     * Receives root.viewModelFactoryHolder directly, as do the profile, trading and lanterel
     * presenters. The server time comes from root and the rest from the graph.
     */
    override fun alveVoPresenter(): AlveVoPresenter = AlveVoPresenter(root.scopeProvider, root.viewModelFactoryHolder, graph.sheetController, graph.navigationController, graph.dealOrchestrator, graph.dealPanelViewModel, graph.tradingAssetEvents, graph.alveVoPanelControlsFlow, graph.userVerificationController, graph.dealTimerSelector, graph.lotteryUseCase, graph.marathonViewModel, graph.cyraZoAssetFlow, root.serverTimeProvider, graph.countdownFormatter)

    override fun expirationPresenter(): ExpirationPresenter = ExpirationPresenter(root.scopeProvider, graph.expirationSelector, graph.sheetController)

    /**
     * Takes no scope provider. tournamentEvents is the graph member also read by the rebuy, menu,
     * leaderboard, registration and card presenters.
     */
    override fun tournamentFinishPresenter(): TournamentFinishPresenter = TournamentFinishPresenter(graph.tournamentEvents, graph.navigationController, graph.tabNavigator, graph.tournamentFinishMapper)

    /**
     * Combines root's account and currency managers with the graph's currentTournamentStore. The
     * deposit toolbar and LanteRelViewModel read that same store.
     */
    override fun tournamentRebuyPresenter(): TournamentRebuyPresenter = TournamentRebuyPresenter(root.scopeProvider, graph.tournamentEvents, graph.moneyFormatter, root.accountManager, graph.currentTournamentStore, root.currencyManager, graph.cashierLauncher, graph.navigationController)

    /**
     * Takes no scope provider and only navigation and launcher bindings.
     */
    override fun twoFactorAuthCodesAlertPresenter(): TwoFactorAuthCodesAlertPresenter = TwoFactorAuthCodesAlertPresenter(graph.navigationController, graph.securitySettingsLauncher, graph.tabNavigator)

    override fun rebuyBannerPresenter(): RebuyBannerPresenter = RebuyBannerPresenter(root.scopeProvider, graph.rebuyButtonViewModel)

    /**
     * Takes no scope provider. moneyFormatter is the graph member shared with the rebuy, money
     * left, not-enough-money and balance screen presenters.
     */
    override fun investmentPresenter(): InvestmentPresenter = InvestmentPresenter(graph.investmentAmountController, graph.sheetController, graph.moneyFormatter)

    override fun inviteFriendBaitPresenter(): InviteFriendBaitPresenter = InviteFriendBaitPresenter(root.scopeProvider, graph.sheetController, graph.referralAnalytics, graph.inviteFriendBaitViewModel)

    /**
     * windowInsetsHolder is the same graph member given to the stories and trading presenters.
     */
    override fun storyPresenter(): StoryPresenter = StoryPresenter(root.scopeProvider, graph.windowInsetsHolder, graph.storyLoader, graph.navigationController, graph.storyAnalytics, graph.sheetController)

    /**
     * Takes the same four arguments as educationArticlePresenter.
     */
    override fun educationArticlesPresenter(): EducationArticlesPresenter = EducationArticlesPresenter(root.scopeProvider, graph.educationArticleService, graph.tabNavigator, root.analyticsTracker)

    /**
     * foregroundState is the same graph member the VIP paywall presenter receives.
     */
    override fun goToMainAppPaywallPresenter(): GoToMainAppPaywallPresenter = GoToMainAppPaywallPresenter(root.scopeProvider, graph.paymentAnalytics, graph.vipPaywallPresenter2, graph.goToMainAppPaywallUseCase, graph.foregroundState)

    override fun assetsPresenter(): AssetsPresenter = AssetsPresenter(root.scopeProvider, graph.tradingAssetEvents, graph.elleLorController, graph.tabNavigator, graph.sheetController, graph.assetsBannerUseCase, graph.assetsController, graph.cyraZoEligibility)

    /**
     * lanterelScreenOrientationController is the graph member also read by the hall of fame
     * presenter and the calendar view models.
     */
    override fun storiesPresenter(): StoriesPresenter = StoriesPresenter(root.scopeProvider, graph.windowInsetsHolder, graph.storyPositionTracker, graph.navigationController, graph.storyAnalytics, graph.lanterelScreenOrientationController)

    /**
     * tournamentTimerViewModel is also the only graph binding of the bin overtop chart surface
     * presenter.
     */
    override fun tournamentTimerPresenter(): TournamentTimerPresenter = TournamentTimerPresenter(root.scopeProvider, graph.tournamentTimerViewModel)

    override fun depositProposalPresenter(): DepositProposalPresenter = DepositProposalPresenter(root.scopeProvider, graph.depositProposalEvents, graph.sheetController, graph.cashierLauncher)

    /**
     * whatsNewPostsManager is also read by the post previews presenter.
     */
    override fun whatsNewPostPresenter(): WhatsNewPostPresenter = WhatsNewPostPresenter(root.scopeProvider, graph.whatsNewPostsManager, graph.whatsNewAnalytics, root.schemeLinkProcessor)

    override fun paymentStatusPresenter(): PaymentStatusPresenter = PaymentStatusPresenter(graph.supportChatLauncher, graph.paymentAnalytics, graph.navigationController)

    /**
     * Goes through injectChartMembers like the other chart presenters. dealsController is the same
     * graph member the DRT chart presenter receives.
     */
    override fun cfdChartPresenter(): CfdChartPresenter = CfdChartPresenter(root.scopeProvider, graph.dealsController, graph.cfdDealIncomeTracker, graph.investmentLimitsErrorTranslator).also { injectChartMembers(it) }

    override fun activeInvestmentPresenter(): ActiveInvestmentPresenter = ActiveInvestmentPresenter(root.scopeProvider, graph.activeDealsSumsStore)

    /**
     * Takes no scope provider. badgeCountFlow is the same graph member the chart settings
     * presenter receives.
     */
    override fun indicatorSettingsPresenter(): IndicatorSettingsPresenter = IndicatorSettingsPresenter(graph.chartIndicatorsManager, graph.indicatorSettingsFactory, graph.sheetController, graph.badgeCountFlow)

    override fun accountsPresenter(): AccountsPresenter = AccountsPresenter(root.scopeProvider, root.context, graph.cashierCouponsRepository2, graph.sheetController, graph.cashierLauncher, graph.restrictionChecker)

    /**
     * Reads timeFrameViewModel and badgeCountFlow, which the time frame and indicator settings
     * presenters also receive.
     */
    override fun chartSettingsPresenter(): ChartSettingsPresenter = ChartSettingsPresenter(root.scopeProvider, graph.chartTypeIndexSource, graph.timeFrameViewModel, graph.badgeCountFlow, graph.chartTypeBadgeController, graph.sheetController, graph.dorveMexScreenUseCase, graph.chartSettingsControlProvider, graph.tradingSignalReporter, graph.drawingToolsAnalytics, graph.tabManager, graph.referralAnalytics, graph.calendarSheetOpener, graph.economicCalendarEvents)

    override fun declensionBonusPresenter(): DeclensionBonusPresenter = DeclensionBonusPresenter(root.scopeProvider, graph.couponDialogFactory, graph.navigationController, graph.bonusRedeemUseCase)

    /**
     * Receives root.connectionManager, the same binding the chart presenters get through
     * injectHandler.
     */
    override fun dorveMexPresenter(): DorveMexPresenter = DorveMexPresenter(root.scopeProvider, graph.sheetController, graph.tradingSignalReporter, graph.dorveMexPresenter2, root.connectionManager)

    override fun drawingToolsPresenter(): DrawingToolsPresenter = DrawingToolsPresenter(root.scopeProvider, graph.sheetController, graph.drawingToolsPresenter2, graph.tradingAnalytics, graph.drawingToolsAnalytics)

    /**
     * Takes only the scope provider, like the DRT overtop surface presenter.
     */
    override fun cfdOvertopChartSurfacePresenter(): CfdOvertopChartSurfacePresenter = CfdOvertopChartSurfacePresenter(root.scopeProvider)

    /**
     * Takes no scope provider. transactionProcessingAlertHelp is the same graph member the
     * processing alert presenter receives.
     */
    override fun transactionDetailPresenter(): TransactionDetailPresenter = TransactionDetailPresenter(root.context, root.analyticsTracker, graph.transactionItemMapper, graph.transactionProcessingAlertHelp, graph.transactionAlertRouter, graph.pendingTimeCalculator)

    /**
     * Runs in root.appScope rather than the scope provider. profileSyncManager is the same root
     * binding the profile deletion presenter receives.
     */
    override fun logoutPresenter(): LogoutPresenter = LogoutPresenter(root.appScope, root.profileSyncManager, graph.navigationController, graph.userAnalyticsTracker)

    override fun moneyLeftPresenter(): MoneyLeftPresenter = MoneyLeftPresenter(root.context, graph.moneyFormatter, root.accountManager, graph.cashierLauncher, graph.navigationController, graph.tabNavigator)

    override fun inviteFriendGuidePresenter(): InviteFriendGuidePresenter = InviteFriendGuidePresenter(root.scopeProvider, graph.referralAnalytics, graph.inviteFriendViewModel2)

    /**
     * Its only argument is the deal detail finder.
     */
    override fun dealDetailPresenter(): DealDetailPresenter = DealDetailPresenter(graph.dealDetailFinder)

    override fun tradingSignalSnackbarPresenter(): TradingSignalSnackbarPresenter = TradingSignalSnackbarPresenter(root.scopeProvider, graph.tradingSignalReporter, graph.tradingSignalSnackbar)

    override fun tournamentsMenuPresenter(): TournamentsMenuPresenter = TournamentsMenuPresenter(root.scopeProvider, graph.tabNavigator, graph.tournamentEvents, graph.tournamentCertificateHolder, graph.tournamentRepository2, graph.tournamentListMapper, graph.tournamentTimeCalculator)

    override fun currentAccountPresenter(): CurrentAccountPresenter = CurrentAccountPresenter(root.scopeProvider, graph.accountItemMapper, graph.currentAccountFlow, graph.tournamentPositionPresenter, graph.navigationController, root.accountManager)

    /**
     * Reads hallOfFameViewModel, while the hall of fame screen presenter reads the distinct member
     * hallOfFameViewModel2.
     */
    override fun obriVexPresenter(): ObriVexPresenter = ObriVexPresenter(root.scopeProvider, graph.hallOfFameViewModel, graph.tradingAnalytics)

    /**
     * cashierCouponsRepository22 is the same graph member the profile editing presenter receives.
     */
    override fun profileDeletionPresenter(): ProfileDeletionPresenter = ProfileDeletionPresenter(root.scopeProvider, root.profileSyncManager, graph.cashierCouponsRepository22)

    override fun popupsContainerPresenter(): PopupsContainerPresenter = PopupsContainerPresenter(root.scopeProvider, graph.popupManager, graph.allowablePopupController, graph.popupListPresenter, graph.popupPresenters, graph.tagCounter)

    override fun dorveMexDescriptionPresenter(): DorveMexDescriptionPresenter = DorveMexDescriptionPresenter(root.scopeProvider, graph.sheetController, graph.tradingSignalReporter, graph.dorveMexDescriptionViewModel)

    override fun tradingPlatformPresenter(): TradingPlatformPresenter = TradingPlatformPresenter(root.scopeProvider, graph.misaRexProvider2)

    override fun storiesButtonPresenter(): StoriesButtonPresenter = StoriesButtonPresenter(root.scopeProvider, graph.storiesButtonFlow)

    /**
     * Takes no scope provider. It reads root's context and system time beside the graph's
     * indicators manager.
     */
    override fun indicatorsPresenter(): IndicatorsPresenter = IndicatorsPresenter(root.context, graph.sheetController, graph.restrictionChecker, graph.indicatorsManager, root.systemTimeProvider)

    override fun hallOfFameReachedPresenter(): HallOfFameReachedPresenter = HallOfFameReachedPresenter(graph.sheetController, graph.tabNavigator, graph.hallOfFameTracker)

    override fun upgradeStatusPresenter(): UpgradeStatusPresenter = UpgradeStatusPresenter(root.scopeProvider, graph.upgradeStatusUseCase, graph.cashierLauncher)

    /**
     * Takes the same tournamentTimerViewModel as the tournament timer presenter.
     */
    override fun binOvertopChartSurfacePresenter(): BinOvertopChartSurfacePresenter = BinOvertopChartSurfacePresenter(root.scopeProvider, graph.tournamentTimerViewModel)

    /**
     * Reads root.serverTimeProvider beside graph members. couponIdsCollector is shared with the
     * bonus detail and bonus list presenters.
     */
    override fun welcomeBonusPresenter(): WelcomeBonusPresenter = WelcomeBonusPresenter(root.scopeProvider, root.serverTimeProvider, graph.welcomeBonusCoupons, graph.couponIdsCollector, graph.welcomeBonusBannerMapper, graph.cashierLauncher)

    override fun inviteFriendSecurityCheckInfoPresenter(): InviteFriendSecurityCheckInfoPresenter = InviteFriendSecurityCheckInfoPresenter(root.scopeProvider, graph.securityCheckInfoMapperWrapper)

    override fun hallOfFamePresenter(): HallOfFamePresenter = HallOfFamePresenter(root.scopeProvider, graph.hallOfFameViewModel2, graph.sheetController, graph.lanterelScreenOrientationController)

    /**
     * Its only argument is the sheet controller.
     */
    override fun inviteFriendRewardPresenter(): InviteFriendRewardPresenter = InviteFriendRewardPresenter(graph.sheetController)

    /**
     * Takes no scope provider. timeFrameViewModel is the same graph member the chart settings
     * presenter receives.
     */
    override fun timeFramePresenter(): TimeFramePresenter = TimeFramePresenter(graph.timeFrameViewModel, graph.sheetController)

    /**
     * Receives the same five arguments as CashierComponentImpl.getRalsaLorPresenter.
     */
    override fun ralsaLorPresenter(): RalsaLorPresenter = RalsaLorPresenter(root.scopeProvider, graph.sheetController, graph.ralsaLorViewModel, graph.paymentAnalytics, graph.deviceInfoCollector)

    override fun educationChaptersPresenter(): EducationChaptersPresenter = EducationChaptersPresenter(root.scopeProvider, graph.educationChaptersUseCase, graph.tabNavigator, root.analyticsTracker, graph.educationBadgeRepository)

    override fun deleteProfileButtonPresenter(): DeleteProfileButtonPresenter = DeleteProfileButtonPresenter(graph.dealsNavigator, graph.profileAnalytics)

    override fun transactionProcessingAlertPresenter(): TransactionProcessingAlertPresenter = TransactionProcessingAlertPresenter(graph.supportChatLauncher, root.analyticsTracker, graph.sheetController, graph.transactionProcessingAlertHelp, graph.transactionMetaMapper)

    /**
     * Takes no scope provider. It uses graph.appRestarter, not the AppRestarter built in
     * AuthPresenterComponentImpl.
     */
    override fun cashierActivityPresenter(): CashierActivityPresenter = CashierActivityPresenter(graph.paymentAnalytics, graph.appRestarter, graph.briroNiaAvailabilityChecker, graph.cashierLauncher)

    /**
     * paymentEventDispatcher is the graph member also read by the balance screen, cashier fragment
     * and payment provider presenters.
     */
    override fun notEnoughMoneyPresenter(): NotEnoughMoneyPresenter = NotEnoughMoneyPresenter(root.scopeProvider, root.accountManager, graph.paymentEventDispatcher, graph.cashierLauncher, graph.moneyFormatter)

    override fun tournamentParticipationPresenter(): TournamentParticipationPresenter = TournamentParticipationPresenter(root.scopeProvider, graph.navigationController, graph.tabNavigator, graph.tournamentFetcher, graph.tournamentStatusProvider, graph.balanceSwitcher, graph.restrictionChecker)

    /**
     * Same four arguments as educationArticlesPresenter.
     */
    override fun educationArticlePresenter(): EducationArticlePresenter = EducationArticlePresenter(root.scopeProvider, graph.educationArticleService, graph.tabNavigator, root.analyticsTracker)

    override fun balanceScreenPresenter(): BalanceScreenPresenter = BalanceScreenPresenter(root.scopeProvider, graph.tabNavigator, root.analyticsTracker, graph.moneyFormatter, graph.networkStateRepository, graph.realBalanceUseCase, graph.transactionsHistoryUseCase, graph.androidDateFormatter, graph.paymentEventDispatcher, graph.cashierLauncher)

    override fun inviteFriendStatHelpPresenter(): InviteFriendStatHelpPresenter = InviteFriendStatHelpPresenter(root.scopeProvider, graph.sheetController, graph.inviteLinkSharer)

    override fun cfdDealsPresenter(): CfdDealsPresenter = CfdDealsPresenter(root.scopeProvider, graph.sheetController, graph.caldeRiaViewModel, graph.investmentPanelPresenter, graph.tradingAssetEvents, graph.userVerificationController, graph.assetPanelFlowHolder, graph.tabNavigator, graph.panelEnabledChecker, graph.lotteryUseCase, graph.marathonViewModel)

    override fun verificationPresenter(): VerificationPresenter = VerificationPresenter(root.scopeProvider, graph.verificationViewModel2, graph.verificationLabelProvider)

    /**
     * Goes through injectChartMembers after construction, like the bin and CFD chart presenters.
     */
    override fun drtChartPresenter(): DrtChartPresenter = DrtChartPresenter(root.scopeProvider, graph.dealsController, graph.dealAmountErrorTranslator, graph.expirationTracker, graph.drtExpirationAnnotationUseCase, graph.drtAnnotationsMapper).also { injectChartMembers(it) }

    /**
     * Receives the view model factory holder beside 15 graph or root bindings.
     */
    override fun profilePresenter(): ProfilePresenter = ProfilePresenter(root.scopeProvider, root.viewModelFactoryHolder, graph.profileMenuViewModel, graph.tabNavigator, graph.navigationController, graph.profileAnalytics, root.helpCenterLauncher, root.analyticsTracker, graph.supportChatLauncher, graph.assetTabItem, graph.telegramChatLauncher, graph.telegramChannelLauncher, graph.legalDocumentsCommand, graph.appUpdateResultHandler, graph.inAppUpdateViewModel, graph.securitySettingsLauncher, graph.economicCalendarEvents)

    override fun whatsNewPostPreviewsPresenter(): WhatsNewPostPreviewsPresenter = WhatsNewPostPreviewsPresenter(root.scopeProvider, graph.whatsNewPostsManager, graph.whatsNewPostsRepository, graph.unseenPostsCounter, graph.tabNavigator, graph.whatsNewAnalytics)

    override fun tournamentRegistrationPresenter(): TournamentRegistrationPresenter = TournamentRegistrationPresenter(root.scopeProvider, root.context, root.currencyManager, root.accountManager, graph.tournamentEvents, graph.navigationController, graph.tournamentBenefitChecker, graph.tournamentsRefresher, graph.tournamentRegistrationMapper, graph.cashierLauncher)

    /**
     * Receives the holder, and combinedLoadingState, which ConnectionErrorViewModel also reads.
     * windowInsetsHolder is shared with the story presenters.
     */
    override fun tradingPresenter(): TradingPresenter = TradingPresenter(root.scopeProvider, root.viewModelFactoryHolder, root.analyticsTracker, graph.tradingLifecycleManager, graph.appRestarter, graph.dalraDorStore, graph.tabNavigator, graph.sheetController, graph.navigationController, graph.snackbarController, graph.inAppUpdateObserver, graph.orientationSourceSelector, graph.connectionManager2, graph.windowInsetsHolder, graph.coroutineScopeDestructor, graph.combinedLoadingState, graph.preloadingLoadingFlow, graph.splashPresenter2, graph.featureToggleInverter, graph.lazyProvider, graph.appStartupTracker)

    override fun drtOvertopChartSurfacePresenter(): DrtOvertopChartSurfacePresenter = DrtOvertopChartSurfacePresenter(root.scopeProvider)

    override fun failedVerificationPresenter(): FailedVerificationPresenter = FailedVerificationPresenter(graph.verificationLetter)

    override fun drawingToolsSettingsPresenter(): DrawingToolsSettingsPresenter = DrawingToolsSettingsPresenter(root.scopeProvider, graph.drawingToolSettingsViewModel)

    override fun inviteFriendPresenter(): InviteFriendPresenter = InviteFriendPresenter(root.scopeProvider, graph.referralAnalytics, graph.inviteFriendPresenter2)

    /**
     * modalSequenceRunner and bannerQueue are the same graph members that
     * inject(ComposeLanterelFragment) sets on the fragment.
     */
    override fun lanterelPresenter(): LanterelPresenter = LanterelPresenter(root.scopeProvider, root.viewModelFactoryHolder, graph.quotePopupController, graph.modalSequenceRunner, graph.chartViewModel, graph.lanterelUseCase, graph.lanterelForegroundObserver, graph.assetPollerRegistry, graph.bannerQueue, graph.tradingStateFactory)

    override fun tournamentLeaderboardViewPresenter(): TournamentLeaderboardViewPresenter = TournamentLeaderboardViewPresenter(root.scopeProvider, graph.tournamentEvents, graph.tournamentLeaderboardViewModel, graph.sheetController)

    override fun emailConfirmationPresenter(): EmailConfirmationPresenter = EmailConfirmationPresenter(root.scopeProvider, root.context, graph.profileAnalytics, graph.profileEditor, graph.navigationController, graph.tabNavigator)

    override fun bonusListPresenter(): BonusListPresenter = BonusListPresenter(root.scopeProvider, graph.offerRepository, graph.bonusClaimUseCase, graph.tabNavigator, graph.activeBonusListUseCase, graph.couponIdsCollector, graph.depositBannerViewModel, graph.cashierLauncher)

    /**
     * Takes no scope provider. elleLorUseCase is the same graph member TradingChartViewModel
     * reads.
     */
    override fun elleLorRestrictionPresenter(): ElleLorRestrictionPresenter = ElleLorRestrictionPresenter(graph.elleLorUseCase, graph.tradingAssetEvents)

    override fun profileEditingPresenter(): ProfileEditingPresenter = ProfileEditingPresenter(root.scopeProvider, root.serverTimeProvider, graph.profileEditor, graph.profileAnalytics, graph.cashierCouponsRepository22)

    /**
     * Takes no arguments.
     */
    override fun navigationHolderPresenter(): NavigationHolderPresenter = NavigationHolderPresenter()

    override fun vipPaywallPresenter(): VipPaywallPresenter = VipPaywallPresenter(root.scopeProvider, graph.paymentAnalytics, graph.vipPaywallInteractor, graph.foregroundState)

    override fun quaveVikPresenter(): QuaveVikPresenter = QuaveVikPresenter(root.scopeProvider, graph.quaveVikViewModel)

    override fun depositToolbarPresenter(): DepositToolbarPresenter = DepositToolbarPresenter(root.scopeProvider, graph.cashierLauncher, root.accountManager, graph.currentTournamentStore, graph.navigationController)

    /**
     * root.screenStopwatches is the same root binding the cashier fragment presenter receives.
     */
    override fun tradesPresenter(): TradesPresenter = TradesPresenter(root.scopeProvider, graph.dealsListManager, graph.cfdDealCloser, graph.dealIncomeTracker2, root.screenStopwatches, root.accountManager, graph.dealAnalyticsTracker, graph.dealsMetaGroupViewModel, graph.tradesHelpCenterUseCase, graph.tradesScreenStateFactory, graph.sheetController)

    override fun processingDepositPresenter(): ProcessingDepositPresenter = ProcessingDepositPresenter(root.scopeProvider, graph.paymentAnalytics, graph.postDepositNavigator)

    /**
     * root.endpointProvider and root.featureFlagsUseCase are read directly. The payment provider
     * presenter receives the same feature flags use case.
     */
    override fun cashierFragmentPresenter(): CashierFragmentPresenter = CashierFragmentPresenter(root.scopeProvider, root.context, graph.paymentAnalytics, root.screenStopwatches, graph.cashierUrlBuilder, graph.paymentEventDispatcher, graph.supportNavigator, root.endpointProvider, root.featureFlagsUseCase, graph.actionTitles, graph.cashierRequestHandler)

    /**
     * balanceSwitcher and restrictionChecker are the same graph members the tournament
     * participation presenter receives.
     */
    override fun tournamentCardPresenter(): TournamentCardPresenter = TournamentCardPresenter(root.scopeProvider, graph.tournamentEvents, graph.navigationController, graph.tabNavigator, graph.tournamentCardUseCase, graph.tournamentTimeCalculator, graph.balanceSwitcher, graph.restrictionChecker)

    override fun inject(fragment: LotteryTicketGroupsFragment) {
        // Only the holder is set, and the fragment obtains its view models through it. Every
        // fragment injection below sets this same field.
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: CalendarPreviewFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: CashbackFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: CalendarEntityDetailsFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: AssetsFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: MarketFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: ComposeLanterelFragment) {
        // Besides the holder, this fragment gets two graph members that lanterelPresenter also
        // receives.
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
        fragment.modalSequenceRunner = graph.modalSequenceRunner
        fragment.bannerQueue = graph.bannerQueue
    }

    override fun inject(fragment: ProfileStatusFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: CalendarFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: CyraZoFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: AppearanceFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: IxdaRexFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: LotteryGuideFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: RaltaRoFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: MarathonFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: NotificationSettingsFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: DortaVioFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: SystemCalendarFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: SettingsFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: MarathonLeaderboardFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: LotteryFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: SignUpBlockFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: MarketInfoFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(couponPopupHolder: BonusPopupViewHolder) {
        // Popup holders get no view model holder, only a countdown formatter and the server time;
        // CyraZoPopup receives the same pair.
        couponPopupHolder.timerFormatter = graph.countdownFormatter
        couponPopupHolder.serverTimeProvider = root.serverTimeProvider
    }

    override fun inject(cyraZoPopupHolder: CyraZoPopup) {
        cyraZoPopupHolder.timerFormatter = graph.countdownFormatter
        cyraZoPopupHolder.serverTimeProvider = root.serverTimeProvider
    }

    override fun inject(fragment: MarathonLootboxesFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: StoriesListFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: CaldeRiaPrizeFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: MarketHistoryFragment) {
        // The Koin module in KoinViewModels reaches the same MarketHistoryViewModel provider entry
        // through this holder.
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: CaldeRiaInfoFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: ProfileMenuFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: SeldaNixFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: CalnoDorLimitInfoFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: ChartTypeFragment) {
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }

    override fun inject(fragment: DashboardFragment) {
        // Each of the three DashboardViewModel classes in the holder's provider map is found only
        // under its own class key.
        fragment.viewModelFactoryProvider = viewModelFactoryHolder
    }
}
