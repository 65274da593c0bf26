/*
 * Builds and holds the trading root component's object graph beyond the start-up part: the graph
 * extension passes `scoped` a key and a builder for one AppGraph, and AppGraph wires every
 * dependency from module and factory calls fed by root's properties and by its own members. The
 * five module objects are made eagerly in the constructor. Nearly every other member is a
 * synchronized Kotlin lazy, built once on first read and then shared, so reading one member can
 * build a long chain of others whatever their declaration order. Members written with get() build
 * a fresh object on every read, or only alias another member or a root property. The maps and sets
 * near the end group instances that other members take as a single argument.
 */
package app.injection

import chart.settings.ChartSettingsBadgeState
import app.deeplink.DeeplinkScenario
import app.providers.ScenarioFactory
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.deal.TradingType
import app.deals2.DealCache
import MelbeBex.HistoryDealsLoader
import com.mimenex.trading.data.types.deal.Deal
import restriction.Restriction
import restriction.RestrictionData
import BraneVo.BannerQueue
import r6BnSohcocX23gl0Kt9EshyMjZGIB.PopupPresenter
import BravaRel.CashbackDashboardViewModel
import BridaRia.PopupDealsMapper
import BridaRia.PopupMapper
import E8y1hj8mPlafT4Fz65HTbLueOf.CalendarViewModel
import MideRo.ConnectionErrorViewModel
import RenbeTo.TradingAccountSwitcher
import VelviLio.AccountBalanceSource
import VelviLio.CurrentAccountFlow
import VelviLio.PaymentRepository
import accounts.viewmodel.AccountItemMapper
import accounts.viewmodel.AccountListFilter
import accounts.viewmodel.BalanceSwitcher
import alveVo.panel.AlveVoPanelControlsFlow
import alveVo.panel.AlveVoPanelFactory
import alveVo.panel.PanelEnabledChecker
import app.account.panel.AccountPanelMapper
import app.appearance.AppearanceViewModel
import app.asset.ImageLoader
import app.assets.AssetRiskFreeController
import app.assets.InvertedSignalHolder
import app.assets.filter.AvailableAssetFilter
import app.assets.filter.EnabledAssetFilter
import app.assets.filter.TradableAssetFilter
import app.auth.popup.GetStartedController
import app.auth.popup.PaymentEventDispatcher
import app.auth.popup.PopupPreferences
import app.badge2.ProfileStatusBadge
import app.benefits.BenefitsLoader
import app.benefits.TournamentCertificateHolder
import app.blitz.deals.BlitzDealProcessor
import app.blitz.deals.RiskFreeDeals
import app.blitz.deals.TradeTimerSelector
import app.bonus3.BonusClaimUseCase
import app.bonus3.BonusRedeemUseCase
import app.bonus3.OfferRepository
import app.calendar.di.CalendarCoreModule
import app.calendar.di.CalendarPrefsFactory
import app.calendar.di.CalendarViewModule
import app.calendar.sidebar.CalendarSidebarViewModel
import app.calendar2.CalendarEntityDetailsViewModel
import app.calnodor.limit.CalnoDorCounter
import app.calnodor.limit.CalnoDorLimitAvailabilityUseCase
import app.calnodor.limit.CalnoDorLimitManager
import app.calnodor.limit.CalnoDorLimitViewModel
import app.cashback.CashbackAvailability
import app.cashback.CashbackBadgeProvider
import app.cashback.CashbackProvider
import app.cashback.CashbackRepository
import app.cashback.CashbackService
import app.cashback3.CashbackHistoryMapper
import app.cashback3.CashbackItemMapper
import app.cashback3.CashbackListMapper
import app.cashback3.CashbackMapper
import app.cashier.ActionTitles
import app.cashier.CashierUrlBuilder
import app.cashier.di.PaymentsDataModule
import app.cashier.di3.CouponModule
import app.cashier.factory.AmountModuleFactory
import app.cashier.factory.CashierModuleFactory
import app.cashier.factory.DeviceModuleFactory
import app.cashier.repeat.RalsaLorMapper
import app.cashier.repeat.RalsaLorMethodResolver
import app.cashier.repeat.RalsaLorUseCase
import app.cashier.repeat.RalsaLorViewModel
import app.cashier.repeat.RepeatableTransactionStore
import app.chart.settings3.ChartSettingsControlMapper
import app.chart.settings3.ChartSettingsControlProvider
import app.chart.timeframe.TimeFrameViewModel
import app.clickstream.di.ClickStreamMetricModule
import app.connection.panel.ConnectionErrorPanelStateMapper
import app.conversion.di.ConversionModule
import app.coupons2.CouponDialogFactory
import app.cyrazo.banner.CyraZoAssetBannerViewModel
import app.cyrazo.banner.CyraZoBannerViewModel
import app.cyrazo.factory.CyraZoDataFactory
import app.cyrazo.factory.CyraZoModule
import app.cyrazo.factory.CyraZoRepositoryFactory
import app.dalsatra.DalsaTraMapper
import app.dashboard.more2.SeldaNixViewModel
import app.dashboard2.DalsaTraRepository
import app.dashboard2.DalsaTraSource
import app.dashboard2.DalsaTraUpdater
import app.datetime.AndroidDateFormatter
import app.datetime.CountdownFormatter
import app.deals.DealIncomeTracker
import app.deals.DealsSubscription
import app.deals.mapping.DealItemMapper
import app.deals.mapping.DealItemMapper2
import app.deals.mapping.EmptyHistoryStateBuilder
import app.deals.nav.DealsNavigator
import app.device.DeviceInfo
import app.di.RepositoryModule
import app.di.wallet.RateAppViewModel
import app.di3.ErrorComponentProvider
import app.di3.ScreenComponentProvider
import app.di4.SupportFactory
import app.di4.SupportSecondaryFactory
import app.di5.MarathonCoreFactory
import app.di5.MarathonDataFactory
import app.di5.MarathonUseCaseFactory
import app.di6.ScreenFactory
import app.di8.NotificationSettingsPrefsFactory
import app.di8.UnseenNotificationSettingsFactory
import app.drawingtools.AssetEnabledPoller
import app.drawingtools.AssetPollerRegistry
import app.drawingtools.QuotePopupController
import app.drawingtools.SnackbarController
import app.education.EducationPromptGate
import app.education.EducationRemoteSource
import app.education.EducationRepository
import app.factories2.TradingFactory
import app.factory.DealsComponentFactory
import app.flow2.LotteryViewModel
import app.focus.ConnectionManager
import app.investment.panel.InvestmentPanelPresenter
import app.investments.InvestmentMapper
import app.investments.InvestmentSelector
import app.investments.StandardTradeMinFormatter
import app.lanterel.LanterelBalanceViewModel
import app.lanterel.orientation.LanterelScreenOrientationController
import app.lottery.di.LotteryModule
import app.lottery.di.LotteryRepositoryModule
import app.lottery.rules.DortaVioViewModel
import app.lottery.ticketgroups.LotteryTicketGroupsViewModel
import app.marathon.leaderboard.MarathonStageViewModel
import app.marathon.stage.MarathonLootboxesViewModel
import app.marathon2.MarathonViewModel2
import app.market.MarketViewModel
import app.market.history.MarketHistoryViewModel
import app.messaging.factory.ProfileStatusToolbarViewModel
import app.money.MarketSchedule
import app.money.MoneyFormatter
import app.mvp.CoroutineScopeDestructor
import app.notifications.deeplink.DeepLinkNotificationHandler
import app.notifications.settings.NotificationSettingsViewModel
import app.payments.PaymentAttributesCache
import app.payments.PaymentMethods
import app.payments2.PaymentAvailabilityImpl
import app.playservices.HelpCenterUseCase
import app.profile.AppRestarter
import app.profilemenu.ProfileMenuBadges
import app.profilemenu.ProfileMenuViewModel
import app.provider.SocketFactory
import app.providers.AppFactoryModule
import app.providers.AppReviewFactory
import app.providers.AssetsFactory
import app.providers.AssetsModule
import app.providers.BonusFactories
import app.providers.ChartTypeBadgesModule
import app.providers.ClickStreamMetricMapper
import app.providers.CommonProviderFactory
import app.providers.ConfigFactories
import app.providers.ConfigModule
import app.providers.DeeplinkFactory
import app.providers.DefaultHandlerProvider
import app.providers.DorsalinProviders
import app.providers.DorveMexProviders
import app.providers.DrawingSettingsFactory3
import app.providers.DrawingToolsDefaultsModule
import app.providers.DrawingToolsModule
import app.providers.DrawingToolsProviders
import app.providers.EventQueueFactory
import app.providers.ExpirationsFactory
import app.providers.FeatureFactory
import app.providers.HallOfFameFactory
import app.providers.InAppReviewProviders
import app.providers.InAppUpdateProviders
import app.providers.IndicatorsFactory
import app.providers.InviteFriendModule
import app.providers.ModelFactory2
import app.providers.OnboardingProviders
import app.providers.PaywallModule
import app.providers.PopupFactory
import app.providers.ProviderFactories
import app.providers.ProvidersModule
import app.providers.QuotesFactory
import app.providers.RiskFreeTradesFactory
import app.providers.SocialTradingFactories
import app.providers.StoriesProviders
import app.providers.SupportModule
import app.providers.SupportProvidersModule
import app.providers.TradingChartsModule
import app.providers.TradingFactories
import app.providers.TwoFactorAuthModule
import app.providers.UseCaseFactory
import app.providers.VerificationModule
import app.providers.VipPaywallProviders
import app.providers.WhatsNewFactory
import app.providers3.AllowablePopupController
import app.providers3.PopupListPresenter
import app.providers3.PopupManager
import app.providers3.PopupQueue
import app.ralsalor.RalsaLorAvailabilityChecker
import app.session.inject.RealBalanceMenuItemViewModel
import app.settings.SettingsNavItem
import app.settings.SettingsViewModel
import app.settings.system.SystemSettingsLauncher
import app.state.RaltaRoViewModel
import app.status.di.StatusAvailabilityModule
import app.status.di.StatusProviders
import app.stories.StoryLoader
import app.tabbadge.ActiveDealsCounter
import app.tournament.leaderboard.LeaderboardMapper
import app.tournament.leaderboard.TournamentLeaderboardViewModel
import app.tournament.ui.TournamentConditionsMapper
import app.tournament.ui.TournamentItemMapper
import app.tournament.ui.TournamentPrizesMapper
import app.tournament.ui.TournamentStateMapper
import app.tournament.ui.TournamentTimerStateMapper
import app.tournament.view.TournamentListMapper
import app.tournament3.TournamentCardUseCase
import app.tournament4.CurrentTournamentStore
import app.tournament4.TournamentLeaderboardFeed
import app.tournament4.TournamentParticipantsRepository
import app.tournament4.TournamentRepository
import app.tournaments.factory.TournamentsModule
import app.tournaments.factory.TournamentsPresentationModule
import app.tournaments.factory.TournamentsRepositoryModule
import app.trades.ui.TradesHelpCenterUseCase
import app.trades.ui.TradesScreenStateFactory
import app.trading.calendar.CalendarPreviewViewModel
import app.trading.chart.TradingChartViewModel
import app.trading.expiration.ExpirationPanelViewModel
import app.trading.lifecycle.TradingLifecycleManager
import app.trading.popup2.TradingPopupController
import app.trading.screens.ErrorMapper
import app.trading.screens.PreloadingLoadingFlow
import app.trading.screens.SplashPresenter
import app.trading.screens.WindowInsetsHolder
import app.trading.toolbar.TournamentSyncController
import app.transaction.di.TransactionLoaderModule
import app.transaction.di.TransactionModule
import app.ui.banner.WelcomeBonusBannerMapper
import app.upgrade.UpgradeStatusFactory
import app.upgrade.UpgradeStatusUseCase
import app.verification2.VerificationLetter
import balance.BalanceViewModel
import benefits.text.BenefitTextProvider
import calderia.CaldeRiaInfoViewModel
import calderia.CaldeRiaViewModel
import calendar.economic.EconomicCalendarViewModel
import cashback.flow.CashbackViewModel
import cashback.item.CashbackItemPresenter
import cashier.additionalinfo2.AssetPanelFlowHolder
import cashier2.DeviceInfoCollector
import chapters.EducationChapterMapper
import chapters.EducationChaptersUseCase
import chart.type.ui.ChartTypeViewModel
import com.mimenex.trading.common.analitycs.DepositProposalEvents
import com.mimenex.trading.common.analitycs.TournamentEvents
import com.mimenex.trading.common.analitycs.WhatsNewAnalytics
import com.mimenex.trading.modules.balance.BalanceScreenPresenter
import com.mimenex.trading.modules.balance.transactions.detail.TransactionDetailPresenter
import com.mimenex.trading.modules.balance.transactions.processing.TransactionProcessingAlertPresenter
import com.mimenex.trading.modules.bonuses.BonusListPresenter
import com.mimenex.trading.modules.bonuses.detail.BonusDetailPresenter
import com.mimenex.trading.modules.bonuses.detail.DeclensionBonusPresenter
import com.mimenex.trading.modules.bonuses.welcomebonus.WelcomeBonusPresenter
import com.mimenex.trading.modules.brironia.BriroNiaPresenter
import com.mimenex.trading.modules.brironia.blocked.CashierBlockedPresenter
import com.mimenex.trading.modules.brironia.coupon.CashierCouponPresenter
import com.mimenex.trading.modules.brironia.deposit.CashierDepositPresenter
import com.mimenex.trading.modules.brironia.payment.PaymentProviderPresenter
import com.mimenex.trading.modules.brironia.ralsaLor.RalsaLorPresenter
import com.mimenex.trading.modules.cashier.CashierActivityPresenter
import com.mimenex.trading.modules.cashier.CashierFragmentPresenter
import com.mimenex.trading.modules.contacts.ContactsPresenter
import com.mimenex.trading.modules.cyraZo.info.IxdaRexViewModel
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
import com.mimenex.trading.modules.lottery.LotteryTicketType
import com.mimenex.trading.modules.marathon.MarathonApiImpl
import com.mimenex.trading.modules.market.MarketAvailabilityChecker
import com.mimenex.trading.modules.market.MarketAvailabilityConfig
import com.mimenex.trading.modules.market.MarketBenefits
import com.mimenex.trading.modules.market.MarketLoader
import com.mimenex.trading.modules.market.MarketPageLauncher
import com.mimenex.trading.modules.market.MarketPresenter
import com.mimenex.trading.modules.navigation.tab.NavigationHolderPresenter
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
import com.mimenex.trading.modules.stories.button.StoriesButtonPresenter
import com.mimenex.trading.modules.stories.story.StoryPresenter
import com.mimenex.trading.modules.stories.viewer.StoriesPresenter
import com.mimenex.trading.modules.support.callback.QuaveVikPresenter
import com.mimenex.trading.modules.tournaments.TournamentBenefitChecker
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
import com.mimenex.trading.modules.trading.assets.AssetsPresenter
import com.mimenex.trading.modules.trading.bin.AlveVoPresenter
import com.mimenex.trading.modules.trading.bin.charts.BinChartPresenter
import com.mimenex.trading.modules.trading.bin.charts.active.investment.ActiveInvestmentPresenter
import com.mimenex.trading.modules.trading.bin.charts.overtop.BinOvertopChartSurfacePresenter
import com.mimenex.trading.modules.trading.bin.charts.overtop.CfdOvertopChartSurfacePresenter
import com.mimenex.trading.modules.trading.bin.charts.tournamenttimer.TournamentTimerPresenter
import com.mimenex.trading.modules.trading.bin.expiration.selector.ExpirationPresenter
import com.mimenex.trading.modules.trading.bin.investment.InvestmentAmountController
import com.mimenex.trading.modules.trading.bin.investment.InvestmentPresenter
import com.mimenex.trading.modules.trading.cfd.CfdDealsPresenter
import com.mimenex.trading.modules.trading.cfd.chart.CfdChartPresenter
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
import contacts.ContactsRepository
import contacts.InviteFriendRepository
import core.BaseChart
import dallaRo.LanteRelViewModel
import dashboard.navigation.DashboardTab
import dashboard.whatsnew.PostFeedListener
import deeplink2.UrlHostRewriter
import dravaVex.ExpirationScreenMapper
import dravaVex.ExpirationSelector
import drawingtools.editor.DrawingToolEditorViewModel
import education.article.EducationArticleMapper
import education.article.EducationArticleService
import factories.ProfileModule
import factories.StatusModule
import inappupdate.InAppUpdateViewModel
import lanterel.accountpanel.AccountPanelViewModel
import lanterel.ellelor.ElleLorViewModel
import lottery.guide2.LotteryGuideViewModel
import app.lottery.di.LotteryDepositModule
import app.marathon2.MarathonInfoProvider
import lottery.ticket.ui.LotteryTicketItemMapper
import lottery.ticket.ui.RaltaRoUiStateMapper
import market.ui2.MarketItemsMapper
import markethistory.ui.MarketHistoryMapper
import marketinfo.MarketInfoPresenter
import marketinfo2.MarketInfoViewModel
import panelenabled.PanelEnabledUseCase
import pririTra.ProfileInfoViewModel
import prize.CaldeRiaPrizeViewModel
import profilestatus.main.ProfileStatusViewModel
import rateapp.di.RateAppFactory
import rateapp.di.RateAppModule
import screen.ScreenSizeProvider
import stories.StoriesViewModel
import storiesui.StoriesListUiStateMapper
import systemcalendar.SystemCalendarViewModel
import tournament.TournamentStatusProvider
import tournament.upcoming.UpcomingTournamentsLoader
import tournament.upcoming.UpcomingTournamentsMapper
import trading.deal.DealDispatcher
import trading.deal.TradePanelViewModel
import transactions.alert.TransactionProcessingAlertHelp
import ui.tags.TagCounter
import velmelor.AppearanceModule
import velmelor.AppearanceUseCaseFactory
import velmelor.UnseenAppearanceFactory
import verification2.EmailVerificationGate
import viewmodel.factory.ViewModelFactory
import viewmodel.factory.ViewModelFactoryHolder
import zalritor.NotificationItemFactory
import zalteRio.DealButtonsMapper
import zalteRio.DealPanelViewModel

/** The graph the screens, the authorization and cashier components and the deep links share. */
internal val TradingComponent.graph: AppGraph
    get() = scoped(AppGraph::class.java) { AppGraph(this) }

/**
 * The root component's bindings beyond what the start needs, kept apart from TradingComponent so the
 * start compiles without them: one instance each for the root component, made on first use.
 */
internal class AppGraph(private val root: TradingComponent) {
    /**
     * Made eagerly in the constructor, before any lazy can run. This one module object builds the
     * install conversion repository, its use case and lotteryFeatureGate, so all three come from
     * the same receiver.
     */
    private val conversionModuleInstance = ConversionModule()
    /**
     * The receiver for every dealsModuleInstance.provide call below, from dealAnalyticsTracker
     * down to the zero balance lifecycle observer. The qualified name keeps it apart from
     * app.providers.DealsModule, whose functions this class calls statically, for example in
     * cfdDealIncomeTracker and createCfdDealUseCase.
     */
    private val dealsModuleInstance = app.factory.DealsModule()
    /**
     * The receiver for the calendar view members: the availability and status use case, sheet
     * opener, card, day and asset mappers, loader, economic view model, dates and unseen indicator
     * all come from this one object.
     */
    private val calendarViewModuleInstance = CalendarViewModule()
    /**
     * The receiver for the calendar core members: the settings, unseen, crypto, economic and
     * system calendar repositories and the availability state. calendarPreferences is passed to
     * three of those calls.
     */
    private val calendarCoreModuleInstance = CalendarCoreModule()
    /**
     * The receiver for reviewManager, reviewAvailabilityConfig, appReviewUseCase and
     * reviewTrigger, so the whole app review chain is built by one factory object.
     */
    private val appReviewFactoryInstance = AppReviewFactory()

    /**
     * Reads root.installPreferences and root.gson only on first use. installConversionStore2 wraps
     * this instance, and misaRexComparator, cyraZoEligibility and rateAppPolicy read that store,
     * so all three work over one repository.
     */
    internal val installConversionRepository by lazy { conversionModuleInstance.provideInstallConversionRepository(root.installPreferences, root.gson) }
    internal val installConversionStore2 by lazy { conversionModuleInstance.provideInstallConversionUseCase(installConversionRepository) }
    /**
     * Needs only root.remoteConfig, so building it pulls in no other member. Within this class,
     * misaRexComparator is its only reader.
     */
    internal val misaRexProvider by lazy { ConfigModule.provideDefaultMisaRexProvider(root.remoteConfig) }
    /**
     * Built from root.featureFlagsUseCase on the shared conversion module. misaRexComparator and
     * cyraZoEligibility read it directly, and rateAppPolicy reads it through the trafficTypeConfig
     * alias, so all three get this single instance.
     */
    internal val lotteryFeatureGate by lazy { conversionModuleInstance.provideConversionTracker(root.featureFlagsUseCase) }
    /**
     * Joins the install use case, misaRexProvider and lotteryFeatureGate. Its only reader in this
     * class is assetProviderRegistry, so none of the three is built until the tab manager chain
     * asks for that registry.
     */
    internal val misaRexComparator by lazy { ConfigModule.provideInstallTradingToolsUseCase(installConversionStore2, misaRexProvider, lotteryFeatureGate) }
    /**
     * Takes the assetProviders map, so its first read builds all three providers. Each of those
     * reads assetEligibilityChecker, and through it expirationTracker, marketSchedule and
     * assetVisibilityPolicy. Nothing in that chain reads tabManager back. That matters: a lazy
     * whose initializer reaches itself would recurse until the stack overflows, so initializer
     * chains here must stay free of cycles.
     */
    internal val assetProviderRegistry by lazy { AssetsFactory.createAssetProviderRegistry(root.commonPreferences, root.availableTradingTools, misaRexComparator, assetProviders) }
    /**
     * Combines root.featureFlags, root.misaRexAvailability and root.remoteConfig.
     * blitzAvailabilityUseCase is its only reader in this class.
     */
    internal val blitzAvailabilityChecker by lazy { ProvidersModule.provideBlitzAvailabilityChecker(root.featureFlags, root.misaRexAvailability, root.remoteConfig) }
    /**
     * Shared by tradingToolsManager and binDealFilter. The tool repository and the BIN and
     * TOURNAMENT deal caches therefore judge blitz availability through the same object.
     */
    internal val blitzAvailabilityUseCase by lazy { ProvidersModule.provideBlitzAvailabilityUseCase(blitzAvailabilityChecker) }
    /**
     * Made by a factory call with no arguments. tradingToolsManager is its only reader here.
     */
    internal val metaGroupPreferences by lazy { AssetsModule.provideAssetsFilter() }
    /**
     * Read by tabManager, elleLorController, balanceSwitcher and the assets state use case stored
     * in cashierCouponsRepository, so all of them act on one repository built from
     * root.misaRexAvailability, the blitz use case and the filter above.
     */
    internal val tradingToolsManager by lazy { AssetsFactory.createAssetsMetaGroupRepository(root.misaRexAvailability, blitzAvailabilityUseCase, metaGroupPreferences) }
    /**
     * The hub most trading members take. Its first read builds the asset provider chain through
     * assetProviderRegistry and calls root.scopeProvider.scope() for its own scope. The same
     * instance is the first entry of tradingLifecycleObservers, so the lifecycle controller drives
     * exactly the object every other member holds.
     */
    internal val tabManager by lazy { AssetsFactory.createTabManager(root.scopeProvider.scope(), assetProviderRegistry, root.assetsByToolStore, tradingToolsManager, root.accountManager) }
    /**
     * One tracker built from root.userEventCatcher and root.userProfileManager. chartTypeManager,
     * chartTypeCoordinator, chartIndicatorsManager, connectionManager2, the QuaveVik view model
     * and the user events lifecycle observer all report through it.
     */
    internal val tradingAnalytics by lazy { AppFactoryModule.provideUserEventTracker(root.userEventCatcher, root.userProfileManager) }
    /**
     * Built from root.userEventCatcher alone. The chart type and time frame controllers,
     * chartIndicatorsManager and three lifecycle observers (user events controller, profile splash
     * runner, status coordinator) report through this instance.
     */
    internal val chartAnalyticsReporter by lazy { ClickStreamMetricMapper.createTradeTracker(root.userEventCatcher) }
    /**
     * Built from tabManager, so its first read builds the tab manager if nothing has yet. It is
     * one of the most read members, feeding expiration observation, indicators, social trading,
     * stories and hall of fame availability, profile menu state and several popups.
     */
    internal val misaRexProvider2 by lazy { AppFactoryModule.provideMisaRexObserver(tabManager) }
    /**
     * Built from root.chartPreferences. expirationTracker is its only reader here. It shares no
     * instance with the members inviteFriendRepository22, inviteFriendRepository222 or
     * inviteFriendRepository2222, which are built by other calls.
     */
    internal val inviteFriendRepository by lazy { ExpirationsFactory.createExpirationsChartPrefs(root.chartPreferences) }
    /**
     * Comes from app.factories2.DealsFactory, not from the app.providers.DealsFactory used for the
     * blitz members. expirationTracker is its only reader here.
     */
    internal val drtExpirations by lazy { app.factories2.DealsFactory.createDealsStore() }
    /**
     * Calls root.scopeProvider.scope() for itself and reads server time with the two stores above.
     * About twenty members take this one tracker, among them the deal placement use cases,
     * investment and expiration panels, asset lists, account switching and the risk-free members.
     */
    internal val expirationTracker by lazy { ExpirationsFactory.createExpirationsManager(root.scopeProvider.scope(), root.serverTimeProvider, inviteFriendRepository, drtExpirations) }
    /**
     * Combines misaRexProvider2 with expirationTracker. Its readers include both chart type
     * controllers, blitzDealTracker, dealTimerSelector, timeFrameViewModel, chartTypeFilter,
     * assetsController and tradeTimerSelector, so they all observe expirations through one source.
     */
    internal val expirationOptionSource by lazy { ExpirationsFactory.createExpirationsObserver(misaRexProvider2, expirationTracker) }
    /**
     * Read by dealAnalyticsTracker, chartTypeCoordinator, chartTypeIndexSource and two lifecycle
     * entries: the chart settings controller and the trading default settings. All of them change
     * or watch chart type through this one controller.
     */
    internal val chartTypeManager by lazy { TradingChartsModule.provideChartTypeController(root.scopeProvider.scope(), root.chartPreferences, tradingAnalytics, chartAnalyticsReporter, expirationOptionSource) }
    internal val indicatorConfigsPrefs by lazy { ChartTypeBadgesModule.provideIndicatorConfigsPrefs(root.gson) }
    /**
     * Uses root.gson twice, once directly and once inside indicatorConfigsPrefs.
     * indicatorConfigsManager is its only reader here.
     */
    internal val indicatorConfigsRepository by lazy { IndicatorsFactory.provideIndicatorConfigsRepository(root.gson, indicatorConfigsPrefs) }
    /**
     * Combines root.featureFlags with misaRexProvider2. availableIndicatorsProvider is its only
     * reader in this class.
     */
    internal val socialTradingConfig by lazy { SocialTradingFactories.createFeatureToggleObserver(root.featureFlags, misaRexProvider2) }
    /**
     * Taken from root.appProviders rather than from a module. availableIndicatorsProvider is its
     * only reader here.
     */
    internal val availableIndicatorsConfig by lazy { root.appProviders.createSessionStore() }
    /**
     * Read by indicatorConfigsManager, chartIndicatorsManager, badgeCountFlow,
     * availableIndicatorsBuilder, activeIndicatorMapper and indicatorsController, so every
     * indicator list and badge is filtered by the same provider.
     */
    internal val availableIndicatorsProvider by lazy { IndicatorsFactory.provideAvailableIndicatorsProvider(misaRexProvider2, socialTradingConfig, availableIndicatorsConfig) }
    /**
     * The shared indicator configuration use case. The indicator managers and mappers, the
     * settings sheet and the indicator configs lifecycle observer all hold this instance, so a
     * change made through one is seen by the rest.
     */
    internal val indicatorConfigsManager by lazy { IndicatorsFactory.provideIndicatorConfigsUseCase(indicatorConfigsRepository, availableIndicatorsProvider) }
    internal val drawingSettingsMapper by lazy { DrawingSettingsFactory3.createDrawingToolsMapper() }
    /**
     * Runs on root.appScope rather than on a scope from root.scopeProvider, together with
     * root.context and the mapper above. drawingToolsRepository wraps it.
     */
    internal val drawingSettingsController by lazy { DrawingSettingsFactory3.createDrawingSettings(root.appScope, root.context, drawingSettingsMapper) }
    /**
     * The hub of the drawing tools. The change tracker, deletion use case, creation presenter,
     * limit checker, editing controller, closing use case and annotations controller all take this
     * one repository.
     */
    internal val drawingToolsRepository by lazy { DrawingToolsProviders.createDrawingToolsSettings(drawingSettingsController) }
    /**
     * Joins tabManager with the drawing tools repository. dealAnalyticsTracker and
     * drawingToolAnnotationsController read it.
     */
    internal val drawingToolChangeTracker by lazy { DrawingToolsModule.createCurrentAssetDrawingToolsRepository(tabManager, drawingToolsRepository) }
    /**
     * Built on dealsModuleInstance from the user event catcher and three chart sources: chart
     * type, indicator configs and drawing tool changes. dealsController is its only reader here.
     */
    internal val dealAnalyticsTracker by lazy { dealsModuleInstance.provideChartStateController(root.userEventCatcher, chartTypeManager, indicatorConfigsManager, drawingToolChangeTracker) }
    /**
     * Its first read builds marketDataCache and all four entries of dealCaches. dealsController,
     * dealIncomeTracker, dealsSyncManager, cfdDealIncomeTracker and dealIncomeTracker2 share this
     * repository.
     */
    internal val dealsIncomeRepository by lazy { DealsComponentFactory.createDealsIncomeRepository(marketDataCache, dealCaches) }
    /**
     * Read by dealsController, dealsPlacementRepository and, through the dealsInitializeController
     * alias, tournamentBalanceController.
     */
    internal val pendingDealsTracker by lazy { DealsComponentFactory.createDealsInitializeController(tabManager, root.accountManager) }
    /**
     * The central deal manager, with its own root.scopeProvider.scope() call. It takes dealCaches
     * directly as well as through dealsIncomeRepository. It is also the second lifecycle observer,
     * and the deal members below, from alveVoViewModel to cfdDealCloser, take this same instance.
     */
    internal val dealsController by lazy { DealsComponentFactory.createDealsManager(root.scopeProvider.scope(), dealAnalyticsTracker, root.accountManager, dealsIncomeRepository, pendingDealsTracker, root.availableTradingTools, dealCaches) }
    /**
     * Built on dealsModuleInstance from tabManager, expirationTracker and the account manager.
     * alveVoViewModel, blitzDealTracker, sheetController2, expectedIncomeTracker, dealPriceRange
     * and drtDealTracker all filter deals through it.
     */
    internal val dealMatcher by lazy { dealsModuleInstance.provideTradingDealsFilter(tabManager, expirationTracker, root.accountManager) }
    internal val alveVoViewModel by lazy { dealsModuleInstance.provideTradingDealsController(tabManager, dealsController, root.accountManager, dealMatcher) }
    /**
     * Constructed directly, not by a factory, with its own scope, root.currencyManager and
     * root.accountManager. Dozens of mappers and presenters below take this single formatter, so
     * whichever of them is read first also builds it.
     */
    internal val moneyFormatter by lazy { MoneyFormatter(root.scopeProvider.scope(), root.currencyManager, root.accountManager) }
    /**
     * Built by DealsComponentFactory from market data, tabManager, the income repository and the
     * formatter. dealIncomeTracker2 further down is a separate DealIncomeTracker constructed from
     * dealsController and the same income repository.
     */
    internal val dealIncomeTracker by lazy { DealsComponentFactory.createDealsSummaryPresenter(marketDataCache, tabManager, dealsIncomeRepository, moneyFormatter) }
    internal val errorMapper by lazy { ErrorMapper(root.errorTranslationsUseCase) }
    internal val tradingExpirationAnnotationProvider by lazy { AppFactoryModule.provideNewDealsManager(root.serverTimeProvider, tabManager, dealsController) }
    internal val socialCytaZoMapper by lazy { SocialTradingFactories.createSocialCytaZoMapper() }
    /**
     * Reads tabManager and root.connectionManager. socialDealsPresenter is its only reader here.
     */
    internal val socialDealAssetWatcher by lazy { SocialTradingFactories.createSocialDealsCleaner(tabManager, root.connectionManager) }
    internal val socialDealMapper by lazy { SocialTradingFactories.createSocialDealStateMapper() }
    /**
     * Listens on root.topicManager and the phoenix socket. socialDealsManager is its only reader
     * here.
     */
    internal val socialDealsChannel by lazy { SocialTradingFactories.createSocialDealsRemoteSource(root.topicManager, root.phoenixSocketConnection) }
    /**
     * Calls root.scopeProvider.scope() for itself and joins server time, tabManager, the state
     * mapper and the remote source. Besides the coordinator below, indicatorFactory reads it, so
     * the social trading indicators and the social deals coordinator share one deal stream.
     */
    internal val socialDealsManager by lazy { SocialTradingFactories.createSocialTradingDealsUseCase(root.scopeProvider.scope(), root.serverTimeProvider, tabManager, socialDealMapper, socialDealsChannel) }
    internal val socialDealsPresenter by lazy { SocialTradingFactories.createSocialDealsCoordinator(root.scopeProvider.scope(), socialCytaZoMapper, socialDealAssetWatcher, socialDealsManager) }
    /**
     * One analytics object for the whole payment path. paymentRepository, ralsaLorViewModel,
     * paymentMethodsViewModel, paymentEventDispatcher, depositFormPresenter and
     * cashierWebViewFactory all take it.
     */
    internal val paymentAnalytics by lazy { ClickStreamMetricMapper.createCurrencyProfileAnalytics(root.currencyManager, root.userEventCatcher, root.userProfileManager, root.statusViewModel) }
    internal val paymentRepository by lazy { PaymentRepository(root.apiServices, paymentAnalytics) }
    /**
     * Made from root.apiServices. currentTournamentStore, tournamentStatusTracker,
     * tournamentsRefresher and tournamentSelector share this loader.
     */
    internal val tournamentsLoader by lazy { TournamentsRepositoryModule.provideTournamentsLoader(root.apiServices) }
    /**
     * Read by tournamentSyncController, inviteFriendRepository22, rebuyButtonViewModel,
     * tournamentBalanceController, tournamentPositionPresenter and the tournaments deeplink
     * scenario, so they all see one current tournament.
     */
    internal val currentTournamentStore by lazy { CurrentTournamentStore(tournamentsLoader) }
    /**
     * Runs on root.appScope. It is the last element of tradingLifecycleObservers, so the lifecycle
     * controller and this member hold the same object.
     */
    internal val tournamentSyncController by lazy { TournamentSyncController(root.appScope, root.accountManager, currentTournamentStore) }
    /**
     * Built by a factory call with no arguments. The paywall, indicator, drawing tool, DorveMex,
     * QuaveVik, hall of fame, CyraZo, deposit proposal and invite friend members and two deeplink
     * scenarios all show their sheets through this one instance.
     */
    internal val sheetController by lazy { DeeplinkFactory.createLinkStore() }  // also: AppFactoryModule.provideSheetController
    internal val cashierSheetController by lazy { app.cashier.di.CashierModule.createMoneyFormatter() }
    /**
     * Takes nine members. Its first read can build the stories chain, the RalsaLor checker,
     * PaymentAvailabilityImpl, the signal checker and the current tournament store, if none of
     * them exists yet.
     */
    internal val inviteFriendRepository22 by lazy { toolbar.InviteFriendRepository(lanterelToolbarMapper, supportVisibility, ralsaLorAvailabilityChecker, signalPresenceChecker, paymentAvailabilityImpl, root.accountManager, currentTournamentStore, storiesAvailabilityChecker, storyFeedViewModel) }
    /**
     * Built on the drawing tools repository. drawingToolsPresenter2 is its only reader here.
     */
    internal val drawingToolSelector by lazy { DrawingToolsModule.createDrawingToolsDeletionUseCase(drawingToolsRepository) }
    /**
     * Built from root.userEventCatcher. drawingToolPresenter, drawingToolSettingsController and
     * drawingToolSettingsViewModel report through it.
     */
    internal val drawingToolsAnalytics by lazy { ClickStreamMetricMapper.createDepositTracker(root.userEventCatcher) }
    /**
     * Built from tabManager, the account manager and expirationTracker. The DorveMex, deal panel,
     * asset state, CyraZo asset, calendar, DRT tracker and button, and ElleLor state members all
     * take this one instance.
     */
    internal val tradingStateFactory by lazy { AppFactoryModule.provideTabExpirationsController(tabManager, root.accountManager, expirationTracker) }
    /**
     * Built from the user event catcher and the account manager. Two DorveMex lifecycle observers
     * read it: the back press handler and the closing deals presenter.
     */
    internal val tradingSignalReporter by lazy { ClickStreamMetricMapper.createAccountTypeTracker(root.userEventCatcher, root.accountManager) }
    internal val dorveMexUnavailableMapper by lazy { DorveMexProviders.provideDorveMexLocalDataSource() }
    /**
     * Combines tradingStateFactory with the DorveMex local source built just above.
     */
    internal val dorveMexUnavailableScreenFactory by lazy { DorveMexProviders.provideTradingStateUnavailableUseCase(tradingStateFactory, dorveMexUnavailableMapper) }
    /**
     * A single formatter built from root.context. The coupon, deal, DorveMex, transaction,
     * calendar, lottery, marathon, market, cashback and whats new mappers take it.
     */
    internal val androidDateFormatter by lazy { AndroidDateFormatter(root.context) }
    internal val couponBuilder by lazy { FeatureFactory.createCouponBuilder(root.context, androidDateFormatter, moneyFormatter) }
    /**
     * Built once on the phoenix socket. welcomeBonusCoupons, couponCache and couponsManager all
     * listen through this same handler.
     */
    internal val couponSocketHandler by lazy { FeatureFactory.createCouponsSocketObserver(root.phoenixSocketConnection) }
    /**
     * A loader on root.apiServices. welcomeBonusCoupons, couponCache, cashierCouponRepository and
     * depositRftRepository share it.
     */
    internal val couponApi by lazy { FeatureFactory.createCouponsLoader(root.apiServices) }  // also: BonusFactories.createCouponsLoader
    /**
     * Built on root.appScope from the same socket handler and loader as couponCache. The two
     * repositories come from different factory methods and are held as separate members, and
     * several coupon members take both side by side.
     */
    internal val welcomeBonusCoupons by lazy { FeatureFactory.createCashierCouponsRepository(root.appScope, couponSocketHandler, couponApi) }
    internal val couponCache by lazy { FeatureFactory.createTradingCouponsRepository(root.appScope, couponSocketHandler, couponApi) }
    internal val tournamentPresentLoader by lazy { TournamentsPresentationModule.provideTournamentPresentLoader(root.apiServices) }
    /**
     * Wraps the present loader. couponManager and tournamentPresentsViewModel read it.
     */
    internal val tournamentPresentRepository by lazy { TournamentsPresentationModule.provideTournamentPresentRepository(tournamentPresentLoader) }
    /**
     * Joins the coupon builder, both coupon repositories and the tournament present repository.
     */
    internal val couponManager by lazy { FeatureFactory.createCouponsRepository(couponBuilder, welcomeBonusCoupons, couponCache, tournamentPresentRepository) }
    /**
     * A general full-screen controller made with no arguments. The cashier members use
     * cashierNavigationController, which comes from another factory, so the two flows navigate
     * through different objects.
     */
    internal val navigationController by lazy { DeeplinkFactory.createFullscreenController() }
    /**
     * Read by ralsaLorRouter, the full-screen use case built inside paymentMethodsViewModel,
     * paymentFormViewModel and depositOfferViewModel.
     */
    internal val cashierNavigationController by lazy { app.cashier.di.CashierModule.createFullscreenController() }
    /**
     * Calls root.scopeProvider.scope() for itself and takes eight inputs, among them
     * bonusViewModel and couponRepository declared further down. Lazy reading makes declaration
     * order irrelevant. The same instance is an entry of tradingLifecycleObservers.
     */
    internal val couponsWatcher by lazy { FeatureFactory.createCouponsWatcher(root.scopeProvider.scope(), root.serverTimeProvider, bonusViewModel, activeRiskFreeTradesRepository, couponCache, welcomeBonusCoupons, couponRepository, root.paymentAvailabilityConfig) }
    /**
     * Builds its coupon mapper inline from context, server time and moneyFormatter, so that mapper
     * lives only inside this use case. It also reads cashierLauncher, declared lower.
     * bonusClaimUseCase, bonusRedeemUseCase and offerRepository each take it with
     * tournamentPresentsViewModel.
     */
    internal val couponsUseCase by lazy { FeatureFactory.createCouponsViewModel(root.scopeProvider.scope(), root.serverTimeProvider, root.analyticsTracker, FeatureFactory.createCouponsMapper(root.context, root.serverTimeProvider, moneyFormatter), couponsWatcher, couponCache, welcomeBonusCoupons, bonusViewModel, activeRiskFreeTradesRepository, cashierLauncher) }
    internal val tournamentPresentMapper by lazy { TournamentsPresentationModule.provideTournamentPresentMapper(root.context, moneyFormatter) }
    /**
     * Joins the present repository with its mapper. bonusClaimUseCase, bonusRedeemUseCase and
     * offerRepository read it.
     */
    internal val tournamentPresentsViewModel by lazy { TournamentsPresentationModule.provideTournamentPresentUseCase(tournamentPresentRepository, tournamentPresentMapper) }
    internal val bonusClaimUseCase by lazy { BonusClaimUseCase(couponsUseCase, tournamentPresentsViewModel) }
    /**
     * Made with no arguments by InAppReviewProviders. couponRepository is its only reader here.
     */
    internal val exploredCouponsPreferences by lazy { InAppReviewProviders.createInAppReviewFlow() }
    /**
     * Built from exploredCouponsPreferences. couponsWatcher, couponIdsCollector and both
     * unexplored coupons use cases read this same repository.
     */
    internal val couponRepository by lazy { FeatureFactory.createExploredCouponsRepository(exploredCouponsPreferences) }
    internal val depositBannerMapper by lazy { FeatureFactory.createDepositBannerMapper(root.context, moneyFormatter) }
    /**
     * Joins the banner mapper with the profile, remote config and currency sources from root.
     */
    internal val depositBannerViewModel by lazy { FeatureFactory.createDepositBannerUseCase(depositBannerMapper, root.userProfileManager, root.remoteConfig, root.currencyManager) }
    /**
     * Wraps depositBannerViewModel together with root.commonPreferences. couponIdsCollector and
     * badgeCountSettingsItem both read it.
     */
    internal val depositBannerViewModel2 by lazy { FeatureFactory.createUnseenDepositBannerUseCase(depositBannerViewModel, root.commonPreferences) }
    /**
     * Joins the two coupon repositories, the explored coupons repository and the unseen deposit
     * banner use case.
     */
    internal val couponIdsCollector by lazy { FeatureFactory.createCouponsStateUseCase(couponCache, welcomeBonusCoupons, couponRepository, depositBannerViewModel2) }
    internal val contactsRepository by lazy { ContactsRepository(root.apiServices) }
    internal val contactItemMapper by lazy { root.appProviders.createLogger(root.context) }  // also: DefaultAppProvider.createLogger
    /**
     * Pairs ContactsRepository on root.apiServices with the logger from root.appProviders,
     * root.userProfileManager and root.reviewerModeChecker.
     */
    internal val inviteFriendRepository222 by lazy { InviteFriendRepository(root.context, contactsRepository, contactItemMapper, root.userProfileManager, root.reviewerModeChecker) }
    /**
     * A chart state controller made with no arguments. quotesOnChartController, dealOrchestrator
     * and dealPanelViewModel share it.
     */
    internal val chartViewModel by lazy { TradingChartsModule.provideChartStateController() }
    /**
     * Sends requests over the phoenix socket and uses root.errorTranslationsUseCase.
     * dealsPlacementRepository and tournamentLeaderboardFeed share it.
     */
    internal val phoenixRequestSender by lazy { SocketFactory.createPhoenixService(root.errorTranslationsUseCase, root.phoenixSocketConnection) }
    /**
     * Wraps the historyDealsLoaders map, so its first read builds one loader for each of the four
     * trading types. calnoDorCounter and historyDealsFetcher read it.
     */
    internal val historyDealsProvider by lazy { dealsModuleInstance.provideHistoryDealsLoaders(historyDealsLoaders) }
    internal val calnoDorCounter by lazy { CalnoDorCounter(historyDealsProvider) }
    /**
     * Built by the cashier module with no arguments. About twenty members take it as their payment
     * availability input, from the CalnoDor, tournament and CyraZo checks to the profile menu,
     * navigation tabs and coupon popup.
     */
    internal val paymentAvailability by lazy { app.cashier.di.CashierModule.createCashierBlockedHelper() }
    /**
     * Combines root.statusViewModel, payment availability and the available trading tools.
     * calnoDorLimitManager and the CalnoDor limit scheduler in the lifecycle set read it.
     */
    internal val calnoDorLimitAvailabilityUseCase by lazy { CalnoDorLimitAvailabilityUseCase(root.statusViewModel, paymentAvailability, root.availableTradingTools) }
    /**
     * Joins the counter, the availability use case, the account manager and
     * limitCalnoDorAnalyticsTracker, declared far below. dealsPlacementRepository,
     * dealOrchestrator, drtDealPlacer and the lifecycle scheduler share this manager.
     */
    internal val calnoDorLimitManager by lazy { CalnoDorLimitManager(calnoDorCounter, calnoDorLimitAvailabilityUseCase, root.accountManager, limitCalnoDorAnalyticsTracker) }
    /**
     * The shared deal mapper. Every deal cache, dealsPlacementRepository and historyDealsFetcher
     * take it.
     */
    internal val dealMapper by lazy { dealsModuleInstance.provideDealMapper() }
    /**
     * Takes the request sender, pending deals tracker, CalnoDor limit manager, gson, mapper and
     * caches. The bin, tournament, CFD and DRT placement members and cfdDealCloser all go through
     * this one repository.
     */
    internal val dealsPlacementRepository by lazy { dealsModuleInstance.provideDealsSocketInteractor(phoenixRequestSender, pendingDealsTracker, calnoDorLimitManager, root.gson, dealMapper, dealCaches) }
    /**
     * Reads both the phoenix socket and root.apiServices. riskFreeTradesUseCase, couponsWatcher,
     * couponsUseCase and activeBonusListUseCase take it.
     */
    internal val activeRiskFreeTradesRepository by lazy { RiskFreeTradesFactory.createRiskFreeTradesRepository(root.phoenixSocketConnection, root.apiServices) }
    /**
     * The shared risk-free use case. Its readers include the bin deal use case, dealOrchestrator,
     * the investment observer, the risk-free Lanterel and deal use cases, the expiration panel,
     * the asset risk-free and selection members, tradingPopupController and a lifecycle observer.
     */
    internal val riskFreeTradesUseCase by lazy { RiskFreeTradesFactory.createActiveRiskFreeTradesUseCase(activeRiskFreeTradesRepository, root.accountManager, expirationTracker, tabManager) }
    /**
     * Built from root.serverTimeProvider. assetEligibilityChecker, the asset filters, sorting and
     * schedule mappers and the asset schedule popup share it.
     */
    internal val marketSchedule by lazy { MarketSchedule(root.serverTimeProvider) }
    /**
     * Combines root.featureFlags with root.reviewerModeChecker. assetEligibilityChecker,
     * cyraZoEligibility, calendarAvailabilityUseCase and cyraZoAvailabilityUseCase read it.
     */
    internal val assetVisibilityPolicy by lazy { AssetsModule.provideReviewerModeAssetsUseCase(root.featureFlags, root.reviewerModeChecker) }
    /**
     * Combines expirations, the market schedule, the account manager and the visibility policy.
     * About twenty members, including every assetProviders entry, use it as their asset enabled
     * check.
     */
    internal val assetEligibilityChecker by lazy { AssetsFactory.createAssetsEnabledUseCase(expirationTracker, marketSchedule, root.accountManager, assetVisibilityPolicy) }
    /**
     * Unlike binDealPlacer on the next line, this use case also takes riskFreeTradesUseCase. Both
     * go to dealOrchestrator and dealDispatcher.
     */
    internal val createBinDealUseCase by lazy { dealsModuleInstance.provideCreateBinDealUseCase(expirationTracker, root.serverTimeProvider, root.accountManager, dealsPlacementRepository, riskFreeTradesUseCase, assetEligibilityChecker) }
    /**
     * Built by provideCreateTournamentDealUseCase from the same kinds of input minus the risk-free
     * use case, with server time and expirationTracker in swapped argument order.
     */
    internal val binDealPlacer by lazy { dealsModuleInstance.provideCreateTournamentDealUseCase(root.serverTimeProvider, expirationTracker, root.accountManager, dealsPlacementRepository, assetEligibilityChecker) }
    /**
     * Built by the cashier module from root.context. upgradeStatusFactory, assetItemMapper, the
     * profile object mapper, the invite friend referrer mapper, presetItemsMapper,
     * depositFieldStateFactory and profileStatusController take it.
     */
    internal val statusResources by lazy { app.cashier.di.CashierModule.createDepositStatus(root.context) }
    internal val upgradeStatusFactory by lazy { UpgradeStatusFactory(root.context, statusResources) }
    internal val bannerQueue by lazy { BannerQueue() }
    /**
     * Joins tabManager, root status, the factory above and a BannerQueue constructed for this
     * graph. dealOrchestrator, dealPanelViewModel and panelEnabledChecker read it.
     */
    internal val upgradeStatusUseCase by lazy { UpgradeStatusUseCase(tabManager, root.statusViewModel, upgradeStatusFactory, bannerQueue) }
    /**
     * Calls root.scopeProvider.scope() for itself and reads tabManager, eligibility,
     * chartViewModel, the tools, marketDataCache and the system clock. dealOrchestrator and
     * caldeRiaViewModel take it.
     */
    internal val quotesOnChartController by lazy { TradingChartsModule.provideQuotesOnChartViewModal(root.scopeProvider.scope(), tabManager, assetEligibilityChecker, chartViewModel, root.availableTradingTools, marketDataCache, root.systemTimeProvider) }
    internal val deviceInfo2 by lazy { DeviceInfo() }
    internal val timeZoneDateFormatter by lazy { ClickStreamMetricModule.provideDateFormatter() }
    /**
     * Takes root.appsFlyerIdSupplier, a DeviceInfo constructed for this graph and the time zone
     * formatter above.
     */
    internal val clickStreamEventMapper by lazy { ClickStreamMetricModule.provideClickStreamEventMapper(root.appsFlyerIdSupplier, deviceInfo2, timeZoneDateFormatter) }
    /**
     * Runs on root.appScope and sends through root.apiServices. tradeEventReporter is its only
     * reader here.
     */
    internal val clickStreamEventRepository by lazy { ClickStreamMetricModule.provideClickStreamEventRepository(root.appScope, root.apiServices, clickStreamEventMapper) }
    /**
     * Reports deal creation to the click stream repository. dealOrchestrator, caldeRiaViewModel
     * and dealDispatcher share it.
     */
    internal val tradeEventReporter by lazy { dealsModuleInstance.provideClickStreamCreateDealEventUseCase(tabManager, root.accountManager, clickStreamEventRepository, expirationTracker, timeZoneDateFormatter) }
    internal val investmentMapper by lazy { InvestmentMapper(moneyFormatter) }
    /**
     * Uses root.gson. investmentSelector is its only reader here.
     */
    internal val investmentsPrefs by lazy { app.providers.PrefsModule.provideInvestmentsPrefs(root.gson) }
    internal val investmentSelector by lazy { InvestmentSelector(investmentsPrefs) }
    /**
     * Constructed directly with six inputs. investmentPanelPresenter is its only reader here.
     */
    internal val investmentAmountController by lazy { InvestmentAmountController(root.context, tabManager, root.currencyManager, root.accountManager, investmentMapper, investmentSelector) }
    /**
     * Runs on root.appScope, not on a scope from root.scopeProvider. investmentPanelPresenter
     * reads it.
     */
    internal val riskFreeTradeObserver by lazy { RiskFreeTradesFactory.createRiskFreeTradesInvestmentUseCase(root.appScope, root.accountManager, investmentMapper, riskFreeTradesUseCase) }
    /**
     * Calls root.scopeProvider.scope() for itself. It is read by dealOrchestrator,
     * dealPanelViewModel, alveVoPanelControlsFlow, caldeRiaViewModel and drtDealButtonMapper.
     */
    internal val investmentPanelPresenter by lazy { InvestmentPanelPresenter(root.scopeProvider.scope(), investmentAmountController, riskFreeTradeObserver, tabManager, root.accountManager, expirationTracker) }
    /**
     * Takes twelve members, so its first read can build most of the deal placement chain at once:
     * both bin use cases, upgrade status, risk-free trades, eligibility, chart quotes, the event
     * reporter, the investment panel and the CalnoDor limit manager.
     */
    internal val dealOrchestrator by lazy { dealsModuleInstance.provideTradingChartController(chartViewModel, tabManager, root.accountManager, createBinDealUseCase, binDealPlacer, upgradeStatusUseCase, riskFreeTradesUseCase, assetEligibilityChecker, quotesOnChartController, tradeEventReporter, investmentPanelPresenter, calnoDorLimitManager) }
    internal val dealButtonsMapper by lazy { DealButtonsMapper(moneyFormatter) }
    /**
     * A getter with no field: each read returns root.tournamentRepository as the root holds it at
     * that moment, instead of keeping the first value the way a lazy would.
     */
    internal val tournamentRepository2 get() = root.tournamentRepository
    /**
     * An alias with no field for pendingDealsTracker, so both names give the same instance.
     */
    internal val dealsInitializeController get() = pendingDealsTracker
    /**
     * Calls root.scopeProvider.scope() for itself. dealPanelViewModel and tournamentRebuyUseCase
     * both take this one controller.
     */
    internal val tournamentBalanceController by lazy { TournamentsPresentationModule.provideDealsTournamentsUseCase(root.scopeProvider.scope(), dealsController, root.accountManager, currentTournamentStore, dealsInitializeController) }
    internal val dealTimerFormatter by lazy { dealsModuleInstance.provideDealTimerFormatter(root.context, root.serverTimeProvider, androidDateFormatter) }
    /**
     * Joins the caches and the income repository. dealsViewModel, sheetController2 and
     * activeDealsCounter read it.
     */
    internal val dealsSyncManager by lazy { DealsComponentFactory.createDealsLoaderRegistry(dealCaches, dealsIncomeRepository) }
    /**
     * Built from dealsSyncManager and dealsController on its own scope. Its readers include the
     * blitz, risk-free and DRT trackers, dealsNavigator, depositProposalManager,
     * tradingPopupController, activeDealsCounter and combinedLoadingState.
     */
    internal val dealsViewModel by lazy { DealsComponentFactory.createActiveDealsHolder(root.scopeProvider.scope(), dealsSyncManager, dealsController) }
    /**
     * Calls root.scopeProvider.scope() for itself and joins seven inputs. blitzDealTimer and
     * blitzDealProcessor read it.
     */
    internal val blitzDealTracker by lazy { app.providers.DealsFactory.createActiveDealsUseCase(root.scopeProvider.scope(), tabManager, dealsController, dealsViewModel, dealMatcher, expirationOptionSource, root.accountManager) }
    /**
     * Built from server time, the deal timer formatter and blitzDealTracker. dealTimerSelector
     * takes it.
     */
    internal val blitzDealTimer by lazy { app.providers.DealsFactory.createBlitzDealsController(root.scopeProvider.scope(), root.serverTimeProvider, dealTimerFormatter, blitzDealTracker) }
    internal val riskFreeTradesController by lazy { RiskFreeTradesFactory.createRiskFreeTradesLanterelUseCase(root.scopeProvider.scope(), tabManager, root.accountManager, riskFreeTradesUseCase) }
    /**
     * Calls root.scopeProvider.scope() for itself. dealTimerController and riskFreeDeals read it.
     */
    internal val riskFreeDealManager by lazy { RiskFreeTradesFactory.createRiskFreeTradesDealUseCase(root.scopeProvider.scope(), dealsController, dealsViewModel, riskFreeTradesUseCase) }
    /**
     * Has the same factory method name as riskFreeDealManager, but this call takes server time,
     * riskFreeDealManager and the timer formatter.
     */
    internal val dealTimerController by lazy { RiskFreeTradesFactory.createRiskFreeTradesDealUseCase(root.scopeProvider.scope(), root.serverTimeProvider, riskFreeDealManager, dealTimerFormatter) }
    /**
     * Combines the blitz and risk-free timers with expirationOptionSource into the one timer that
     * dealPanelViewModel reads.
     */
    internal val dealTimerSelector by lazy { dealsModuleInstance.provideCombinedDealTimerUseCase(blitzDealTimer, dealTimerController, expirationOptionSource) }
    /**
     * Built by a DorveMex provider from its own scope, server time and expirationTracker. The
     * signal checker, DorveMex presenter, signal snackbar, deal panel and two lifecycle observers
     * share it.
     */
    internal val tradingSignalController by lazy { DorveMexProviders.provideExpirationsTimer(root.scopeProvider.scope(), root.serverTimeProvider, expirationTracker) }
    internal val drawingToolEditorStore by lazy { DrawingToolsModule.createDrawingToolEditorController() }
    /**
     * Built on the editor store. dealPanelViewModel, panelEnabledChecker,
     * drawingToolSettingsViewModel, drtDealButtonMapper and the Lanterel back handler in the
     * lifecycle set read it.
     */
    internal val selectedToolTracker by lazy { DrawingToolsModule.createDrawingToolEditorEnabledUseCase(drawingToolEditorStore) }
    internal val assetsRepository by lazy { AssetsModule.provideAssetsLoader(root.apiServices, root.requestLogStore) }
    /**
     * A socket connection observer on root.appScope. chartLoadingMonitor, quotePopupController and
     * combinedLoadingState read it.
     */
    internal val mutableStateFlow2 by lazy { SocketFactory.createSocketConnectionObserver(root.appScope, root.connectionManager) }
    /**
     * Joins root.assetCatalogue with the socket observer. dealPanelViewModel, panelEnabledChecker
     * and drtDealButtonMapper take it.
     */
    internal val chartLoadingMonitor by lazy { TradingChartsModule.provideChartsRepository(root.assetCatalogue, mutableStateFlow2) }
    /**
     * Takes thirteen members. Its first read can build the investment panel, both timers, the
     * signal controller, the tournament controller and the chart monitor, together with all of
     * their own chains.
     */
    internal val dealPanelViewModel by lazy { DealPanelViewModel(root.scopeProvider.scope(), tradingStateFactory, root.userProfileManager, root.accountManager, investmentPanelPresenter, dealButtonsMapper, chartViewModel, upgradeStatusUseCase, tournamentBalanceController, dealTimerSelector, tradingSignalController, selectedToolTracker, chartLoadingMonitor) }
    internal val tradingAssetEvents by lazy { ClickStreamMetricMapper.createAnalyticsFactory(root.userEventCatcher) }
    internal val assetPanelMapper by lazy { cashier.additionalinfo2.AssetPanelTitles(root.context) }
    internal val favoriteAssetsPrefs by lazy { AssetsModule.provideFavoriteAssetsPrefs(root.gson) }
    /**
     * A repository over favoriteAssetsPrefs. elleLorController and the BIN, blitz and lite asset
     * list use cases read it.
     */
    internal val favoriteAssetStore by lazy { AssetsFactory.createFavoriteAssetsRepository(favoriteAssetsPrefs) }
    /**
     * Joins tabManager, tradingToolsManager and the favorites. assetPanelFlowHolder,
     * cashierCouponsRepository, assetsController, assetRiskFreeController and the chart settings
     * tab sync in the lifecycle set read it.
     */
    internal val elleLorController by lazy { AssetsFactory.createAssetsMetaGroupUseCase(tabManager, tradingToolsManager, favoriteAssetStore) }
    /**
     * Built on tradingSignalController. invertedSignalHolder, expirationPanelViewModel,
     * chartSettingsControlProvider, tradingSignalDisabledState, inviteFriendRepository22 and the
     * back press lifecycle handler read it.
     */
    internal val signalPresenceChecker by lazy { DorveMexProviders.provideTradingSignalUsageUseCase(tradingSignalController) }
    internal val invertedSignalHolder by lazy { InvertedSignalHolder(signalPresenceChecker) }
    /**
     * Joins tabManager, expirations, the panel titles, elleLorController and invertedSignalHolder.
     * alveVoPanelControlsFlow reads it.
     */
    internal val assetPanelFlowHolder by lazy { AssetPanelFlowHolder(tabManager, expirationTracker, assetPanelMapper, elleLorController, invertedSignalHolder) }
    internal val expirationScreenMapper by lazy { ExpirationScreenMapper(root.context) }
    /**
     * Calls root.scopeProvider.scope() for itself and takes seven inputs, among them the risk-free
     * use case and the signal checker. alveVoPanelControlsFlow reads it.
     */
    internal val expirationPanelViewModel by lazy { ExpirationPanelViewModel(root.scopeProvider.scope(), expirationTracker, root.accountManager, expirationScreenMapper, riskFreeTradesUseCase, misaRexProvider2, signalPresenceChecker) }
    internal val alveVoPanelFactory by lazy { AlveVoPanelFactory() }
    internal val tournamentRebuyUseCase by lazy { app.tournament.rebuy.TournamentRebuyUseCase(tournamentBalanceController) }
    /**
     * Calls root.scopeProvider.scope() for itself. panelEnabledChecker is its only reader here.
     */
    internal val activeAssetTracker by lazy { AssetsFactory.createAssetsTradingStateUseCase(root.scopeProvider.scope(), tradingStateFactory, assetEligibilityChecker) }
    /**
     * Joins upgrade status, the rebuy use case, the asset state tracker, tool selection and chart
     * loading. alveVoPanelControlsFlow, assetTabItem2 and panelEnabledUseCase take it.
     */
    internal val panelEnabledChecker by lazy { PanelEnabledChecker(upgradeStatusUseCase, tournamentRebuyUseCase, activeAssetTracker, selectedToolTracker, chartLoadingMonitor) }
    /**
     * Collects the asset, expiration and investment panels with the panel factory and the enabled
     * checker, so its first read builds all five.
     */
    internal val alveVoPanelControlsFlow by lazy { AlveVoPanelControlsFlow(assetPanelFlowHolder, expirationPanelViewModel, investmentPanelPresenter, alveVoPanelFactory, panelEnabledChecker) }
    /**
     * Taken from root.providersModule. verificationViewModel, userVerificationTracker and
     * userVerificationController read this one loader.
     */
    internal val userVerificationDataLoader by lazy { root.providersModule.provideVerificationDataLoader(root.context, root.gson, root.apiServices, root.featureFlagsUseCase) }
    /**
     * Built by provideVerifiableDocumentsRepository on the loader and the phoenix socket.
     * userVerificationController, verificationViewModel2, verificationLabelProvider, the statuses
     * observer in the lifecycle set and the ZalriTor popup read it.
     */
    internal val verificationViewModel by lazy { VerificationModule.provideVerifiableDocumentsRepository(userVerificationDataLoader, root.phoenixSocketConnection) }
    /**
     * Built from the same loader and socket. userVerificationController, verificationStatusMapper,
     * verificationStatusChecker and the ZalriTor popup read it.
     */
    internal val userVerificationTracker by lazy { VerificationModule.provideVerificationStatusRepository(userVerificationDataLoader, root.phoenixSocketConnection) }
    /**
     * Runs on root.appScope. The verification controller in the lifecycle set takes it.
     */
    internal val userVerificationController by lazy { VerificationModule.provideUserVerificationController(root.appScope, verificationViewModel, userVerificationTracker, userVerificationDataLoader) }
    internal val lotteryApi by lazy { com.mimenex.trading.modules.lottery.LotteryRepositoryImpl(root.apiServices) }
    internal val lotteryStorage by lazy { ProviderFactories.provideLotteryRepository(root.context, root.gson) }
    internal val lotteryPreferences by lazy { LotteryRepositoryModule.provideLotteryPrefs() }
    /**
     * Passes root.currencyManager as a dagger.Lazy whose get() reads the root property when
     * called, so building the repository does not itself read the currency manager.
     * lotteryUseCase, lotteryNotifications, lotteryAvailabilityChecker and
     * depositLotteryInfoUseCase share the repository.
     */
    internal val lotteryRepository by lazy { LotteryRepositoryModule.provideLotteryRepository(lotteryApi, lotteryStorage, lotteryPreferences, dagger.Lazy { root.currencyManager }) }
    /**
     * Wraps the repository. lotteryRefreshTrigger is its only reader here.
     */
    internal val lotteryUseCase by lazy { LotteryModule.provideLotteryUseCase(lotteryRepository) }
    internal val marathonApiImpl by lazy { MarathonApiImpl(root.apiServices) }
    internal val marathonStorage by lazy { ProviderFactories.provideMarathonRepository(root.context, root.gson) }
    internal val lastSeenMarathonPrefs by lazy { MarathonCoreFactory.newMarathonPreferences() }
    /**
     * Joins the API, the storage and the last seen preferences. marathonViewModel,
     * marathonBadgeCounter, the socket listener and sortedLootboxFlow share it.
     */
    internal val marathonRepository by lazy { MarathonDataFactory.provideMarathonRepository(marathonApiImpl, marathonStorage, lastSeenMarathonPrefs) }
    /**
     * Read by marathonAvailability and marathonPreLoader.
     */
    internal val marathonViewModel by lazy { MarathonUseCaseFactory.provideMarathonUseCase(root.statusViewModel, root.userProfileManager, marathonRepository, root.serverTimeProvider) }
    internal val cyraZoAssetMapper by lazy { CyraZoModule.createAssetMapper() }
    /**
     * Combines tradingStateFactory with the CyraZo asset mapper.
     */
    internal val cyraZoAssetFlow by lazy { CyraZoModule.createCyraZoAssetUseCase(tradingStateFactory, cyraZoAssetMapper) }
    /**
     * Built from root.context. The tournament, marathon, lottery, CyraZo, cashback and ElleLor
     * mappers take this one formatter.
     */
    internal val countdownFormatter by lazy { CountdownFormatter(root.context) }
    internal val expirationSelector by lazy { ExpirationSelector(expirationTracker, expirationScreenMapper) }
    internal val tournamentEvents by lazy { TournamentEvents(root.userEventCatcher) }
    /**
     * A tab navigation controller made with no arguments. A large share of presenters and most
     * deeplink scenarios navigate through this instance.
     */
    internal val tabNavigator by lazy { AppFactoryModule.provideTabNavigationController() }
    /**
     * Built from context, moneyFormatter and the currency manager.
     */
    internal val tournamentFinishMapper by lazy { TournamentsModule.provideBalanceFormatter(root.context, moneyFormatter, root.currencyManager) }
    internal val briroNiaAvailabilityConfig by lazy { PaymentsDataModule.createBriroNiaAvailabilityConfig(root.gson, root.remoteConfig) }
    internal val paymentsLoader by lazy { PaymentsDataModule.createPaymentsLoader(root.apiServices) }
    /**
     * A country repository over paymentsLoader. cashierCountrySync, ralsaLorMethodResolver and the
     * cashier view model built inside paymentMethodsViewModel take it.
     */
    internal val paymentCountryStore by lazy { PaymentsDataModule.createBriroNiaCountryRepository(paymentsLoader) }
    /**
     * Read by briroNiaAvailabilityChecker, paymentMethodsViewModel and the cashier selection
     * lifecycle observer.
     */
    internal val cashierCountrySync by lazy { PaymentsDataModule.createCountryCashierSelectionUseCase(root.userProfileManager, paymentCountryStore) }
    /**
     * Joins root.featureFlags, the gson based config and the country selection. cashierLauncher
     * and the cashier selection lifecycle observer read it.
     */
    internal val briroNiaAvailabilityChecker by lazy { PaymentsDataModule.createBriroNiaAvailabilityUseCase(root.featureFlags, briroNiaAvailabilityConfig, cashierCountrySync) }
    /**
     * Runs on root.appScope with root.context and the checker. couponsUseCase,
     * inviteFriendViewModel2, popupListPresenter, inviteFriendPresenter2, cashierViewModels and
     * the payment and payout scenarios share it.
     */
    internal val cashierLauncher by lazy { AppFactoryModule.provideBriroNiaController(root.context, root.appScope, briroNiaAvailabilityChecker) }  // also: CashierModule.createCashierViewModel
    /**
     * Built from context and root.remoteConfigReader. The 2fa deeplink scenario is its only reader
     * here.
     */
    internal val securitySettingsLauncher by lazy { TwoFactorAuthModule.newTwoFactorAuthConfig(root.context, root.remoteConfigReader) }
    /**
     * Joins the current tournament store, currency, account, navigation and the tournament events.
     */
    internal val rebuyButtonViewModel by lazy { TournamentsModule.provideTournamentViewModel(currentTournamentStore, root.currencyManager, root.accountManager, navigationController, tournamentEvents) }
    internal val referralAnalytics by lazy { ClickStreamMetricMapper.createServerTimeTracker(root.userEventCatcher) }
    internal val inviteFriendRepository2222 by lazy { InviteFriendModule.provideInviteFriendLoader(root.apiServices) }
    internal val inviteFriendPreferences by lazy { EventQueueFactory.createEventQueue() }
    /**
     * Built from the loader and inviteFriendPreferences, which EventQueueFactory makes. About ten
     * invite friend members and the preloader in the lifecycle set take it.
     */
    internal val inviteFriendViewModel by lazy { InviteFriendModule.provideInviteFriendRepository(inviteFriendRepository2222, inviteFriendPreferences) }
    internal val inviteFriendBaitMapper by lazy { InviteFriendModule.provideBaitMapper(root.context) }
    internal val paymentsAvailabilityConfig get() = root.paymentAvailabilityConfig
    /**
     * Combines tabManager, remote config, root status, the payment config and reviewer mode. The
     * asset lists and filters, assets banner, DorveMex and appearance availability, account
     * balance, cashback availability and profile status controller all take this gate.
     */
    internal val tradingAccessGate by lazy { StatusProviders.provideStatusViewModel(tabManager, root.remoteConfig, root.statusViewModel, root.paymentAvailabilityConfig, root.reviewerModeChecker) }
    internal val inviteFriendAvailabilityConfig by lazy { InviteFriendModule.provideInviteFriendAvailabilityConfig(root.remoteConfig) }
    /**
     * Combines root status, the invite friend repository, the payment config alias,
     * tradingAccessGate and the remote config. The loading use case, icon model, badge members and
     * the invite_friend scenario read it.
     */
    internal val inviteFriendAvailabilityUseCase by lazy { InviteFriendModule.provideInviteFriendAvailabilityUseCase(root.statusViewModel, inviteFriendViewModel, paymentsAvailabilityConfig, tradingAccessGate, inviteFriendAvailabilityConfig) }
    /**
     * Joins the repository with the availability use case. inviteFriendBaitViewModel and
     * inviteFriendPresenter2 read it.
     */
    internal val inviteFriendController by lazy { InviteFriendModule.provideInviteFriendLoadingUseCase(inviteFriendViewModel, inviteFriendAvailabilityUseCase) }
    /**
     * Built from root.remoteConfigReader and root.remoteConfig. inviteFriendSharePresenter,
     * inviteLinkSharer and inviteFriendPresenter2 read it.
     */
    internal val inviteLinkBuilder by lazy { InviteFriendModule.provideInviteFriendLinksProvider(root.remoteConfigReader, root.remoteConfig) }
    /**
     * Uses root.activityTracker. The bait model, the deposit guide and the main invite friend
     * model share it.
     */
    internal val inviteFriendSharePresenter by lazy { InviteFriendModule.provideInviteFriendShareLinkLauncher(root.activityTracker, inviteFriendViewModel, inviteLinkBuilder) }
    /**
     * Takes seven members, so its first read can build the bait mapper, loading controller,
     * referral analytics, tab navigator and share launcher together.
     */
    internal val inviteFriendBaitViewModel by lazy { InviteFriendModule.provideInviteFriendScreenModel(root.statusViewModel, inviteFriendViewModel, inviteFriendBaitMapper, inviteFriendController, referralAnalytics, tabNavigator, inviteFriendSharePresenter) }
    internal val windowInsetsHolder by lazy { WindowInsetsHolder() }
    /**
     * Reads imageUrlBuilder, declared much lower. The lazy makes that forward use work, as long as
     * no chain loops back here.
     */
    internal val storyMapper by lazy { StoriesProviders.createStoryMapper(root.context, root.gson, imageUrlBuilder) }
    /**
     * Takes storyFeedViewModel and storyMapper, with root.context passed straight through.
     */
    internal val storyLoader by lazy { StoryLoader(root.context, storyFeedViewModel, storyMapper) }
    internal val storyAnalytics by lazy { ClickStreamMetricMapper.createLocaleAnalytics(root.context, root.localeManager, root.userEventCatcher) }
    internal val educationRemoteSource by lazy { EducationRemoteSource(root.educationApiClient, root.requestLogStore) }
    /**
     * A lazy over a root property: it reads root.educationRepository once and keeps that value,
     * whereas a get() alias would read the root on every access.
     */
    internal val educationRepository by lazy { root.educationRepository }
    internal val educationArticleMapper by lazy { EducationArticleMapper() }
    /**
     * Joins the captured education repository with the article mapper.
     */
    internal val educationArticleService by lazy { EducationArticleService(educationRepository, educationArticleMapper) }
    /**
     * Reached through the module's INSTANCE field. vipPaywallPresenter2,
     * goToMainAppPaywallUseCase, inviteFriendViewModel2, inviteFriendPresenter2,
     * depositPresetsProvider, depositFormStateMapper and cashierViewModels take it.
     */
    internal val statusCalculator by lazy { StatusAvailabilityModule.INSTANCE.provideStatusAvailabilityUseCase(root.statusViewModel) }
    internal val depositButtonFactory by lazy { PaywallModule.provideVipPaywallMapper(root.context, moneyFormatter) }
    internal val paywallAppLauncher by lazy { PaywallModule.provideVipPaywallStandardAppLauncher(root.context, root.remoteConfig) }
    /**
     * Joins the profile, the status calculator, the deposit button factory, the app launcher, the
     * sheet controller and cashierViewModels. vipPaywallInteractor is an alias for it.
     */
    internal val vipPaywallPresenter2 by lazy { PaywallModule.provideUpgradeToVipFlow(root.userProfileManager, statusCalculator, depositButtonFactory, paywallAppLauncher, sheetController, cashierViewModels) }
    internal val goToMainAppPaywallMapper by lazy { PaywallModule.provideGoToMainAppMessageMapper(root.context, moneyFormatter) }
    internal val goToMainAppPaywallUseCase by lazy { PaywallModule.provideGoToMainAppPaywallUseCase(statusCalculator, goToMainAppPaywallMapper) }
    /**
     * Made with no arguments. connectionManager2 is its only reader here.
     */
    internal val foregroundState by lazy { PaywallModule.provideStandardPaywallState() }
    /**
     * A banner.AssetsBannerUseCase, named with its full package and built from root status and
     * tradingAccessGate.
     */
    internal val assetsBannerUseCase by lazy { banner.AssetsBannerUseCase(root.statusViewModel, tradingAccessGate) }
    internal val tabStateBuilder by lazy { AssetsFactory.createAssetsStateMapper(tabManager) }
    internal val imageLoader by lazy { ImageLoader(root.context) }
    /**
     * Maps assets using context, tabManager, imageLoader, eligibility and statusResources. The
     * four asset lists, the DorveMex asset header, the calendar assets mapper and the ElleLor
     * timer mapper share it.
     */
    internal val assetItemMapper by lazy { AssetsFactory.createAssetsMapper(root.context, tabManager, imageLoader, assetEligibilityChecker, statusResources) }
    /**
     * Keeps root.assetStatusBuilder as the root held it on first use.
     */
    internal val assetStatusBuilder by lazy { root.assetStatusBuilder }
    internal val marketClosedMessage by lazy { AssetsFactory.createTradingStartTimeMapper(root.context, marketSchedule) }
    /**
     * Joins the schedule, eligibility, the status builder and the market closed message. Each of
     * the four asset list use cases below takes it.
     */
    internal val assetSortingItemMapper by lazy { AssetsFactory.createAssetSortingItemMapper(marketSchedule, assetEligibilityChecker, assetStatusBuilder, marketClosedMessage) }
    /**
     * TradableAssetFilter, AvailableAssetFilter and the DRT filter below all take the access gate,
     * eligibility and schedule, but they feed different lists: the BIN, the blitz and the lite
     * one.
     */
    internal val tradableAssetFilter by lazy { TradableAssetFilter(tradingAccessGate, assetEligibilityChecker, marketSchedule) }
    /**
     * Takes eight inputs, among them the favorites, expirations and this filter.
     * cashierCouponsRepository collects it with the other three lists.
     */
    internal val assetsInteractor by lazy { AssetsFactory.createBinAssetsUseCase(root.statusViewModel, root.assetsByToolStore, favoriteAssetStore, assetItemMapper, assetSortingItemMapper, tradableAssetFilter, expirationTracker, tradingAccessGate) }
    internal val enabledAssetFilter by lazy { EnabledAssetFilter(assetEligibilityChecker) }
    internal val assetsRepository2 by lazy { AssetsFactory.createCfdAssetsUseCase(root.assetsByToolStore, assetItemMapper, assetSortingItemMapper, enabledAssetFilter) }
    internal val availableAssetFilter by lazy { AvailableAssetFilter(tradingAccessGate, assetEligibilityChecker, marketSchedule) }
    internal val assetListProvider by lazy { AssetsFactory.createBlitzAssetsUseCase(root.statusViewModel, root.assetsByToolStore, favoriteAssetStore, assetItemMapper, assetSortingItemMapper, availableAssetFilter, expirationTracker, tradingAccessGate) }
    internal val drtAssetFilter by lazy { TradingFactory.createDrtAssetFilter(tradingAccessGate, assetEligibilityChecker, marketSchedule) }
    internal val assetListProviderLite by lazy { TradingFactory.createAssetsList(root.statusViewModel, root.assetsByToolStore, favoriteAssetStore, assetItemMapper, assetSortingItemMapper, drtAssetFilter, tradingAccessGate) }
    /**
     * Built by createAssetsStateUseCase from elleLorController, the tab state builder, the access
     * gate, the four asset list use cases and tradingToolsManager. assetsController reads it.
     */
    internal val cashierCouponsRepository by lazy { AssetsFactory.createAssetsStateUseCase(elleLorController, tabStateBuilder, tradingAccessGate, assetsInteractor, assetsRepository2, assetListProvider, assetListProviderLite, tradingToolsManager) }
    /**
     * A reviewer tabs controller built from tabManager, mode availability, account, the payment
     * config and reviewer mode. dealsMetaGroupViewModel and dealsListManager read it.
     */
    internal val dealsMetaGroupRepository by lazy { DealsComponentFactory.createReviewerTabsController(tabManager, root.misaRexAvailability, root.accountManager, root.paymentAvailabilityConfig, root.reviewerModeChecker) }
    /**
     * Built on dealsModuleInstance. assetsController and assetSelectionHandler read it.
     */
    internal val dealsMetaGroupViewModel by lazy { dealsModuleInstance.provideDealsMetaGroupSelector(dealsMetaGroupRepository) }
    internal val assetRiskFreeController by lazy { AssetRiskFreeController(root.accountManager, expirationTracker, elleLorController, riskFreeTradesUseCase) }
    /**
     * Built from server time. The tournament account filter, timer, list, prize, state and card
     * members, the tournament lifecycle observer and the tournaments scenario take it.
     */
    internal val tournamentTimeCalculator by lazy { TournamentsModule.provideTournamentTimelineStatusHelper(root.serverTimeProvider) }
    /**
     * Combines root.fttAvailabilityChecker, payment availability, reviewer mode, flags and root
     * status. accountListFilter, categoriesUseCase, both tab managers, the tournament lifecycle
     * observer and the tournaments scenario take it.
     */
    internal val tournamentAvailability by lazy { TournamentsModule.provideTournamentsAvailability(root.fttAvailabilityChecker, paymentAvailability, root.reviewerModeChecker, root.featureFlags, root.statusViewModel) }
    /**
     * Reads tournamentRepository2, so it keeps root.tournamentRepository as read when this lazy
     * first runs. tradingAccountSwitcher, cashierCouponsRepository2, currentAccountFlow and
     * cyraZoService take this filter.
     */
    internal val accountListFilter by lazy { AccountListFilter(tabManager, root.accountManager, tournamentRepository2, tournamentTimeCalculator, root.paymentAvailabilityConfig, tournamentAvailability) }
    internal val snackbarController by lazy { SnackbarController(root.context) }
    /**
     * Joins the account manager, expirations and tradingToolsManager. tradingAccountSwitcher and
     * cashierCouponsRepository2 read it.
     */
    internal val balanceSwitcher by lazy { BalanceSwitcher(root.accountManager, expirationTracker, tradingToolsManager) }
    /**
     * A lazy over root.featureFlags with a declared type. vipPaywallGate passes root.featureFlags
     * and this member side by side, and supportVisibility reads this member.
     */
    internal val featureFlag: WellaRo.FeatureFlag by lazy { root.featureFlags }  // the app type's flag, as the build's config sets it
    internal val vipPaywallRestrictionConfig by lazy { ConfigFactories.createConfigGateway(root.gson, root.remoteConfig) }
    /**
     * Combines the two flag sources with the config gateway above. paywallAvailabilityUseCase is
     * its only reader here.
     */
    internal val vipPaywallGate by lazy { PaywallModule.provideVipPaywallRestrictionConfig(root.featureFlags, featureFlag, vipPaywallRestrictionConfig) }
    /**
     * Read by vipPaywallRouter and the VIP paywall controller in the lifecycle set.
     */
    internal val paywallAvailabilityUseCase by lazy { PaywallModule.provideVipPaywallAvailabilityUseCase(root.statusViewModel, root.paymentAvailabilityConfig, vipPaywallGate) }
    /**
     * Built on paywallAvailabilityUseCase and the sheet controller. tradingAccountSwitcher and
     * each of the three paywallRestrictions take this router.
     */
    internal val vipPaywallRouter by lazy { PaywallModule.provideVipPaywallPresenterFactory(paywallAvailabilityUseCase, sheetController) }
    /**
     * Constructed directly with eight inputs. tradingLifecycleManager, assetsController and the
     * status coordinator in the lifecycle set share it.
     */
    internal val tradingAccountSwitcher by lazy { TradingAccountSwitcher(tabManager, root.accountManager, accountListFilter, root.paymentAvailabilityConfig, expirationTracker, snackbarController, balanceSwitcher, vipPaywallRouter) }
    internal val assetSelectModeStore by lazy { AssetsFactory.createAssetSelectedRepository() }  // also: AssetsModule.provideSelectionState
    /**
     * Takes nine members. assetSelectionHandler is its only reader here.
     */
    internal val assetsController by lazy { AssetsFactory.createUserAssetInteractor(tabManager, cashierCouponsRepository, root.accountManager, elleLorController, dealsMetaGroupViewModel, assetRiskFreeController, tradingAccountSwitcher, expirationOptionSource, assetSelectModeStore) }
    internal val cyraZoRemoteConfig by lazy { CyraZoModule.createCyraZoAvailabilityConfig(root.remoteConfig) }
    /**
     * Takes eight sources, among them installConversionStore2 and lotteryFeatureGate.
     * paymentMethodsViewModel, depositFormStateMapper and cyraZoPopupUseCase read it.
     */
    internal val cyraZoEligibility by lazy { CyraZoModule.createCyraZoSettingsUseCase(root.userProfileManager, root.serverTimeProvider, root.statusViewModel, assetVisibilityPolicy, paymentAvailability, installConversionStore2, lotteryFeatureGate, cyraZoRemoteConfig) }
    internal val storyRepository by lazy { StoriesProviders.createStoriesApiService(root.apiServices) }
    /**
     * Wraps the stories API service. storyFeedViewModel is its only reader here.
     */
    internal val storiesRepository by lazy { StoriesProviders.createStoriesRepository(storyRepository) }
    /**
     * Tool availability built from root's tools, payment availability and tournament availability.
     * storyFeedViewModel, whatsNewUseCase and the whats new badge lifecycle observer read it.
     */
    internal val categoriesUseCase by lazy { AppFactoryModule.provideTradingToolsAvailability(root.availableTradingTools, paymentAvailability, tournamentAvailability) }
    /**
     * The shared story feed. storyLoader, storyPositionTracker, storiesButtonFlow,
     * inviteFriendRepository22 and the stories preloader in the lifecycle set read it.
     */
    internal val storyFeedViewModel by lazy { StoriesProviders.createStoriesUseCase(storiesRepository, root.statusViewModel, categoriesUseCase) }
    internal val storiesMapper by lazy { StoriesProviders.createStoriesDefaultMapper() }
    /**
     * Joins the story feed with the default stories mapper.
     */
    internal val storyPositionTracker by lazy { StoriesProviders.createStoriesViewMapper(storyFeedViewModel, storiesMapper) }
    /**
     * Combines flags, remote config and reviewer mode. The orientation controller and
     * connectionManager2 read it.
     */
    internal val lanterelScreenOrientationConfig by lazy { AppFactoryModule.provideLanterelScreenOrientationConfig(root.featureFlags, root.remoteConfig, root.reviewerModeChecker) }
    internal val lanterelScreenOrientationController by lazy { LanterelScreenOrientationController(lanterelScreenOrientationConfig) }
    internal val tournamentChangesSubscriber by lazy { TournamentsModule.provideTournamentCountdownTimer(root.phoenixSocketConnection) }
    /**
     * Calls root.scopeProvider.scope() for itself and joins the loader, root.tournamentRepository
     * and the countdown subscriber. tournamentFetcher wraps it.
     */
    internal val tournamentStatusTracker by lazy { TournamentsPresentationModule.provideTournamentStatusTracker(root.scopeProvider.scope(), tournamentsLoader, root.tournamentRepository, tournamentChangesSubscriber) }
    /**
     * Read by tournamentTimerViewModel and tournamentStatusPresenter.
     */
    internal val tournamentFetcher by lazy { TournamentsModule.provideTournamentsAvailabilityConfig(tournamentStatusTracker) }
    /**
     * Calls root.scopeProvider.scope() for itself and formats tournament countdowns with the time
     * calculator.
     */
    internal val tournamentTimerViewModel by lazy { TournamentsPresentationModule.provideTournamentListPresenter(root.scopeProvider.scope(), countdownFormatter, root.accountManager, root.tournamentRepository, tournamentFetcher, tournamentTimeCalculator) }
    internal val depositProposalEvents by lazy { DepositProposalEvents(root.userEventCatcher) }
    internal val whatsNewRepository2 by lazy { WhatsNewFactory.createWhatsNewLoader(root.apiServices, timeZoneDateFormatter) }
    /**
     * Wraps whatsNewRepository2, which loads posts with the time zone formatter. whatsNewUseCase,
     * unseenPostsCounter and whatsNewReactionUpdater all read this one repository.
     */
    internal val whatsNewRepository by lazy { WhatsNewFactory.createWhatsNewRepository(whatsNewRepository2) }
    internal val whatsNewItemMapper by lazy { WhatsNewFactory.createWhatsNewMapper(androidDateFormatter, root.endpointProvider, imageLoader) }
    /**
     * Joins the repository, the user profile, categoriesUseCase and the post mapper.
     */
    internal val whatsNewUseCase by lazy { WhatsNewFactory.createWhatsNewUseCase(whatsNewRepository, root.userProfileManager, categoriesUseCase, whatsNewItemMapper) }
    /**
     * Read by whatsNewPostsManager, whatsNewBadge and the whats new badge lifecycle observer.
     */
    internal val unseenPostsCounter by lazy { WhatsNewFactory.createUnseenWhatsNewPostsUseCase(whatsNewRepository, whatsNewUseCase) }
    internal val whatsNewReactionUpdater by lazy { WhatsNewFactory.createPostReactionUseCase(whatsNewRepository) }
    /**
     * Joins the use case, the unseen counter and the reaction updater. whatsNewPostsRepository and
     * the whatsnew deeplink scenario read it.
     */
    internal val whatsNewPostsManager by lazy { WhatsNewFactory.createWhatsNewInteractor(whatsNewUseCase, unseenPostsCounter, whatsNewReactionUpdater) }
    internal val whatsNewAnalytics by lazy { WhatsNewAnalytics(root.userEventCatcher, root.localeManager) }
    internal val chatbotTokenLoader by lazy { SupportFactory.provideChatbotTokenLoader(root.apiServices) }
    /**
     * Wraps chatbotTokenLoader. chatbotTokenUseCase wraps this in turn, and
     * zendeskMessagingService takes that use case.
     */
    internal val chatbotTokenRepository by lazy { SupportSecondaryFactory.provideChatbotTokenLoaderUseCase(chatbotTokenLoader) }
    internal val chatbotTokenUseCase by lazy { SupportFactory.provideChatbotTokenUseCase(chatbotTokenRepository) }
    /**
     * An alias with no field that reads root.currencyManager on each access.
     */
    internal val currencyRepository get() = root.currencyManager
    internal val appInfo by lazy { SupportFactory.provideChatUserInfoProvider(root.context, root.localeManager, root.userProfileManager, currencyRepository, root.statusViewModel) }
    /**
     * Taken from root.appProviders using root.featureFlagsUseCase. zendeskMetaFields and
     * transactionMetaMapper are both built from it.
     */
    internal val metaFieldIdsProvider by lazy { root.appProviders.createBetaFeatureGate(root.featureFlagsUseCase) }  // also: DefaultAppProvider.createBetaFeatureGate
    internal val zendeskMetaFields by lazy { SupportFactory.provideZendeskMessagingMetaFieldIds(metaFieldIdsProvider) }
    /**
     * Takes zendeskNotificationCounter, declared far below, with the token use case, app info and
     * meta fields. supportChatLauncher wraps it.
     */
    internal val zendeskMessagingService by lazy { SupportFactory.provideZendeskMessagingService(root.context, chatbotTokenUseCase, appInfo, zendeskMetaFields, zendeskNotificationCounter) }
    /**
     * Runs on root.appScope. transactionAlertRouter and the chat deeplink scenario read it.
     */
    internal val supportChatLauncher by lazy { SupportFactory.provideZendeskSupportSession(root.appScope, root.analyticsTracker, root.remoteConfig, root.activityTracker, zendeskMessagingService) }
    internal val cfdDealIncomeTracker by lazy { app.providers.DealsModule.provideDealsIncomeUseCase(moneyFormatter, dealsIncomeRepository) }
    internal val standardTradeMinFormatter by lazy { StandardTradeMinFormatter(moneyFormatter, root.currencyManager) }
    /**
     * Uses root.errorTranslationsUseCase and standardTradeMinFormatter. dealAmountErrorTranslator
     * is built from the same two inputs by another factory.
     */
    internal val investmentLimitsErrorTranslator by lazy { app.providers.DealsModule.provideDealsErrorTranslator(root.errorTranslationsUseCase, standardTradeMinFormatter) }
    /**
     * Takes tabManager, the deals controller, account, matcher, caches and sync manager.
     * activeDealsSumsStore joins it with the expected income tracker and the sums mapper.
     */
    internal val sheetController2 by lazy { dealsModuleInstance.provideActiveDealsInvestmentUseCase(tabManager, dealsController, root.accountManager, dealMatcher, dealCaches, dealsSyncManager) }
    internal val expectedIncomeTracker by lazy { dealsModuleInstance.provideActiveDealsIncomeUseCase(tabManager, marketDataCache, root.accountManager, dealMatcher, dealCaches) }
    internal val activeDealsSumsMapper by lazy { dealsModuleInstance.provideActiveDealsSumsMapper(root.context, moneyFormatter) }
    internal val activeDealsSumsStore by lazy { dealsModuleInstance.provideActiveDealsSumsUseCase(sheetController2, expectedIncomeTracker, activeDealsSumsMapper) }
    /**
     * Reads socialDealsManager, so building the social trading indicator factory also builds the
     * social deal chain.
     */
    internal val indicatorFactory by lazy { IndicatorsFactory.provideSocialTradingIndicatorFactory(root.context, socialDealsManager, misaRexProvider2) }
    internal val seriesFactory by lazy { IndicatorsFactory.provideSystemIndicatorFactory(root.context) }
    internal val manipulatorRegistry by lazy { IndicatorsFactory.provideIndicatorChartRouter() }
    /**
     * Calls root.scopeProvider.scope() for itself and reads the same chart inputs as
     * chartTypeManager plus that manager. chartIndicatorsManager, timeFrameViewModel and two
     * lifecycle entries take it.
     */
    internal val chartTypeCoordinator by lazy { TradingChartsModule.provideTimeFrameBadgesController(root.scopeProvider.scope(), chartTypeManager, root.chartPreferences, tradingAnalytics, chartAnalyticsReporter, expirationOptionSource) }
    /**
     * The same manipulatorRegistry instance fills two adjacent arguments. A first read builds both
     * indicator factories, the configs and availability provider, marketDataCache and
     * chartTypeCoordinator. indicatorSettingsCoordinator, indicatorsController and the VIP paywall
     * controller in the lifecycle set share it.
     */
    internal val chartIndicatorsManager by lazy { IndicatorsFactory.provideIndicatorsManager(indicatorFactory, seriesFactory, tradingAnalytics, chartAnalyticsReporter, marketDataCache, manipulatorRegistry, manipulatorRegistry, indicatorConfigsManager, availableIndicatorsProvider, chartTypeCoordinator) }
    // Chart presenters' members (ChartPresenterMembersInjector), one instance each in the graph but the education badge
    // controller, one a presenter (each presenter stops its own with its view)
    internal val educationPreferences by lazy { DrawingToolsDefaultsModule.createDrawingToolsDefaults() }
    /**
     * A getter: each read builds a new badges use case on its own root.scopeProvider.scope(),
     * while educationBadgeRepository, educationPreferences and root's status and flags stay
     * shared.
     */
    internal val educationBadgeController get() = TradingChartsModule.provideChartToolbarBadgesUseCase(root.scopeProvider.scope(), root.statusViewModel, educationBadgeRepository, educationPreferences, root.featureFlags)
    /**
     * Reads drawingToolSettingsController and drawingToolSync, both declared further down.
     * drawingToolAnnotationsController is its reader here.
     */
    internal val drawingToolItemFactory by lazy { DrawingToolsModule.createDrawingToolAnnotationsFactory(root.context, drawingToolSettingsController, drawingToolSync) }
    /**
     * Calls root.scopeProvider.scope() for itself and joins the item factory, editor store, change
     * tracker and repository.
     */
    internal val drawingToolAnnotationsController by lazy { DrawingToolsModule.createDrawingToolAnnotations(root.scopeProvider.scope(), drawingToolItemFactory, drawingToolEditorStore, drawingToolChangeTracker, drawingToolsRepository) }
    /**
     * Joins the sheet controller, chartIndicatorsManager and indicatorConfigsManager.
     */
    internal val indicatorSettingsCoordinator by lazy { IndicatorsFactory.provideIndicatorSheetPresenter(sheetController, chartIndicatorsManager, indicatorConfigsManager) }
    internal val crosshairModifierMapper by lazy { DrawingToolsModule.createCrosshairModifierMapper(root.context) }
    /**
     * Reads drawingToolPresenter, declared later, with the editor store and the crosshair mapper.
     */
    internal val crosshairDrawingToolPresenter by lazy { DrawingToolsModule.createCrosshairModifier(drawingToolEditorStore, crosshairModifierMapper, drawingToolPresenter) }
    internal val visibleRangeHolder by lazy { TradingChartsModule.provideBadgeCounter() }
    /**
     * Built on dealsModuleInstance from the deals controller, account and matcher.
     */
    internal val dealPriceRange by lazy { dealsModuleInstance.provideChartDealsProvider(dealsController, root.accountManager, dealMatcher) }
    /**
     * Reads welroVo with marketDataCache and root.backgroundExecutor.
     */
    internal val ohlcSubscriptionManager by lazy { QuotesFactory.provideQuotesUpdater(welroVo, marketDataCache, root.backgroundExecutor) }
    internal val indicatorSettingsFactory by lazy { IndicatorsFactory.provideIndicatorSettings(root.context) }
    internal val eltaBexPrefs by lazy { ChartTypeBadgesModule.provideEltaBexPrefs(root.gson) }
    internal val eltaBexRepository by lazy { IndicatorsFactory.provideEltaBexRepository(eltaBexPrefs) }
    /**
     * Joins availableIndicatorsProvider with the EltaBex repository. availableIndicatorsBuilder
     * reads it.
     */
    internal val badgeCountFlow by lazy { IndicatorsFactory.provideEltaBexInteractor(availableIndicatorsProvider, eltaBexRepository) }
    /**
     * Reads tournamentRepository2, so it keeps the root repository as read at first use.
     * cashierCouponsRepository2 and accountBalanceSource take this mapper.
     */
    internal val accountItemMapper by lazy { AccountItemMapper(root.context, moneyFormatter, root.accountManager, tournamentRepository2, root.statusViewModel) }
    /**
     * An accounts.viewmodel.CashierCouponsRepository. app.money.CashierCouponsRepository in
     * cashierCouponsRepository22 is a different class with the same simple name, and the member
     * cashierCouponsRepository holds a third, separate object.
     */
    internal val cashierCouponsRepository2 by lazy { accounts.viewmodel.CashierCouponsRepository(paymentRepository, accountItemMapper, accountListFilter, balanceSwitcher) }
    internal val restrictionSorter by lazy { VipPaywallProviders.createRestrictionsProvider() }
    /**
     * Reads the paywallRestrictions set, so its first read builds all three restrictions and
     * vipPaywallRouter.
     */
    internal val restrictionChecker by lazy { VipPaywallProviders.createRestrictionsFilter(paywallRestrictions, restrictionSorter) }
    internal val chartTypeIconMapper by lazy { TradingChartsModule.provideChartTypeMapper() }
    /**
     * Joins chartTypeManager with the chart type mapper. melraVelStateMapper uses the same mapper.
     */
    internal val chartTypeIndexSource by lazy { TradingChartsModule.provideChartTypeSelector(chartTypeManager, chartTypeIconMapper) }
    internal val timeFrameLabelFormatter by lazy { TradingChartsModule.provideTimeFrameBadgesStorage(root.context) }
    /**
     * Built on root.commonPreferences. timeFrameViewModel and chartSettingsControlProvider read
     * it.
     */
    internal val timeFrameBadgeState by lazy { TradingChartsModule.provideTimeFrameBadgesRepository(root.commonPreferences) }
    /**
     * Constructed directly from the coordinator, the label formatter, the expiration source and
     * the badge state.
     */
    internal val timeFrameViewModel by lazy { TimeFrameViewModel(chartTypeCoordinator, timeFrameLabelFormatter, expirationOptionSource, timeFrameBadgeState) }
    /**
     * Built from expirationOptionSource. chartTypeBadgeController reads it.
     */
    internal val chartTypeFilter by lazy { TradingChartsModule.provideAvailableChartTypes(expirationOptionSource) }
    internal val chartTypeBadgesPrefs by lazy { ChartTypeBadgesModule.provideChartTypeBadgesPrefs(root.gson) }
    internal val chartTypeBadgesRepository by lazy { TradingChartsModule.provideChartTypeBadgesRepository(chartTypeBadgesPrefs) }
    /**
     * Joins the available chart types with the badge repository.
     */
    internal val chartTypeBadgeController by lazy { TradingChartsModule.provideChartTypeBadgesInteractor(chartTypeFilter, chartTypeBadgesRepository) }
    internal val signalPreferences by lazy { CommonProviderFactory.createCommonService() }
    internal val dorveMexAvailabilityConfig by lazy { DorveMexProviders.provideRemoteDorveMexConfig(root.featureFlags, root.remoteConfig) }
    /**
     * Combines root status, root.fttRestriction, the payment config, tradingAccessGate and the
     * remote DorveMex config. dorveMexScreenUseCase, chartSettingsControlProvider and
     * dorveMexDescriptionViewModel read it.
     */
    internal val dorveMexAvailability by lazy { DorveMexProviders.provideDorveMexAvailability(root.statusViewModel, root.fttRestriction, root.paymentAvailabilityConfig, tradingAccessGate, dorveMexAvailabilityConfig) }
    /**
     * Joins tradingStateFactory, signalPreferences and DorveMex availability.
     * dorveMexDescriptionViewModel reads it.
     */
    internal val dorveMexScreenUseCase by lazy { DorveMexProviders.provideDorveMexAccessUseCase(tradingStateFactory, signalPreferences, dorveMexAvailability) }
    internal val chartSettingsControlMapper by lazy { ChartSettingsControlMapper() }
    /**
     * Joins the invite friend repository, its availability, root status and preferences.
     * chartSettingsControlProvider reads it.
     */
    internal val inviteFriendIconViewModel by lazy { InviteFriendModule.provideInviteFriendStatusUseCase(inviteFriendViewModel, inviteFriendAvailabilityUseCase, root.statusViewModel, inviteFriendPreferences) }
    /**
     * Built on calendarViewModuleInstance. calendarLanterelButton, calendarTypesRepository,
     * calendarPostsUseCase and the calendar scenario read it.
     */
    internal val calendarAvailabilityUseCase by lazy { calendarViewModuleInstance.provideCalendarStatusUseCase(assetVisibilityPolicy, root.statusViewModel, tradingStateFactory) }
    internal val calendarPreferences by lazy { CalendarPrefsFactory.createCalendarPrefs() }
    internal val calendarEventsSettings by lazy { calendarCoreModuleInstance.provideCalendarSettingsRepository(calendarPreferences) }
    /**
     * Takes the availability use case, tradingStateFactory and the settings repository.
     * chartSettingsControlProvider reads it.
     */
    internal val calendarLanterelButton by lazy { calendarCoreModuleInstance.provideCalendarAvailabilityState(calendarAvailabilityUseCase, tradingStateFactory, calendarEventsSettings) }
    /**
     * Constructed from six members, so its first read also builds DorveMex availability, the
     * signal checker, the invite friend icon model, the calendar state and the time frame badge
     * state.
     */
    internal val chartSettingsControlProvider by lazy { ChartSettingsControlProvider(dorveMexAvailability, chartSettingsControlMapper, signalPresenceChecker, inviteFriendIconViewModel, calendarLanterelButton, timeFrameBadgeState) }
    internal val calendarSheetOpener by lazy { calendarViewModuleInstance.provideTradingSheetPresenter(tradingStateFactory, sheetController) }
    internal val economicCalendarEvents by lazy { ClickStreamMetricMapper.createSessionTracker(root.userEventCatcher) }
    internal val couponDialogFactory by lazy { CouponDialogFactory(root.context) }
    /**
     * BonusRedeemUseCase, BonusClaimUseCase and OfferRepository are each built from the same two
     * arguments, each as its own instance.
     */
    internal val bonusRedeemUseCase by lazy { BonusRedeemUseCase(couponsUseCase, tournamentPresentsViewModel) }
    /**
     * Joins assetItemMapper with tabManager. pastSignalsMapper and binDealItemMapper read it.
     */
    internal val assetHeaderMapper by lazy { DorveMexProviders.provideAssetHeaderPresenter(assetItemMapper, tabManager) }
    internal val signalHeaderMapper by lazy { DorveMexProviders.provideTradingSignalHeaderMapper(root.context) }
    internal val pastSignalsMapper by lazy { DorveMexProviders.provideDorveMexScreenPresenter(root.context, root.serverTimeProvider, androidDateFormatter, assetHeaderMapper, signalHeaderMapper) }
    internal val signalRepository by lazy { DorveMexProviders.provideDorveMexLoader(root.apiServices) }
    internal val activeBonusFetcher by lazy { FeatureFactory.createBonusesLoader(root.apiServices) }
    /**
     * Wraps signalRepository. dorveMexController and signalFeed share it.
     */
    internal val dorveMexStore by lazy { DorveMexProviders.provideDorveMexRepository(signalRepository) }
    internal val signalStream by lazy { DorveMexProviders.provideDorveMexSocketObserver(root.topicManager, root.phoenixSocketConnection) }
    /**
     * Calls root.scopeProvider.scope() for itself and joins server time, tabManager, the DorveMex
     * store and the socket observer. dorveMexPresenter2 reads it.
     */
    internal val dorveMexController by lazy { DorveMexProviders.provideActualTradingSignalUseCase(root.scopeProvider.scope(), root.serverTimeProvider, tabManager, dorveMexStore, signalStream) }
    internal val signalFeed by lazy { DorveMexProviders.provideDorveMexHistoryUseCase(dorveMexStore, root.serverTimeProvider) }
    internal val closingDealsRepository by lazy { DorveMexProviders.provideTradingSignalDealsRepository() }
    /**
     * Joins the closing deals repository with dealsController. tradingSignalDealsInteractor reads
     * it.
     */
    internal val tradingSignalDeals by lazy { DorveMexProviders.provideTradingSignalDealsUseCase(closingDealsRepository, dealsController) }
    /**
     * Calls root.scopeProvider.scope() for itself over closingDealsRepository.
     * tradingSignalDealsInteractor and the closing deals lifecycle observer share it.
     */
    internal val expiredAlveVoCleaner by lazy { DorveMexProviders.provideTradingSignalDealsTracker(root.scopeProvider.scope(), root.serverTimeProvider, closingDealsRepository) }
    /**
     * Constructed directly from dealsController and dealsIncomeRepository.
     * tradingSignalDealsInteractor is its only reader here.
     */
    internal val dealIncomeTracker2 by lazy { DealIncomeTracker(dealsController, dealsIncomeRepository) }
    internal val binDealItemMapper by lazy { DorveMexProviders.provideTradingSignalDealsView(root.context, root.serverTimeProvider, androidDateFormatter, moneyFormatter, assetHeaderMapper, signalHeaderMapper) }
    internal val tradingSignalDealsInteractor by lazy { DorveMexProviders.provideTradingSignalDealsInteractor(tradingSignalDeals, expiredAlveVoCleaner, dealIncomeTracker2, dealsController, binDealItemMapper) }
    /**
     * Takes seven members, so its first read builds the signal store, socket observer, history use
     * case and signal deals interactor.
     */
    internal val dorveMexPresenter2 by lazy { DorveMexProviders.provideDorveMexPresenter(sheetController, pastSignalsMapper, dorveMexController, signalFeed, tabManager, tradingSignalController, tradingSignalDealsInteractor) }
    internal val drawingToolsMapper by lazy { DrawingToolsModule.createDrawingToolsMapper(root.context) }
    internal val drawingToolTypesProvider by lazy { DrawingToolsModule.createDrawingToolTypesProvider() }
    internal val lineStylePalette by lazy { DrawingToolsModule.createDrawingToolStyleProvider(root.context) }
    /**
     * Built on the line style palette, which drawingToolSettingsController also reads.
     */
    internal val drawingToolFactory by lazy { DrawingToolsModule.createDefaultDrawingToolFactory(lineStylePalette) }
    /**
     * A creation use case over the editor store, default factory, repository and analytics.
     * crosshairDrawingToolPresenter and drawingToolsPresenter2 read it.
     */
    internal val drawingToolPresenter by lazy { DrawingToolsModule.createCreationDrawingToolUseCase(drawingToolEditorStore, drawingToolFactory, drawingToolsRepository, drawingToolsAnalytics) }
    internal val drawingLimitChecker by lazy { DrawingToolsModule.createDrawingToolsLimitUseCase(drawingToolsRepository) }
    /**
     * Joins the sheet controller, mapper, tool types, creation presenter, limit checker and
     * deletion use case.
     */
    internal val drawingToolsPresenter2 by lazy { DrawingToolsModule.createDrawingToolsSheetPresenter(sheetController, drawingToolsMapper, drawingToolTypesProvider, drawingToolPresenter, drawingLimitChecker, drawingToolSelector) }
    internal val transactionResourceProvider by lazy { TransactionModule.provideTransactionResourceProvider(root.context) }
    internal val transactionIconProvider by lazy { TransactionModule.provideTransactionLogoProvider(root.context, root.logoSet) }
    internal val transactionDateFormatter by lazy { TransactionModule.provideTransactionDateFormatProvider(androidDateFormatter) }
    /**
     * A server time use case built with root status. The pending, processing and timing mappers
     * and transactionAlertRouter use it.
     */
    internal val pendingTimeCalculator by lazy { TransactionModule.provideServerTimeUseCase(root.serverTimeProvider, root.statusViewModel) }
    /**
     * Built from context and the pending time calculator. Four status mappers and
     * transactionAlertBuilder read it.
     */
    internal val pendingTimeTextFormatter by lazy { TransactionModule.provideTransactionDetailTimingMapper(root.context, pendingTimeCalculator) }
    internal val colorResolver by lazy { TransactionModule.provideTransactionColorProvider(root.context) }
    internal val depositStatusItemMapper by lazy { TransactionModule.provideTransactionPendingMapper(transactionDateFormatter, pendingTimeCalculator, pendingTimeTextFormatter, transactionIconProvider, colorResolver, transactionResourceProvider) }
    internal val withdrawTransactionMapper by lazy { TransactionModule.provideTransactionApprovingMapper(transactionDateFormatter, pendingTimeTextFormatter, transactionIconProvider, colorResolver, transactionResourceProvider) }
    internal val transactionMapper by lazy { TransactionModule.provideTransactionCompletedMapper(transactionDateFormatter, transactionIconProvider, colorResolver, transactionResourceProvider) }
    internal val transactionErrorMapper by lazy { TransactionModule.provideTransactionFormatProvider() }
    internal val withdrawItemMapper by lazy { TransactionModule.provideTransactionErrorMapper(transactionDateFormatter, transactionIconProvider, colorResolver, transactionErrorMapper, transactionResourceProvider) }
    internal val withdrawStatusMapper by lazy { TransactionModule.provideTransactionProcessingMapper(transactionDateFormatter, pendingTimeCalculator, pendingTimeTextFormatter, transactionIconProvider, colorResolver, transactionResourceProvider) }
    internal val transactionRejectedMapper by lazy { TransactionModule.provideTransactionRejectedMapper(transactionDateFormatter, transactionIconProvider, colorResolver, transactionErrorMapper, transactionResourceProvider) }
    internal val transactionItemsMapper by lazy { TransactionModule.provideTransactionSuccessMapper(transactionDateFormatter, pendingTimeTextFormatter, transactionIconProvider, colorResolver, transactionResourceProvider) }
    /**
     * Takes moneyFormatter, the resources, the icons and the seven mappers built just above, so
     * its first read builds them all with their shared date, color and error helpers.
     */
    internal val transactionItemMapper by lazy { TransactionModule.provideTransactionMapper(moneyFormatter, transactionResourceProvider, transactionIconProvider, depositStatusItemMapper, withdrawTransactionMapper, transactionMapper, withdrawItemMapper, withdrawStatusMapper, transactionRejectedMapper, transactionItemsMapper) }
    internal val transactionProcessingAlertHelp by lazy { TransactionProcessingAlertHelp(root.analyticsTracker, root.helpCenterLocaleManager, root.helpCenterLauncher, root.helpCenterUrlBuilder) }
    internal val transactionAlertBuilder by lazy { TransactionModule.provideTransactionSupportMapper(root.context, androidDateFormatter, root.userProfileManager, pendingTimeTextFormatter) }
    internal val transactionMetaMapper by lazy { TransactionModule.provideZendeskMessagingMetaFieldIds(metaFieldIdsProvider) }
    /**
     * Joins supportChatLauncher, analytics, the sheet controller, the pending time calculator, the
     * alert builder and the meta mapper, so opening a transaction alert can build the whole
     * Zendesk chain.
     */
    internal val transactionAlertRouter by lazy { TransactionModule.provideTransactionChatLauncher(supportChatLauncher, root.analyticsTracker, sheetController, pendingTimeCalculator, transactionAlertBuilder, transactionMetaMapper) }
    internal val userAnalyticsTracker by lazy { ClickStreamMetricMapper.createAppAnalyticsWrapper(root.analyticsTracker) }
    internal val inviteFriendGuideMapper by lazy { InviteFriendModule.provideGuideMapper(root.context, moneyFormatter) }
    /**
     * Joins the invite friend repository, the status calculator, cashierLauncher, the share
     * launcher and the guide mapper.
     */
    internal val inviteFriendViewModel2 by lazy { InviteFriendModule.provideInviteFriendDepositGuide(inviteFriendViewModel, statusCalculator, cashierLauncher, inviteFriendSharePresenter, inviteFriendGuideMapper) }
    internal val historyDealsFetcher by lazy { DealsComponentFactory.createDealsHistoryRepository(historyDealsProvider, dealMapper) }
    internal val dealsSubscription by lazy { DealsSubscription(dealsController) }
    /**
     * Runs on root.appScope. It joins historyDealsFetcher, which reads the loaders map through
     * historyDealsProvider, with the deal subscription, dealsController and the account manager.
     * dealDetailFinder and dealsListManager take this coordinator.
     */
    internal val dealsCoordinator by lazy { DealsComponentFactory.createDealsHistoryController(root.appScope, historyDealsFetcher, dealsSubscription, dealsController, root.accountManager) }
    internal val dealDetailMapper by lazy { dealsModuleInstance.provideDealDetailMapper(root.context, androidDateFormatter, moneyFormatter) }
    internal val dealDetailFinder by lazy { dealsModuleInstance.provideDealDetailUseCase(dealsCoordinator, dealDetailMapper) }
    internal val tradingSignalSnackbarMapper by lazy { DorveMexProviders.provideDorveMexStatusFormatter(root.context, root.serverTimeProvider, androidDateFormatter) }
    /**
     * Joins tradingSignalController with the status formatter.
     */
    internal val tradingSignalSnackbar by lazy { DorveMexProviders.provideTradingSignalSnackbarPresenter(tradingSignalController, tradingSignalSnackbarMapper) }
    internal val benefitsLoader by lazy { BenefitsLoader(root.apiServices) }
    /**
     * Constructed over benefitsLoader. tournamentBenefitChecker and tournamentCardUseCase read it.
     */
    internal val tournamentCertificateHolder by lazy { TournamentCertificateHolder(benefitsLoader) }
    internal val tournamentTimerStateMapper by lazy { TournamentTimerStateMapper(root.context, countdownFormatter, tournamentTimeCalculator) }
    /**
     * Constructed from eight sources, among them tournamentTimerStateMapper and
     * tournamentTimeCalculator. upcomingTournamentsMapper reads it.
     */
    internal val tournamentListMapper by lazy { TournamentListMapper(root.context, countdownFormatter, moneyFormatter, root.currencyManager, root.accountManager, imageLoader, tournamentTimerStateMapper, tournamentTimeCalculator) }
    internal val accountBalanceSource by lazy { AccountBalanceSource(accountItemMapper, root.accountManager, tradingAccessGate, root.statusViewModel) }
    /**
     * Joins accountBalanceSource with accountListFilter.
     */
    internal val currentAccountFlow by lazy { CurrentAccountFlow(accountBalanceSource, accountListFilter) }
    internal val tournamentParticipantSubscription by lazy { TournamentsModule.provideTournamentUserPositionObserver(root.phoenixSocketConnection) }
    /**
     * Joins the account manager, the current tournament store and the socket observer.
     */
    internal val tournamentPositionPresenter by lazy { TournamentsModule.provideTournamentPositionTracker(root.accountManager, currentTournamentStore, tournamentParticipantSubscription) }
    internal val hallOfFamePreferences by lazy { OnboardingProviders.createOnboardingState() }
    internal val obriVexLoader by lazy { HallOfFameFactory.createObriVexLoader(root.apiServices) }
    internal val hallOfFameStore by lazy { ProviderFactories.provideOlkDataSource(root.context, root.gson) }
    /**
     * Joins the preferences, the loader, the OLK data source and root.expirationValidator. About
     * eight hall of fame members and its preloader in the lifecycle set take this repository.
     */
    internal val hallOfFameRepository by lazy { HallOfFameFactory.createHallOfFameRepository(hallOfFamePreferences, obriVexLoader, hallOfFameStore, root.expirationValidator) }
    internal val hallOfFameUnseenChecker by lazy { HallOfFameFactory.createUnseenHallOfFameUseCase(hallOfFameRepository) }
    internal val obriVexRepository by lazy { HallOfFameFactory.createObriVexRepository(obriVexLoader) }
    internal val leaderboardDisplay by lazy { HallOfFameFactory.createItemsMapper(root.context) }
    internal val obriVexVOMapper by lazy { HallOfFameFactory.createObriVexMapper(root.context, androidDateFormatter, leaderboardDisplay) }
    internal val obriVexAvailability by lazy { HallOfFameFactory.createObriVexAvailabilityConfig(root.featureFlags) }
    /**
     * Combines misaRexProvider2, the payment config and the flag config. obriVexSeenSync,
     * obriVexBadgeItem, profileMenuItemsProvider, the modal use case, the preloader and the
     * top_traders scenario read it.
     */
    internal val misaRexAvailability2 by lazy { HallOfFameFactory.createObriVexAvailabilityUseCase(misaRexProvider2, root.paymentAvailabilityConfig, obriVexAvailability) }
    internal val obriVexSeenSync by lazy { HallOfFameFactory.createObriVexUseCase(obriVexRepository, hallOfFameRepository, misaRexAvailability2) }
    internal val hallOfFameButtonMapper by lazy { HallOfFameFactory.createHallOfFameButtonMapper() }
    internal val hallOfFameEventTracker by lazy { ClickStreamMetricMapper.createStatusAnalytics(root.userEventCatcher, root.statusViewModel) }
    /**
     * Takes nine members. hallOfFameViewModel2 further down is a different view model from another
     * factory call that shares most of these inputs.
     */
    internal val hallOfFameViewModel by lazy { HallOfFameFactory.createHallOfFameViewModelCore(hallOfFameUnseenChecker, hallOfFameRepository, obriVexRepository, obriVexVOMapper, root.userProfileManager, obriVexSeenSync, hallOfFameButtonMapper, tabNavigator, hallOfFameEventTracker) }
    internal val cashierCouponsRepository22 by lazy { app.money.CashierCouponsRepository() }
    internal val popupQueue by lazy { PopupQueue() }
    /**
     * Joins tabManager with the popup queue built just above. popupManager takes both.
     */
    internal val allowablePopupController by lazy { AllowablePopupController(tabManager, popupQueue) }
    internal val dailyCashbackEvents by lazy { ClickStreamMetricMapper.createRegistrationTracker(root.userEventCatcher) }
    internal val increaseProfitAnalytics by lazy { ClickStreamMetricMapper.createLoginTracker(root.userEventCatcher) }
    /**
     * Joins analytics, the queue, the controller and two trackers. popupListPresenter,
     * infoPopupHandler, popupMapper and all nine popup presenters share it.
     */
    internal val popupManager by lazy { PopupManager(root.analyticsTracker, popupQueue, allowablePopupController, dailyCashbackEvents, increaseProfitAnalytics) }
    internal val dorsalinCampaignTracker by lazy { DorsalinProviders.createDorsalinTracker() }
    /**
     * deeplinkScenarioRouter and navigationScenarioRegistry come from two factory methods over the
     * same deeplinkScenarios map, so reading either one builds all the scenarios.
     */
    internal val deeplinkScenarioRouter by lazy { DeeplinkFactory.createNavigationScenarioProvider(deeplinkScenarios) }
    internal val dorsalinNotificationsRepository by lazy { DorsalinProviders.createDorsalinRepository() }
    internal val navigationScenarioRegistry by lazy { DeeplinkFactory.createDeeplinkProvider(deeplinkScenarios) }
    /**
     * Built on navigationScenarioRegistry. deepLinkNotificationHandler and deepLinkHandler read
     * it.
     */
    internal val deeplinkParser by lazy { DeeplinkFactory.createDeepLinkParser(navigationScenarioRegistry) }  // also: ScenarioFactory.createDeepLinkParser
    /**
     * Takes seven sources. popupListPresenter and the custom notification popup share it.
     */
    internal val deepLinkNotificationHandler by lazy { DeepLinkNotificationHandler(root.analyticsTracker, root.schemeLinkProcessor, dorsalinCampaignTracker, deeplinkScenarioRouter, dorsalinNotificationsRepository, root.paymentAvailabilityConfig, deeplinkParser) }
    /**
     * Takes eight members. Its first read can build navigation, popupManager, cashierLauncher and
     * deepLinkNotificationHandler, along with every deeplink scenario.
     */
    internal val popupListPresenter by lazy { PopupListPresenter(navigationController, popupManager, cashierLauncher, root.analyticsTracker, tabNavigator, deepLinkNotificationHandler, dailyCashbackEvents, increaseProfitAnalytics) }
    internal val tagCounter by lazy { TagCounter() }
    internal val signalsHowItWorksStateFactory by lazy { DorveMexProviders.provideDorveMexDescriptionMapper(root.context) }
    /**
     * An alias with no field for cashierViewModels.
     */
    internal val upgradeToVipCashierLauncher get() = cashierViewModels
    /**
     * Joins the DorveMex screen use case, the description mapper, availability and the cashier
     * alias.
     */
    internal val dorveMexDescriptionViewModel by lazy { DorveMexProviders.provideDorveMexScreenController(dorveMexScreenUseCase, signalsHowItWorksStateFactory, dorveMexAvailability, upgradeToVipCashierLauncher) }
    /**
     * An image loader from root.providersModule, separate from the ImageLoader held in
     * imageLoader. storiesButtonMapper uses this one.
     */
    internal val imageLoader2 by lazy { root.providersModule.provideImageLoader(root.context) }
    /**
     * Built from root.endpointProvider. storyMapper, storiesButtonMapper, storiesListUiStateMapper
     * and lanterelToolbarMapper read it.
     */
    internal val imageUrlBuilder by lazy { StoriesProviders.createStoriesImageUrlApi(root.endpointProvider) }
    internal val storiesButtonMapper by lazy { StoriesProviders.createStoriesImageViewMapper(root.context, imageLoader2, imageUrlBuilder) }
    internal val storiesButtonFlow by lazy { StoriesProviders.createStoriesButtonMapper(storyFeedViewModel, storiesButtonMapper) }
    internal val availableIndicatorsBuilder by lazy { IndicatorsFactory.provideAvailableIndicatorsUseCase(root.context, indicatorConfigsManager, availableIndicatorsProvider, badgeCountFlow) }
    internal val activeIndicatorMapper by lazy { IndicatorsFactory.provideActiveIndicatorsMapper(root.context, indicatorConfigsManager, availableIndicatorsProvider) }
    /**
     * Joins chartIndicatorsManager, the active mapper, the configs and availability.
     * indicatorsManager reads it.
     */
    internal val indicatorsController by lazy { IndicatorsFactory.provideActiveIndicatorsUseCase(chartIndicatorsManager, activeIndicatorMapper, indicatorConfigsManager, availableIndicatorsProvider) }
    internal val indicatorsManager by lazy { IndicatorsFactory.provideIndicatorsPresenter(availableIndicatorsBuilder, indicatorsController) }
    internal val hallOfFameTracker by lazy { HallOfFameFactory.createHallOfFameTracker(hallOfFameEventTracker, hallOfFameRepository) }
    /**
     * Taken from root.appProviders with root.remoteConfigReader. The welcome bonus, marathon and
     * lottery mappers read it.
     */
    internal val webResourceUrls by lazy { root.appProviders.createWebHostRepository(root.remoteConfigReader) }
    internal val welcomeBonusBannerMapper by lazy { WelcomeBonusBannerMapper(root.context, imageLoader, webResourceUrls) }
    internal val securityCheckInfoMapper by lazy { InviteFriendModule.provideInviteFriendSecurityCheckInfoMapper(root.context) }
    internal val securityCheckInfoMapperWrapper by lazy { InviteFriendModule.provideInviteFriendSecurityCheck(securityCheckInfoMapper) }
    internal val hallOfFameScreenFactory by lazy { HallOfFameFactory.createObriVexViewMapper(root.context, androidDateFormatter, leaderboardDisplay) }
    /**
     * Joins the seen sync, the screen factory, the repository, the unseen checker, the profile and
     * the event tracker.
     */
    internal val hallOfFameViewModel2 by lazy { HallOfFameFactory.createHallOfFameViewModel(obriVexSeenSync, hallOfFameScreenFactory, hallOfFameRepository, hallOfFameUnseenChecker, root.userProfileManager, hallOfFameEventTracker) }
    internal val transactionRepository by lazy { TransactionLoaderModule.provideTransactionLoader(root.apiServices) }
    /**
     * Constructed over transactionRepository. ralsaLorMethodResolver and the cashier view model
     * inside paymentMethodsViewModel read it.
     */
    internal val repeatableTransactionStore by lazy { RepeatableTransactionStore(transactionRepository) }
    internal val paymentGroupsCache by lazy { PaymentsDataModule.createPaymentMethodsRepository(paymentsLoader) }
    internal val paymentMethods by lazy { PaymentMethods(root.apiServices) }
    /**
     * Joins the country store, the repeatable transactions, the payment groups and
     * paymentAttributesCache, which is declared lower.
     */
    internal val ralsaLorMethodResolver by lazy { RalsaLorMethodResolver(paymentCountryStore, repeatableTransactionStore, paymentGroupsCache, paymentAttributesCache) }
    internal val depositAnalyticsParams by lazy { DeviceModuleFactory.createDeviceInfo(root.context, root.appsFlyerIdSupplier) }
    /**
     * Uses depositAnalyticsParams, built from context and root.appsFlyerIdSupplier, and
     * PaymentMethods on root.apiServices.
     */
    internal val ralsaLorUseCase by lazy { RalsaLorUseCase(depositAnalyticsParams, paymentMethods) }
    internal val ralsaLorRouter by lazy { app.cashier.di2.CashierViewModelFactory.createFullscreenController(cashierNavigationController) }
    internal val currencyFormatter by lazy { AmountModuleFactory.createMoneyFormatter(root.currencyManager) }
    internal val baseChart by lazy { BaseChart(root.context) }
    internal val depositAmountFieldFactory by lazy { AmountModuleFactory.createAmountFieldMapper(root.context, baseChart, root.currencyManager, currencyFormatter) }
    internal val paymentIconUrlBuilder by lazy { AmountModuleFactory.createApiMapper(root.endpointProvider) }
    /**
     * Joins context, currencyFormatter, the amount field factory and the icon URL builder.
     */
    internal val ralsaLorMapper by lazy { RalsaLorMapper(root.context, currencyFormatter, depositAmountFieldFactory, paymentIconUrlBuilder) }
    /**
     * Constructed from the resolver, the use case, the router, the mapper and paymentAnalytics, so
     * its first read can build most of the RalsaLor cashier chain.
     */
    internal val ralsaLorViewModel by lazy { RalsaLorViewModel(ralsaLorMethodResolver, ralsaLorUseCase, ralsaLorRouter, ralsaLorMapper, paymentAnalytics) }
    /**
     * Builds four helpers inline in its argument list: the full-screen use case, the payment
     * methods use case with its icons, the cashier view model and the mapper. They exist only
     * inside this view model. The shared members passed alongside are cyraZoEligibility,
     * paymentAnalytics and cashierCountrySync.
     */
    internal val paymentMethodsViewModel by lazy {
        app.cashier.di.CashierModule.createPaymentMethodsViewModel(
            cyraZoEligibility, paymentAnalytics, cashierCountrySync,
            app.cashier.di.CashierModule.createFullscreenUseCase(cashierNavigationController),
            app.cashier.di.CashierModule.createPaymentMethodsUseCase(paymentGroupsCache, app.cashier.di.CashierModule.createPaymentIcons(root.context, paymentIconUrlBuilder)),
            app.cashier.di2.CashierViewModelFactory.createCashierViewModel(paymentCountryStore, repeatableTransactionStore),
            app.cashier.di.CashierModule.createPaymentMethodsMapper(root.context),
        )
    }
    internal val screenSizeProvider by lazy { ScreenSizeProvider(root.context) }
    /**
     * Constructed over screenSizeProvider, which is built from root.context.
     */
    internal val deviceInfoCollector by lazy { DeviceInfoCollector(screenSizeProvider) }
    internal val educationChapterMapper by lazy { EducationChapterMapper() }
    /**
     * Reads educationRepository, the value captured from the root on first use.
     */
    internal val educationChaptersUseCase by lazy { EducationChaptersUseCase(educationRepository, educationChapterMapper) }
    internal val chartBadgePrefs by lazy { ChartTypeBadgesModule.provideStore() }
    /**
     * Built on chartBadgePrefs. educationBadgeController and tabBadgesViewModel read it.
     */
    internal val educationBadgeRepository by lazy { TradingChartsModule.provideChartToolbarBadgesRepository(chartBadgePrefs) }
    /**
     * Joins the account manager, dealsViewModel, navigationController and tabNavigator.
     */
    internal val dealsNavigator by lazy { DealsNavigator(root.accountManager, dealsViewModel, navigationController, tabNavigator) }
    internal val profileMapper by lazy { ProfileModule.createProfileEditingMapper() }
    internal val countriesLoader by lazy { factories.UseCaseModule.createCountriesLoader(root.apiServices) }
    internal val countriesRepository by lazy { factories.UseCaseModule.createCountriesRepository(countriesLoader) }
    /**
     * Joins root.profileRepository, the user profile and countriesRepository.
     */
    internal val profileInteractor2 by lazy { ProfileModule.createProfileEditingUseCase(root.profileRepository, root.userProfileManager, countriesRepository) }
    internal val profilePreferences by lazy { factories.PrefsModule.createProfilePrefs() }
    /**
     * Joins root.cacheResetErrors, the mapper, the editing use case, profilePreferences and the
     * system clock. depositProposalManager also reads profilePreferences.
     */
    internal val profileEditor by lazy { factories.UseCaseModule.createProfileEditor(root.cacheResetErrors, profileMapper, profileInteractor2, profilePreferences, root.systemTimeProvider) }
    internal val profileAnalytics by lazy { ProfileModule.createProfileEditPresenter(root.userEventCatcher, root.userProfileManager, profileEditor) }
    internal val helpCenterUseCase by lazy { HelpCenterUseCase(root.analyticsTracker, root.helpCenterLocaleManager, root.helpCenterLauncher, root.helpCenterUrlBuilder) }
    /**
     * Constructed from context and root.connectionManager. splashPresenter2 and the profile splash
     * runner in the lifecycle set share it.
     */
    internal val appRestarter by lazy { AppRestarter(root.context, root.connectionManager) }
    /**
     * Built on the phoenix socket with paymentAnalytics. The coupon popup reads it.
     */
    internal val paymentEventDispatcher by lazy { PaymentEventDispatcher(root.phoenixSocketConnection, paymentAnalytics) }
    internal val tournamentParticipationMapper by lazy { TournamentsModule.provideTournamentParticipationMapper(root.context, moneyFormatter, countdownFormatter, root.currencyManager) }
    /**
     * Constructed from the participation mapper and the time calculator.
     */
    internal val tournamentStatusProvider by lazy { TournamentStatusProvider(tournamentParticipationMapper, tournamentTimeCalculator) }
    /**
     * Built from root.connectivityManager. The network preloader lifecycle observer reads it.
     */
    internal val networkStateRepository by lazy { ProvidersModule.provideNetworkStateRepository(root.connectivityManager) }
    /**
     * An alias with no field for balanceViewModel. profileInfoInteractor and
     * tradingPopupController read it.
     */
    internal val realBalanceUseCase get() = balanceViewModel
    /**
     * Builds the transactions repository and its item mapper inline, so they belong to this use
     * case alone. transactionRepository itself stays shared with the repeatable transaction store
     * and the transactions scenario.
     */
    internal val transactionsHistoryUseCase by lazy {
        app.balance.ui.TransactionListUseCase(root.appScope, app.transactions.TransactionsRepository(transactionRepository, datepicker.TransactionItemMapper(root.context, root.logoSet, moneyFormatter, androidDateFormatter)))
    }
    internal val inviteLinkSharer by lazy { InviteFriendModule.provideInviteFriendLinkLauncher(root.customTabsLauncher, inviteLinkBuilder) }
    /**
     * Creates CFD deals through assetEligibilityChecker and dealsPlacementRepository.
     * caldeRiaViewModel and dealDispatcher take it.
     */
    internal val createCfdDealUseCase by lazy { app.providers.DealsModule.provideDealsSocketStream(assetEligibilityChecker, dealsPlacementRepository) }
    internal val caldeRiaPreference by lazy { DefaultHandlerProvider.provideDefaultHandler() }
    /**
     * Constructed from eight members, among them the CFD deal use case, chart quotes, the event
     * reporter and the investment panel.
     */
    internal val caldeRiaViewModel by lazy { CaldeRiaViewModel(tabManager, root.accountManager, createCfdDealUseCase, caldeRiaPreference, assetEligibilityChecker, quotesOnChartController, tradeEventReporter, investmentPanelPresenter) }
    internal val verificationDocumentMapper by lazy { VerificationModule.provideVerificationMapper() }
    internal val verificationNavigator by lazy { VerificationModule.provideVerifierLauncher(root.remoteConfigReader, root.customTabsLauncher) }
    /**
     * Joins the verification repository, the document mapper, navigationController and the
     * verifier launcher.
     */
    internal val verificationViewModel2 by lazy { VerificationModule.provideVerificationFlow(verificationViewModel, verificationDocumentMapper, navigationController, verificationNavigator) }
    internal val verificationLabelProvider by lazy { VerificationModule.provideDocumentsMapper(verificationViewModel, root.context) }
    internal val dealAmountErrorTranslator by lazy { TradingFactory.createInvestmentErrorsProvider(root.errorTranslationsUseCase, standardTradeMinFormatter) }
    /**
     * Reads drtDealTracker, declared a few lines below.
     */
    internal val drtExpirationAnnotationUseCase by lazy { TradingFactory.createDrtDealTimeoutProvider(root.serverTimeProvider, drtDealTracker) }
    internal val rangeStreamManager by lazy { app.factories2.DealsFactory.createPhoenixTopicObserver(root.topicManager, root.phoenixSocketConnection) }
    /**
     * Joins marketDataCache with the phoenix topic observer built just above. drtAnnotationsMapper
     * reads it.
     */
    internal val priceRangeSource by lazy { TradingFactory.createDrtRadiusQuotes(marketDataCache, rangeStreamManager) }
    /**
     * Calls root.scopeProvider.scope() for itself and joins five inputs.
     * drtExpirationAnnotationUseCase, drtAnnotationsMapper and drtDealButtonMapper share it.
     */
    internal val drtDealTracker by lazy { app.factories2.DealsFactory.createActiveDealsInteractor(root.scopeProvider.scope(), dealsController, dealsViewModel, dealMatcher, tradingStateFactory) }
    internal val drtAnnotationsMapper by lazy { TradingFactory.createDrtRangeCalculator(priceRangeSource, drtDealTracker, root.serverTimeProvider) }
    /**
     * Uses the same factory call and arguments as unexploredCouponsViewModel below, but is held as
     * a separate member. badgeCountSettingsItem reads this one, and couponsManager reads the
     * other.
     */
    internal val unexploredCouponsUseCase by lazy { FeatureFactory.createUnexploredCouponsUseCase(root.scopeProvider.scope(), couponCache, welcomeBonusCoupons, couponRepository) }
    /**
     * Joins the unexplored coupons use case, the unseen deposit banner and payment availability.
     * profileMenuViewModel, dashboardTab and tabBadgesViewModel read it.
     */
    internal val badgeCountSettingsItem by lazy { AppFactoryModule.provideBonusesBadgeManager(unexploredCouponsUseCase, depositBannerViewModel2, paymentAvailability) }
    internal val verificationStatusMapper by lazy { VerificationModule.provideVerificationStatusUseCase(userVerificationTracker) }
    internal val reviewerModeChecker2 by lazy { WhatsNewFactory.createWhatsNewAvailabilityConfig(root.remoteConfig, root.reviewerModeChecker) }
    /**
     * Joins unseenPostsCounter with reviewerModeChecker2. profileMenuViewModel reads it.
     */
    internal val whatsNewBadge by lazy { WhatsNewFactory.createUnseenPostsNotifier(unseenPostsCounter, reviewerModeChecker2) }
    internal val twoFactorAuthRepository by lazy { UseCaseFactory.createApiService(root.apiServices) }
    /**
     * Wraps the API service. twoFactorAuthItem, twoFactorAuthItemProvider, the 2FA presenter and
     * the 2FA status handler in the lifecycle set share it.
     */
    internal val twoFactorAuthStatusStore by lazy { TwoFactorAuthModule.newTwoFactorAuthRepository(twoFactorAuthRepository) }
    internal val twoFactorAuthItem by lazy { TwoFactorAuthModule.newTwoFactorAuthStatusWatcher(twoFactorAuthStatusStore) }
    internal val obriVexBadgeItem by lazy { HallOfFameFactory.createObriVexVisibilityUseCase(misaRexAvailability2, hallOfFameUnseenChecker) }
    internal val unseenCalendarUseCase by lazy { calendarCoreModuleInstance.provideUnseenCalendarRepository(calendarPreferences) }
    /**
     * Built on the unseen calendar repository. profileMenuViewModel and dashboardTab read it.
     */
    internal val calendarBadgeProvider by lazy { calendarViewModuleInstance.provideUnseenCalendarIndicator(unseenCalendarUseCase) }
    internal val appearancePrefs by lazy { AppearanceUseCaseFactory.providePrefs() }
    internal val appearanceAvailabilityConfig by lazy { AppearanceModule.createAppearanceAvailabilityConfig(root.featureFlags) }
    /**
     * Combines the flag config, tradingAccessGate and root status. appearanceUnseenBadge,
     * badgeCountProvider and profileMenuItemsProvider read it.
     */
    internal val appearanceAvailabilityGate by lazy { AppearanceModule.createAppearanceAvailability(appearanceAvailabilityConfig, tradingAccessGate, root.statusViewModel) }
    internal val appearanceUnseenBadge by lazy { UnseenAppearanceFactory.createUnseenAppearance(appearancePrefs, appearanceAvailabilityGate) }
    /**
     * Badge state built from the unseen appearance use case and the gate. profileMenuViewModel and
     * settingsNavItem read it.
     */
    internal val badgeCountProvider by lazy { AppearanceModule.createAppearanceState(appearanceUnseenBadge, appearanceAvailabilityGate) }
    /**
     * Made with no arguments. zendeskMessagingService, profileMenuViewModel and
     * badgeCountProvider2 share this one counter.
     */
    internal val zendeskNotificationCounter by lazy { SupportSecondaryFactory.provideZendeskNotificationCountRepository() }
    internal val verificationStatusChecker by lazy { VerificationModule.provideReviewerModeUseCase(userVerificationTracker, root.reviewerModeChecker) }
    /**
     * Built from remote config, the tools and reviewer mode. profileMenuItemsProvider,
     * supportVisibility, badgeCountProvider2 and the chat scenario read it.
     */
    internal val tradingGate by lazy { SupportFactory.provideSupportAvailability(root.remoteConfig, root.availableTradingTools, root.reviewerModeChecker) }
    /**
     * Constructed from flags, remote config, root status and the captured education repository.
     * profileMenuItemsProvider and tabManager2 read it.
     */
    internal val educationPromptGate by lazy { EducationPromptGate(root.featureFlags, root.remoteConfig, root.statusViewModel, educationRepository) }
    internal val telegramChatConfig by lazy { SupportProvidersModule.provideTelegramChatConfig(root.gson, root.remoteConfig) }
    /**
     * The chat and channel launchers follow the same pattern, each with its own gson config from
     * the support module. Both go into profileMenuItemsProvider.
     */
    internal val telegramChatLauncher by lazy { SupportFactory.provideTelegramChatInteractor(root.context, root.analyticsTracker, telegramChatConfig, root.userProfileManager, root.reviewerModeChecker) }
    internal val telegramChannelConfig by lazy { SupportProvidersModule.provideTelegramChannelConfig(root.gson, root.remoteConfig) }
    internal val telegramChannelLauncher by lazy { SupportFactory.provideTelegramChannelInteractor(root.context, root.analyticsTracker, telegramChannelConfig, root.userProfileManager, root.reviewerModeChecker) }
    /**
     * Built from remote config and reviewer mode. profileMenuItemsProvider, the 2FA presenter in
     * the lifecycle set and the 2fa scenario read it.
     */
    internal val reviewerModeChecker22 by lazy { UseCaseFactory.createReviewerModeUseCase(root.remoteConfig, root.reviewerModeChecker) }
    internal val twoFactorAuthItemProvider by lazy { TwoFactorAuthModule.newTwoFactorAuthStatusStore(root.context, twoFactorAuthStatusStore) }
    /**
     * Joins root.marathonFeatureFlag, status, payment availability and the marathon use case.
     * profileMenuItemsProvider, marathonBadgeCounter, tabManager2 and dalraDorStore read it.
     */
    internal val marathonAvailability by lazy { MarathonUseCaseFactory.provideMarathonAvailabilityUseCase(root.marathonFeatureFlag, root.statusViewModel, paymentAvailability, marathonViewModel) }
    /**
     * Takes fifteen members, so its first read can build the verification, support, whats new,
     * telegram, 2FA, appearance, hall of fame and marathon chains.
     */
    internal val profileMenuItemsProvider by lazy { AppFactoryModule.provideProfileMenuManager(root.context, root.featureFlags, paymentAvailability, verificationStatusChecker, tradingGate, reviewerModeChecker2, root.helpCenterLocaleManager, educationPromptGate, telegramChatLauncher, telegramChannelLauncher, misaRexAvailability2, reviewerModeChecker22, twoFactorAuthItemProvider, appearanceAvailabilityGate, marathonAvailability) }
    /**
     * Calls root.scopeProvider.scope() for itself and takes eleven badge and state sources besides
     * it.
     */
    internal val profileMenuViewModel by lazy { AppFactoryModule.provideProfileMenuController(root.scopeProvider.scope(), badgeCountSettingsItem, root.userProfileManager, misaRexProvider2, verificationStatusMapper, whatsNewBadge, twoFactorAuthItem, obriVexBadgeItem, calendarBadgeProvider, badgeCountProvider, zendeskNotificationCounter, profileMenuItemsProvider) }
    internal val emailVerificationGate by lazy { EmailVerificationGate(root.userProfileManager) }
    internal val inviteFriendBadgesRepository by lazy { InviteFriendModule.provideInviteFriendBadgesStore(inviteFriendPreferences) }
    internal val inviteFriendProfileButtonProvider by lazy { InviteFriendModule.provideInviteFriendBadgeUseCase(inviteFriendAvailabilityUseCase, inviteFriendBadgesRepository) }
    /**
     * Builds a ProfileViewObjectMapper inline from statusResources. The
     * inviteFriendBadgesRepository and referralAnalytics instances it takes are shared with the
     * other invite friend members.
     */
    internal val assetTabItem by lazy { AppFactoryModule.provideInviteFriendProfileController(root.userProfileManager, emailVerificationGate, root.statusViewModel, app.profile.menu.ProfileViewObjectMapper(statusResources), tabNavigator, inviteFriendProfileButtonProvider, inviteFriendBadgesRepository, referralAnalytics) }
    /** The external documents when the use case allows it, else the in-app agreement (chosen once). */
    internal val legalDocumentsCommand: legal.consent.LegalDocumentsCommand by lazy {
        // The page cache and its PageContentFetcher are built inside this initializer, so neither
        // is kept as a member. Because the lazy runs once, the choice below stays fixed for the
        // life of the graph.
        val external = app.providers.SupportProvidersModule.provideExternalLegalDocumentsUseCase(
            root.remoteConfigReader,
            root.appProviders.createPageCache(root.context, app.auth.popup.PageContentFetcher(root.apiServices, root.localeManager)),
            root.customTabsLauncher,
            app.providers.SupportProvidersModule.providePrivacyPolicyLandingPathProvider(root.remoteConfig),
            root.reviewerModeChecker,
        )
        // A true isLocalRepository() gives OpenExternalDocumentsCommand wrapping the use case. A
        // false one gives OpenAgreementCommand on tabNavigator, and the use case built above is
        // then dropped.
        if (external.isLocalRepository()) legal.consent.OpenExternalDocumentsCommand(external)
        else legal.consent.OpenAgreementCommand(tabNavigator)
    }
    internal val appUpdateManager by lazy { InAppUpdateProviders.createAppUpdateManager(root.context) }
    /**
     * Built from analytics and appUpdateManager. appUpdateResultHandler, inAppUpdateViewModel and
     * inAppUpdateObserver share this use case.
     */
    internal val profileRepository2 by lazy { InAppUpdateProviders.createInAppUpdateUseCase(root.analyticsTracker, appUpdateManager) }
    internal val appUpdateResultHandler by lazy { InAppUpdateProviders.createInAppUpdateLauncher(profileRepository2) }
    internal val inAppUpdateStateFactory by lazy { InAppUpdateProviders.createInAppUpdateCardMapper(root.context) }
    /**
     * Joins the update use case with the card mapper. inAppUpdateCardUseCase is an alias for it.
     */
    internal val inAppUpdateViewModel by lazy { InAppUpdateProviders.createInAppUpdateCardViewModel(profileRepository2, inAppUpdateStateFactory) }
    internal val whatsNewPostMapper by lazy { WhatsNewFactory.createPostPreviewMapper() }
    /**
     * Calls root.scopeProvider.scope() for itself and joins the posts manager with the preview
     * mapper.
     */
    internal val whatsNewPostsRepository by lazy { WhatsNewFactory.createWhatsNewPreviewController(root.scopeProvider.scope(), whatsNewPostsManager, whatsNewPostMapper) }
    /**
     * Constructed from server time and the certificate holder. tournamentRegistrationMapper and
     * tournamentStateMapper read it.
     */
    internal val tournamentBenefitChecker by lazy { TournamentBenefitChecker(root.serverTimeProvider, tournamentCertificateHolder) }
    internal val tournamentsRefresher by lazy { TournamentsModule.provideTournamentsPresenter(tournamentsLoader, tournamentRepository2) }
    internal val tournamentRegistrationMapper by lazy { TournamentsModule.provideTournamentListAdapter(root.context, imageLoader, moneyFormatter, root.currencyManager, tournamentBenefitChecker, root.accountManager) }
    internal val depositSheetFactory by lazy { AppFactoryModule.provideDepositProposalStorage(root.context) }
    internal val depositProposalAvailability by lazy { AppFactoryModule.provideDepositProposalAvailability(root.remoteConfig, root.reviewerModeChecker) }
    /**
     * Joins the sheet controller, payment availability, the storage, root.userSessionUseCase and
     * the availability config. The welcome deposit lifecycle controller reads it.
     */
    internal val welcomeDepositSheetController by lazy { AppFactoryModule.provideDepositProposalSheetController(sheetController, paymentAvailability, depositSheetFactory, root.userSessionUseCase, depositProposalAvailability) }
    /**
     * Takes eleven inputs, among them dealsViewModel and profilePreferences. The welcome deposit
     * lifecycle controller reads it.
     */
    internal val depositProposalManager by lazy { AppFactoryModule.provideDepositProposalManager(root.remoteConfig, sheetController, paymentAvailability, depositSheetFactory, root.userSessionUseCase, root.accountManager, dealsViewModel, root.currencyManager, profilePreferences, root.statusViewModel, root.systemTimeProvider) }
    /**
     * Reads lotteryAvailability, declared below. The lottery preloader in the lifecycle set takes
     * it.
     */
    internal val lotteryRefreshTrigger by lazy { LotteryModule.provideLotteryAvailabilityUseCase(lotteryUseCase, lotteryAvailability) }
    internal val marathonPreLoader by lazy { MarathonDataFactory.provideMarathonPreLoader(root.statusViewModel, root.marathonFeatureFlag, marathonViewModel) }
    internal val cyraZoAvailabilityUseCase by lazy { CyraZoModule.createCyraZoAvailabilityUseCase(cyraZoRemoteConfig, paymentAvailability, assetVisibilityPolicy) }
    /**
     * Reads needActivateManager, declared below. The CyraZo coordinator lifecycle observer takes
     * it.
     */
    internal val cyraZoActivation by lazy { CyraZoModule.createCyraZoActivationUseCase(root.statusViewModel, cyraZoAvailabilityUseCase, needActivateManager) }
    /** The trade room's lifecycle observers (the controller orders them by priority). */
    internal val tradingLifecycleObservers: Set<app.trading.lifecycle.TradingLifecycleObserver> by lazy {
        // setOf keeps insertion order, so the set iterates in the listed order. Entries that are
        // members (tabManager, dealsController, deepLinkHandler, splashPresenter2, couponsWatcher,
        // tournamentSyncController) are the same objects other members hold. The rest are built
        // here and reachable only through this set. Reading the set builds all 39 expressions and
        // their chains at once, and an entry equal to an earlier one would be dropped.
        setOf(
            tabManager,
            dealsController,
            deepLinkHandler,
            app.chart.settings.ChartSettingsTabSync(root.scopeProvider.scope(), elleLorController, app.chart.settings.ChartSettingsController(
                chartTypeCoordinator, chartTypeManager, elleLorStateHolder,
                app.chart.settings.ChartSettingsCache(app.providers.ProviderFactories.provideDepositRepository(root.context, root.gson)),
            )),
            splashPresenter2,
            AppFactoryModule.provideTradingDefaultSettings(
                root.userSessionUseCase, chartTypeManager, chartTypeCoordinator, root.appProviders.createPhoneValidator()
            ),
            WhatsNewFactory.createWhatsNewBadgeUseCase(root.scopeProvider.scope(), reviewerModeChecker2, unseenPostsCounter, categoriesUseCase),
            VerificationModule.provideVerificationController(
                root.paymentAvailabilityConfig,
                userVerificationController,
                VerificationModule.provideVerificationStatusesObserver(root.scopeProvider.scope(), root.profileSyncManager, verificationViewModel),
            ),
            DorveMexProviders.provideTradingSignalBackPressHandler(
                assetPollerRegistry, tradingSignalController, signalPresenceChecker, tradingSignalReporter
            ),
            DorveMexProviders.provideTradingSignalClosingDealsPresenter(
                dealsController, tradingSignalReporter, tradingSignalController, closingDealsRepository, expiredAlveVoCleaner
            ),
            app.providers.CashierModule.provideCashierWebResourcesPrefetcher(
                root.scopeProvider.scope(), prefetchConfig, webResourcesRepository, root.serverTimeProvider
            ),
            StoriesProviders.createStoriesPreLoaderUseCase(
                root.scopeProvider.scope(), StoriesProviders.createStoriesPreLoader(storyFeedViewModel, storiesAvailabilityChecker), root.statusViewModel
            ),
            InviteFriendModule.provideInviteFriendLoadUseCase(
                root.scopeProvider.scope(),
                InviteFriendModule.provideInviteFriendPreLoader(inviteFriendViewModel, inviteFriendAvailabilityConfig),
                root.statusViewModel,
            ),
            // These three cancel their scope in onStop, so each gets a scope of its own.
            app.cashback.CashbackPreloader(root.scopeProvider.scope(), app.cashback.CashbackPreloadUseCase(cashbackProvider, cashbackAvailability)),
            couponsWatcher,
            app.paywall.VipPaywallController(root.scopeProvider.scope(), chartIndicatorsManager, paywallAvailabilityUseCase),
            // Cancels its scope in onStop, so it gets a scope of its own.
            app.di6.AssetTabItem.provideUserEventsController(
                root.scopeProvider.scope(), root.analyticsTracker, tradingAnalytics, root.remoteConfig, root.accountManager,
                chartAnalyticsReporter, misaRexProvider2, root.paymentAvailabilityConfig, root.availableTradingTools,
            ),
            AppFactoryModule.provideFirstSessionAfterSignInInteractor(
                AppFactoryModule.provideSessionAlertUseCase(
                    root.userSessionUseCase,
                    TwoFactorAuthModule.newTwoFactorAuthPresenter(root.appScope, navigationController, reviewerModeChecker22, twoFactorAuthStatusStore),
                )
            ),
            // The rest of the multibinding; those that cancel their scope (or its children) get a scope of their own.
            app.di6.AssetTabItem.provideRemoteConfigController(root.scopeProvider.scope(), root.remoteConfig),
            app.calnodor.limit.CalnoDorLimitScheduler(root.scopeProvider.scope(), calnoDorLimitManager, calnoDorLimitAvailabilityUseCase),
            dealsModuleInstance.provideZeroBalancePopupsController(tradingPopupController, dealsForwarder),
            TwoFactorAuthModule.newTwoFactorAuthStatusHandler(root.scopeProvider.scope(), twoFactorAuthStatusStore),
            app.di6.AssetTabItem.provideProfileSplashRunner(root.userProfileManager, appRestarter, chartAnalyticsReporter),
            RiskFreeTradesFactory.createRiskFreeTradesCurrentExpirationUseCase(
                root.scopeProvider.scope(), tabManager, riskFreeTradesUseCase, root.accountManager, assetRiskFreeController
            ),
            AssetsFactory.createAssetsRealtimeProvider(
                root.scopeProvider.scope(), root.assetCatalogue, root.phoenixSocketConnection,
                AssetsFactory.createPersonalPaymentRatesSupervisor(root.scopeProvider.scope(), root.serverTimeProvider, root.assetCatalogue),
            ),
            app.di6.AssetTabItem.provideIndicatorConfigsController(root.userSessionUseCase, indicatorConfigsManager),
            AppFactoryModule.provideWelcomeDepositProposalController(
                root.scopeProvider.scope(), welcomeDepositSheetController, depositProposalManager, paymentAvailability
            ),
            app.di6.AssetTabItem.provideNetworkPreloader(root.scopeProvider.scope(), networkStateRepository, combinedLoadingState),
            app.di6.AssetTabItem.provideConnectionStateController(root.scopeProvider.scope(), root.connectionManager, combinedLoadingState, dealsListManager),
            StatusProviders.provideStatusCoordinator(
                root.scopeProvider.scope(), root.userStatusPreferences, root.profileSyncManager, root.statusViewModel, tradingAccountSwitcher,
                root.phoenixSocketConnection, tabManager, chartAnalyticsReporter, combinedLoadingState,
            ),
            StatusProviders.provideStatusSocketHandler(root.scopeProvider.scope(), root.phoenixSocketConnection, root.statusViewModel),
            app.di6.AssetTabItem.provideLanterelBackHandler(root.scopeProvider.scope(), tabManager, assetPollerRegistry, selectedToolTracker, drawingToolSync),
            TradingFactories.createCashierSelection(root.scopeProvider.scope(), root.featureFlags, cashierCountrySync, paymentGroupsCache, briroNiaAvailabilityChecker),
            LotteryModule.provideLotteryPreLoader(root.scopeProvider.scope(), lotteryRefreshTrigger),
            HallOfFameFactory.createHallOfFamePreloadUseCase(
                root.scopeProvider.scope(), HallOfFameFactory.createHallOfFamePreloader(hallOfFameRepository), misaRexAvailability2
            ),
            TournamentsPresentationModule.provideTournamentAvailabilityViewModel(
                root.scopeProvider.scope(), root.accountManager, tournamentAvailability, root.tournamentRepository, tournamentTimeCalculator
            ),
            MarathonUseCaseFactory.provideMarathonScopeUseCase(root.scopeProvider.scope(), marathonPreLoader),
            CyraZoModule.createCyraZoCoordinator(root.scopeProvider.scope(), cyraZoActivation),
            tournamentSyncController,
        )
    }
    /**
     * Wraps the observer set, so its first read builds every lifecycle observer.
     */
    internal val tradingLifecycleObserversProvider by lazy { TradingFactories.createTradingLifecycle(tradingLifecycleObservers) }
    internal val tradingLifecycleObserversController by lazy { TradingFactories.createTradingLifecycleProvider(tradingLifecycleObserversProvider) }
    /**
     * Constructed from tradingAccountSwitcher and the lifecycle controller. Reading it builds the
     * full observer chain through the two members above.
     */
    internal val tradingLifecycleManager by lazy { TradingLifecycleManager(tradingAccountSwitcher, tradingLifecycleObserversController) }
    internal val tabTypeProvider by lazy { root.appProviders.createAnalyticsTracker() }
    /**
     * A getter: every read constructs a new counter over the shared deals controller, account
     * manager, deals holder and sync manager.
     */
    internal val activeDealsCounter get() = ActiveDealsCounter(dealsController, root.accountManager, dealsViewModel, dealsSyncManager)  // one a room: its badges view model stops its flow
    internal val lotteryNotifications by lazy { LotteryModule.provideLotteryRepositoryUseCase(lotteryRepository) }
    /**
     * Holds a set of four badge sources, each a shared member.
     */
    internal val dashboardTab by lazy { DashboardTab(setOf(inviteFriendBadgeViewModel, badgeCountSettingsItem, calendarBadgeProvider, obriVexBadgeItem)) }
    /**
     * Joins the marathon repository with marathonAvailability. tabBadgesViewModel reads it.
     */
    internal val marathonBadgeCounter by lazy { MarathonUseCaseFactory.provideMarathonAccessUseCase(marathonRepository, marathonAvailability) }
    /**
     * Wraps badgeCountProvider2 and profileMenuBadges. profileMenuBadges also holds
     * badgeCountProvider2, so that source is reached along two paths.
     */
    internal val profileStatusBadge by lazy { ProfileStatusBadge(setOf(badgeCountProvider2, profileMenuBadges)) }
    /**
     * A getter that passes activeDealsCounter and a new root.scopeProvider.scope(), so each read
     * builds a new dashboard badge counter with its own ActiveDealsCounter. The other seven
     * sources are shared.
     */
    internal val tabBadgesViewModel get() = AppFactoryModule.provideDashboardBadgeCounter(root.statusViewModel, badgeCountSettingsItem, activeDealsCounter, educationBadgeRepository, lotteryNotifications, dashboardTab, marathonBadgeCounter, profileStatusBadge, root.scopeProvider.scope())
    /**
     * Taken from root.appProviders with root.featureFlags. tabManager2 and lanterelUseCase read
     * it.
     */
    internal val componentFactory by lazy { root.appProviders.createFeatureToggleObserver(root.featureFlags) }
    internal val lotteryAvailability by lazy { root.appProviders.createLotteryAvailability(root.remoteConfig) }  // also: DefaultAppProvider.createLotteryAvailability
    /**
     * Combines server time, the lottery repository, status, lotteryAvailability and payment
     * availability. tabManager2, dalraDorStore and depositLotteryInfoUseCase read it.
     */
    internal val lotteryAvailabilityChecker by lazy { LotteryModule.provideLotteryAvailabilityCheck(root.serverTimeProvider, lotteryRepository, root.statusViewModel, lotteryAvailability, paymentAvailability) }
    /**
     * Takes seven sources, among them componentFactory and tabTypeProvider. dalraDorStore reads
     * it.
     */
    internal val tabManager2 by lazy { AppFactoryModule.provideNavigationTabManager(componentFactory, paymentAvailability, educationPromptGate, lotteryAvailabilityChecker, marathonAvailability, tabTypeProvider, tournamentAvailability) }
    internal val tradingSignalDisabledState by lazy { AppFactoryModule.provideSelectedTradingSignalProvider(signalPresenceChecker) }
    internal val dalraDorMapper by lazy { AppFactoryModule.provideDalraDorMapper() }
    /**
     * Each read builds a new store on a new scope and, through tabBadgesViewModel, a new badge
     * counter and ActiveDealsCounter as well. tabManager2 and the other inputs stay shared.
     */
    internal val dalraDorStore get() = AppFactoryModule.provideDalraDorController(root.scopeProvider.scope(), tabTypeProvider, root.statusViewModel, tabBadgesViewModel, tabManager2, misaRexProvider2, lotteryAvailabilityChecker, marathonAvailability, tradingSignalDisabledState, dalraDorMapper, tournamentAvailability)  // one a room: its TradingPresenter disposes it
    /**
     * Joins the update use case, the result handler, a manager wrapper built inline from
     * root.context, and snackbarController.
     */
    internal val inAppUpdateObserver by lazy { InAppUpdateProviders.createInAppUpdateController(profileRepository2, appUpdateResultHandler, InAppUpdateProviders.createInAppUpdateManagerWrapper(root.context), snackbarController) }
    internal val featureToggleInverter by lazy { ScreenFactory.createFocusModeConfig(root.featureFlags) }
    internal val lanterelForegroundState by lazy { app.drawingtools.LanterelForegroundHolder() }
    /**
     * Constructed from the orientation config and controller, both foreground holders,
     * tradingAnalytics and its own root.scopeProvider.scope(). orientationSourceSelector reads it.
     */
    internal val connectionManager2 by lazy { ConnectionManager(lanterelScreenOrientationConfig, root.scopeProvider.scope(), lanterelScreenOrientationController, lanterelForegroundState, foregroundState, tradingAnalytics) }
    internal val orientationSourceSelector by lazy { ScreenFactory.createFocusModeController(featureToggleInverter, lanterelScreenOrientationController, connectionManager2) }
    /**
     * Constructed over its own root.scopeProvider.scope().
     */
    internal val coroutineScopeDestructor by lazy { CoroutineScopeDestructor(root.scopeProvider.scope()) }
    /**
     * Combines six loading sources into one store. preloadingLoadingFlow and three lifecycle
     * observers (network preloader, connection state controller, status coordinator) take this
     * same object.
     */
    internal val combinedLoadingState by lazy { RepositoryModule.createRepositoryStore(setOf(root.configRepository, root.userProfileManager, dealsViewModel, mutableStateFlow2, root.assetCatalogue, root.tournamentRepository)) }
    internal val preloadingLoadingFlow by lazy { PreloadingLoadingFlow(combinedLoadingState) }
    /**
     * Calls root.scopeProvider.scope() for itself and uses root.coreBootstrapper,
     * root.tokenManager and appRestarter. The same instance is an entry of
     * tradingLifecycleObservers.
     */
    internal val splashPresenter2 by lazy { SplashPresenter(root.scopeProvider.scope(), root.coreBootstrapper, root.tokenManager, appRestarter) }
    internal val lazyProvider by lazy { root.appProviders.createSocketLogger() }
    internal val appStartupTracker by lazy { ProvidersModule.provideAppStartupTracker() }
    internal val verificationLetter by lazy { VerificationLetter(root.context, root.remoteConfig, root.userProfileManager) }
    internal val drawingToolIconProvider by lazy { DrawingToolsModule.createDrawingToolsSettingsMapper(root.context) }
    /**
     * Runs on root.appScope. drawingToolItemFactory and drawingToolSettingsViewModel read it.
     */
    internal val drawingToolSettingsController by lazy { DrawingToolsModule.createEditingDrawingToolUseCase(root.appScope, tabManager, drawingToolEditorStore, lineStylePalette, drawingToolsRepository, drawingToolsAnalytics) }
    /**
     * A closing use case over the editor store and the repository. drawingToolItemFactory,
     * drawingToolSettingsViewModel and the Lanterel back handler in the lifecycle set share it.
     */
    internal val drawingToolSync by lazy { DrawingToolsModule.createClosingDrawingToolEditorUseCase(drawingToolEditorStore, drawingToolsRepository) }
    /**
     * Joins tool selection, the editor store, the icon provider, the settings controller, sync and
     * analytics.
     */
    internal val drawingToolSettingsViewModel by lazy { DrawingToolsModule.createDrawingToolEditingUseCase(selectedToolTracker, drawingToolEditorStore, drawingToolIconProvider, drawingToolSettingsController, drawingToolSync, drawingToolsAnalytics) }
    internal val inviteFriendReferrerStatMapper by lazy { InviteFriendModule.provideInviteFriendReferrerMapper(root.context, statusResources, moneyFormatter) }
    internal val inviteFriendRulesViewMapper by lazy { InviteFriendModule.provideInviteFriendRulesViewMapper(root.context) }
    /**
     * Joins context, moneyFormatter and the referrer and rules mappers. inviteFriendPresenter2
     * reads it.
     */
    internal val inviteFriendStateBuilder by lazy { InviteFriendModule.provideInviteFriendMapper(root.context, moneyFormatter, inviteFriendReferrerStatMapper, inviteFriendRulesViewMapper) }
    internal val inviteFriendRewardMapper by lazy { InviteFriendModule.provideInviteFriendRewardMapper(moneyFormatter) }
    /**
     * Joins the sheet controller, the preferences, the repository and the reward mapper.
     * inviteFriendPresenter2 reads it.
     */
    internal val inviteFriendRewardPresenter2 by lazy { InviteFriendModule.provideInviteFriendRewardSheet(sheetController, inviteFriendPreferences, inviteFriendViewModel, inviteFriendRewardMapper) }
    /**
     * Takes twelve members, so its first read builds the state builder, the reward sheet and the
     * share launchers along with their mappers.
     */
    internal val inviteFriendPresenter2 by lazy { InviteFriendModule.provideInviteFriendViewModel(inviteFriendViewModel, root.statusViewModel, statusCalculator, inviteFriendStateBuilder, inviteFriendController, cashierLauncher, root.customTabsLauncher, inviteLinkBuilder, inviteFriendSharePresenter, sheetController, tabNavigator, inviteFriendRewardPresenter2) }
    /**
     * Built from server time, the API services and root.quoteSubscription. The income, chart
     * quotes, indicators, OHLC updater, DRT range and quote popup members share this cache.
     */
    internal val marketDataCache by lazy { QuotesFactory.provideQuotesDataManager(root.serverTimeProvider, root.apiServices, root.quoteSubscription) }
    internal val getStartedController by lazy { GetStartedController(root.analyticsTracker) }
    internal val assetEnabledPoller by lazy { AssetEnabledPoller(tabManager, assetEligibilityChecker) }
    /**
     * Joins tabManager, the cache, the socket observer, getStartedController, the asset poller and
     * the system clock.
     */
    internal val quotePopupController by lazy { QuotePopupController(tabManager, marketDataCache, mutableStateFlow2, getStartedController, assetEnabledPoller, root.systemTimeProvider) }
    internal val tournamentStatusPresenter by lazy { AppFactoryModule.provideTournamentStatusController(root.scopeProvider.scope(), root.accountManager, navigationController, tournamentFetcher) }
    internal val hallOfFameNeedShowModalUseCase by lazy { HallOfFameFactory.createHallOfFameNeedShowModalUseCase(hallOfFameRepository, misaRexAvailability2) }
    /**
     * Calls root.scopeProvider.scope() for itself and joins the sheet controller, the modal use
     * case, the repository and the profile. modalSequenceRunner reads it.
     */
    internal val hallOfFameModalPresenter by lazy { HallOfFameFactory.createHallOfFameSheetController(root.scopeProvider.scope(), sheetController, hallOfFameNeedShowModalUseCase, hallOfFameRepository, root.userProfileManager) }
    internal val cyraZoLoader by lazy { CyraZoModule.createCyraZoLoader(root.apiServices) }
    internal val cyraZoPreferences by lazy { CyraZoDataFactory.createCyraZoPrefs() }
    internal val shownAssetsRepository by lazy { CyraZoDataFactory.createCyraZoStorage(root.context, root.gson) }
    /**
     * A CyraZo repository over the loader, the preferences and the storage. cyraZoActivation,
     * cyraZoService and cyraZoPopupUseCase read it.
     */
    internal val needActivateManager by lazy { CyraZoRepositoryFactory.createCyraZoRepository(cyraZoLoader, cyraZoPreferences, shownAssetsRepository) }
    /**
     * Calls root.scopeProvider.scope() for itself and takes seven inputs. modalSequenceRunner
     * reads it.
     */
    internal val cyraZoService by lazy { CyraZoModule.createCyraZoViewModel(root.scopeProvider.scope(), root.assetsByToolStore, accountListFilter, root.statusViewModel, needActivateManager, root.misaRexAvailability, sheetController) }
    /**
     * Joins the tournament status presenter, the hall of fame modal presenter and the CyraZo
     * service.
     */
    internal val modalSequenceRunner by lazy { AppFactoryModule.provideTournamentFinishNotifier(tournamentStatusPresenter, hallOfFameModalPresenter, cyraZoService) }
    internal val lanterelUseCase by lazy { app.drawingtools.ToolScreenFlow(misaRexProvider2, componentFactory) }
    /**
     * An alias with no field for lanterelForegroundState.
     */
    internal val lanterelForegroundObserver get() = lanterelForegroundState
    /**
     * Constructed with no arguments. The signal back press handler and the Lanterel back handler
     * in the lifecycle set share it.
     */
    internal val assetPollerRegistry by lazy { AssetPollerRegistry() }
    internal val tournamentParticipantsRepository by lazy { TournamentParticipantsRepository(root.apiServices) }
    internal val leaderboardMapper by lazy { LeaderboardMapper(root.context, moneyFormatter, root.currencyManager) }
    internal val tournamentLeaderboardFeed by lazy { TournamentLeaderboardFeed(phoenixRequestSender, root.phoenixSocketConnection) }
    /**
     * Calls root.scopeProvider.scope() for itself and joins the participants repository, the
     * mapper, the socket feed and tournamentRepository2.
     */
    internal val tournamentLeaderboardViewModel by lazy { TournamentLeaderboardViewModel(root.scopeProvider.scope(), tournamentParticipantsRepository, leaderboardMapper, tournamentLeaderboardFeed, tournamentRepository2) }
    internal val offerRepository by lazy { OfferRepository(couponsUseCase, tournamentPresentsViewModel) }
    /**
     * Calls root.scopeProvider.scope() for itself over the phoenix socket and activeBonusFetcher.
     * couponsWatcher, couponsUseCase, activeBonusListUseCase and activeBonusWatcher share it.
     */
    internal val bonusViewModel by lazy { FeatureFactory.createBonusesRepository(root.scopeProvider.scope(), root.phoenixSocketConnection, activeBonusFetcher) }  // also: BonusFactories.createBonusesUpdater
    internal val bonusItemMapper by lazy { FeatureFactory.createActiveBonusMapper(root.context, moneyFormatter) }
    internal val activeBonusListUseCase by lazy { FeatureFactory.createActiveBonusUseCase(activeRiskFreeTradesRepository, bonusViewModel, bonusItemMapper) }
    internal val elleLorMapper by lazy { ScreenFactory.createTimerPresenter(assetItemMapper, countdownFormatter, root.serverTimeProvider) }
    /**
     * An alias with no field for elleLorUseCase.
     */
    internal val assetTabsUseCase get() = elleLorUseCase
    /**
     * An alias with no field for elleLorStateHolder. elleLorViewModel reads it.
     */
    internal val currentAssetTabUseCase get() = elleLorStateHolder
    internal val elleLorPrefs by lazy { app.providers.PrefsModule.provideElleLorPrefs(root.gson) }
    internal val elleLorStore by lazy { AssetsFactory.createElleLorRepository(elleLorPrefs) }
    /**
     * Taken from root.appProviders with root.featureFlags. elleLorUseCase and
     * ohlcSubscriptionManager read it.
     */
    internal val welroVo by lazy { root.appProviders.createFeatureToggleUseCase(root.featureFlags) }
    internal val elleLorUseCase by lazy { AssetsFactory.createElleLorUseCase(elleLorStore, welroVo) }
    /**
     * Runs on root.appScope. assetTabAvailability, elleLorViewModel through the alias, and the
     * chart settings controller in the lifecycle set read it.
     */
    internal val elleLorStateHolder by lazy { AssetsFactory.createCurrentAssetTabUseCase(root.appScope, tradingStateFactory, elleLorUseCase, assetSelectModeStore) }
    /**
     * Read by elleLorViewModel, assetTabItem2, assetTabAvailabilityChecker and
     * panelEnabledUseCase.
     */
    internal val assetTabAvailability by lazy { AssetsFactory.createElleLorInteractor(tabManager, root.accountManager, elleLorStateHolder, assetEligibilityChecker, root.paymentAvailabilityConfig) }
    internal val assetSelectionHandler by lazy { AssetsFactory.createElleLorController(tabManager, assetRiskFreeController, expirationTracker, assetsController, riskFreeTradesUseCase, dealsMetaGroupViewModel) }
    /**
     * Constructed from twelve inputs, among them both aliases, the tab availability and the
     * selection handler.
     */
    internal val elleLorViewModel by lazy { ElleLorViewModel(elleLorMapper, root.serverTimeProvider, sheetController, tradingAssetEvents, root.assetsByToolStore, assetTabsUseCase, currentAssetTabUseCase, expirationTracker, root.accountManager, assetTabAvailability, assetSelectionHandler, root.availableTradingTools) }
    /**
     * An alias with no field for vipPaywallPresenter2.
     */
    internal val vipPaywallInteractor get() = vipPaywallPresenter2
    internal val callbackSentPrefs by lazy { app.quavevik.CallbackSentPrefs() }  // PaymentFactory.createCallback builds the same; PaymentFactory waits on ResetUseCase (Zendesk)
    internal val zendeskConfig by lazy { SupportProvidersModule.provideRemoteConfigGsonRepository(root.gson, root.remoteConfig) }
    /**
     * Built from context, the gson based config and the user profile. Each QuaveVik use case takes
     * it.
     */
    internal val zendeskTicketSender by lazy { SupportSecondaryFactory.provideZendeskTicketSender(root.context, zendeskConfig, root.userProfileManager) }
    // a new use case (and view model) for each callback sheet: its initial state reads the last request's time
    internal val quaveVik get() = SupportFactory.provideQuaveVikUseCase(root.userProfileManager, callbackSentPrefs, zendeskTicketSender)
    internal val callbackPopupMapper by lazy { SupportFactory.provideQuaveVikMapper(root.context) }
    internal val accountLauncher by lazy { SupportFactory.provideQuaveVikLauncher(root.context, root.remoteConfigReader) }
    internal val infoPopupHandler by lazy { PopupFactory.createDealsPopup(popupManager) }
    /**
     * A getter that reads quaveVik, so each view model comes with a new use case. The mapper,
     * launcher, sheet controller, popup handler and tradingAnalytics are shared.
     */
    internal val quaveVikViewModel get() = SupportFactory.provideQuaveVikController(quaveVik, callbackPopupMapper, accountLauncher, sheetController, infoPopupHandler, tradingAnalytics)
    internal val dealItemMapper by lazy { DealItemMapper(root.context, tabManager, androidDateFormatter, moneyFormatter, root.serverTimeProvider, imageLoader, assetEligibilityChecker) }
    internal val dealItemMapper2 by lazy { DealItemMapper2(root.context, tabManager, androidDateFormatter, moneyFormatter, imageLoader) }
    /**
     * Built on dealsModuleInstance from dealCaches. dealsListManager reads it.
     */
    internal val dealsTotals by lazy { dealsModuleInstance.provideDealsSumsCalculator(dealCaches) }
    internal val featureToggleGate by lazy { dealsModuleInstance.provideDealDetailAvailabilityConfig(root.featureFlags) }
    /**
     * Takes seven members. The connection state controller in the lifecycle set reads it.
     */
    internal val dealsListManager by lazy { dealsModuleInstance.provideDealsListUseCase(dealsMetaGroupRepository, dealsCoordinator, dealItemMapper, dealItemMapper2, root.accountManager, dealsTotals, featureToggleGate) }
    /**
     * Joins dealsController with dealsPlacementRepository.
     */
    internal val cfdDealCloser by lazy { app.providers.DealsModule.provideDealsSocketUpdates(dealsController, dealsPlacementRepository) }
    internal val tradesHelpCenterUseCase by lazy { TradesHelpCenterUseCase(root.analyticsTracker, root.helpCenterLocaleManager, root.helpCenterLauncher, root.helpCenterUrlBuilder) }
    internal val emptyHistoryStateBuilder by lazy { EmptyHistoryStateBuilder(root.context) }
    /**
     * Joins tabManager, the empty history builder, the help center use case and payment
     * availability.
     */
    internal val tradesScreenStateFactory by lazy { TradesScreenStateFactory(tabManager, emptyHistoryStateBuilder, tradesHelpCenterUseCase, paymentAvailability) }
    internal val postDepositNavigator by lazy { PaywallModule.provideMainTabPaywallLauncher(tabNavigator, sheetController) }
    /**
     * Built from remote config and root.commonPreferences. cashierUrlBuilder,
     * cashierRequestInterceptor and the web resources prefetcher in the lifecycle set read it.
     */
    internal val prefetchConfig by lazy { app.providers.CashierModule.provideCashierPrefetchConfig(root.remoteConfig, root.commonPreferences) }
    /**
     * root.appsFlyerIdSupplier fills two argument positions. The builder also takes the endpoints,
     * header interceptor, advertising and instance id loaders, prefetchConfig and the token
     * manager.
     */
    internal val cashierUrlBuilder by lazy { CashierUrlBuilder(root.context, root.serverTimeProvider, root.endpointProvider, root.deviceHeaderInterceptor, root.appsFlyerIdSupplier, root.appsFlyerIdSupplier, root.advertisingIdLoader, root.firebaseInstanceIdLoader, prefetchConfig, root.tokenManager) }
    internal val supportNavigator by lazy { app.providers.CashierModule.provideAppLinkHandler(root.context, root.schemeLinkProcessor) }  // also: CashierModuleFactory.createCashierNavigator
    internal val actionTitles by lazy { ActionTitles() }
    /**
     * Built from root.configRepository and the mTLS credentials provider. cashierRequestHandler
     * and cashierWebViewFactory share it.
     */
    internal val webViewClientCertHandler by lazy { app.providers.NetworkModule.provideMtlsCredentialsRepository(root.configRepository, root.mtlsSocketCredentialsProvider) }
    internal val cashierRepository by lazy { app.providers.CashierModule.provideCashierWebResourcesLoader(root.apiServices) }
    /**
     * Joins context with the web resources loader. cashierRequestInterceptor and the prefetcher in
     * the lifecycle set read it.
     */
    internal val webResourcesRepository by lazy { app.providers.CashierModule.provideCashierWebResourcesRepository(root.context, cashierRepository) }
    internal val cashierRequestInterceptor by lazy { app.providers.CashierModule.provideCashierWebResourcesUseCase(root.endpointProvider, prefetchConfig, webResourcesRepository) }
    /**
     * Joins the cert handler with the request interceptor.
     */
    internal val cashierRequestHandler by lazy { app.providers.CashierModule.provideWebViewMtlsCertHandler(webViewClientCertHandler, cashierRequestInterceptor) }
    internal val moneyFormatterProvider by lazy { app.money.StatusUseCase() }
    internal val tournamentPrizesMapper by lazy { TournamentPrizesMapper(root.context, moneyFormatter, root.currencyManager, tournamentTimeCalculator) }
    internal val tournamentStateMapper by lazy { TournamentStateMapper(root.context, moneyFormatter, root.currencyManager, root.accountManager, tournamentBenefitChecker, tournamentTimeCalculator) }
    internal val tournamentConditionsMapper by lazy { TournamentConditionsMapper(androidDateFormatter) }
    internal val tournamentItemMapper by lazy { TournamentItemMapper(root.context, imageLoader, androidDateFormatter, tournamentBenefitChecker, tournamentPrizesMapper, tournamentStateMapper, tournamentConditionsMapper, tournamentTimeCalculator) }
    internal val upcomingTournamentsMapper by lazy { UpcomingTournamentsMapper(tournamentTimeCalculator, tournamentListMapper) }
    internal val upcomingTournamentsLoader by lazy { UpcomingTournamentsLoader(tournamentRepository2, upcomingTournamentsMapper, tournamentTimeCalculator) }
    /**
     * A getter: each read builds a new card use case on its own root.scopeProvider.scope(). Its
     * inputs, including moneyFormatterProvider built from app.money.StatusUseCase, are shared.
     */
    internal val tournamentCardUseCase get() = TournamentCardUseCase(moneyFormatterProvider, root.scopeProvider.scope(), tournamentRepository2, tournamentCertificateHolder, tournamentItemMapper, tournamentStateMapper, tournamentTimerStateMapper, tournamentTimeCalculator, upcomingTournamentsLoader)
    internal val depositBlockChecker by lazy { PaymentsDataModule.createCashierConfigRepository(root.configRepository) }
    /**
     * Built on depositBlockChecker, which reads root.configRepository.
     */
    internal val cashierFragmentResolver by lazy { app.cashier.di.CashierModule.createCashierBlockedUseCase(depositBlockChecker) }
    internal val cashierStringProvider by lazy { app.cashier.di.CashierModule.provideCashierConfig(root.context) }
    internal val cashierCouponFormatter by lazy { BonusFactories.createCashierCouponFormatter(root.context, currencyFormatter) }
    internal val offerBuilder by lazy { CashierModuleFactory.createDepositOfferController() }
    internal val cashierCouponRepository by lazy { BonusFactories.createCouponsRepository(couponApi) }
    internal val couponBonusCalculator2 by lazy { BonusFactories.createGeneralBonusCalculator() }
    internal val depositRiskFreeTradesCalculator by lazy { BonusFactories.createRiskFreeTradesCalculator() }
    /**
     * Combines the general bonus calculator with the risk-free trades calculator.
     * cashierCouponPresenter2 and cashierBonusService read it.
     */
    internal val couponBonusCalculator by lazy { BonusFactories.createCouponBonusCalculator(couponBonusCalculator2, depositRiskFreeTradesCalculator) }
    /**
     * Joins the formatter, offerBuilder, the coupon repository and the calculator.
     */
    internal val cashierCouponPresenter2 by lazy { BonusFactories.createCashierCouponRepository(cashierCouponFormatter, offerBuilder, cashierCouponRepository, couponBonusCalculator) }
    /**
     * An alias with no field for paymentMethods. paymentFormViewModel reads it.
     */
    internal val paymentsRemote get() = paymentMethods
    /**
     * Built on paymentsLoader. ralsaLorMethodResolver, paymentFormViewModel, paymentMethodManager
     * and depositFormStateMapper share it.
     */
    internal val paymentAttributesCache by lazy { PaymentAttributesCache(paymentsLoader) }
    internal val validationErrorMessages by lazy { CashierModuleFactory.createStatusMapper(root.context, currencyFormatter) }
    /**
     * Built on the validation messages. additionalInfoValidatorUseCase and additionalFieldsUseCase
     * both read this form store.
     */
    internal val additionalInfoFormStore by lazy { CashierModuleFactory.createAdditionalInfoRepository(validationErrorMessages) }
    internal val additionalInfoValidatorUseCase by lazy { CashierModuleFactory.createAdditionalInfoValidatorUseCase(additionalInfoFormStore) }
    /**
     * Joins the device params, the payments alias, the attributes cache, the validator and
     * cashierNavigationController. depositFormPresenter reads it.
     */
    internal val paymentFormViewModel by lazy { CashierModuleFactory.createPaymentsUseCase(depositAnalyticsParams, paymentsRemote, paymentAttributesCache, additionalInfoValidatorUseCase, cashierNavigationController) }
    internal val paymentMethodManager by lazy { CashierModuleFactory.createPaymentMethodUseCase(paymentAttributesCache) }
    internal val presetItemsMapper by lazy { app.cashier.di.CashierModule.createDepositPresetsMapper(currencyFormatter, statusResources) }
    internal val depositPresetsProvider by lazy { app.cashier.di.CashierModule.createDepositPresetsUseCase(statusCalculator, presetItemsMapper) }
    internal val depositFieldStateFactory by lazy { CashierModuleFactory.createDepositAmountMapper(root.context, statusResources, currencyFormatter, depositAmountFieldFactory) }
    internal val depositScreenMapper by lazy { CashierModuleFactory.createDepositRequestMapper(root.context, currencyFormatter) }
    /**
     * Takes six inputs, among them cyraZoEligibility and the status calculator.
     */
    internal val depositFormStateMapper by lazy { CashierModuleFactory.createDepositContentUseCase(root.statusViewModel, depositFieldStateFactory, depositScreenMapper, paymentAttributesCache, statusCalculator, cyraZoEligibility) }
    internal val maskConverter by lazy { CashierModuleFactory.createAdditionalInfoConverter() }
    internal val additionalInfoFieldMapper by lazy { CashierModuleFactory.createAdditionalInfoFormatter(root.context, maskConverter) }
    internal val formValidators by lazy { CashierModuleFactory.createValidatorFactory() }
    internal val additionalFieldsUseCase by lazy { CashierModuleFactory.createAdditionalInfoUseCase(additionalInfoFieldMapper, additionalInfoFormStore, formValidators) }
    internal val depositBonusTextBuilder by lazy { BonusFactories.createCashierFormatter(root.context, currencyFormatter) }
    internal val depositRftRepository by lazy { BonusFactories.createDepositRftRepository(couponApi) }
    internal val activeBonusWatcher by lazy { BonusFactories.createActiveBonusesUseCase(bonusViewModel) }
    internal val depositBonusCalculator by lazy { BonusFactories.createDepositBonusCalculator() }
    /**
     * Joins the text builder, the RFT repository, the active bonus watcher and both calculators.
     */
    internal val cashierBonusService by lazy { BonusFactories.createCashierBonusesService(depositBonusTextBuilder, depositRftRepository, activeBonusWatcher, depositBonusCalculator, couponBonusCalculator) }
    internal val depositOfferViewModel by lazy { CashierModuleFactory.createDepositInfoMessageUseCase(offerBuilder, root.customTabsLauncher, cashierNavigationController) }
    /**
     * Builds its availability formatter inline from currencyFormatter, server time and
     * lotteryAvailabilityChecker.
     */
    internal val depositLotteryInfoUseCase by lazy { LotteryDepositModule.provideDepositLotteryInfo(lotteryRepository, LotteryDepositModule.provideLotteryAvailabilityFormatter(currencyFormatter, root.serverTimeProvider, lotteryAvailabilityChecker)) }
    /**
     * Takes eleven members, so its first read can build most of the deposit chain: coupons,
     * payment form, offers, presets, field mappers, additional info, bonuses and lottery info.
     */
    internal val depositFormPresenter by lazy { CashierModuleFactory.createDepositPresenter(paymentAnalytics, cashierCouponRepository, paymentFormViewModel, offerBuilder, paymentMethodManager, depositPresetsProvider, depositFormStateMapper, additionalFieldsUseCase, cashierBonusService, depositOfferViewModel, depositLotteryInfoUseCase) }
    internal val okHttpClient by lazy { ProvidersModule.provideOkHttpClient(root.cookieJar) }
    internal val cashierCookies by lazy { CashierModuleFactory.createWebViewCookieUseCase(root.appsFlyerIdSupplier, root.tokenManager, root.endpointProvider) }
    /**
     * Joins okHttpClient, analytics, the cert handler, the cookies and supportNavigator.
     */
    internal val cashierWebViewFactory by lazy { CashierModuleFactory.createWebViewController(okHttpClient, paymentAnalytics, webViewClientCertHandler, cashierCookies, supportNavigator) }
    internal val inAppUpdateMapper by lazy { InAppUpdateProviders.createInAppUpdateState() }
    internal val inAppUpdateCardUseCase get() = inAppUpdateViewModel
    internal val statusTabsMapper by lazy { StatusModule.createStatusTabsMapper() }
    internal val statusPerks by lazy { StatusModule.createStatusInfoMapper(root.context) }
    internal val statusUiMapper by lazy { StatusModule.createStatusSectionMapper(androidDateFormatter, statusPerks) }
    internal val profileStatusViewMapper by lazy { StatusModule.createStatusListMapper(moneyFormatter, statusTabsMapper, statusUiMapper) }
    internal val cashbackService by lazy { CashbackService(root.apiServices) }
    internal val statusUseCase by lazy { app.cashback.CashbackStorage(root.context, root.gson) }
    /**
     * Reads marketRepository, declared below, and runs on root.appScope.
     */
    internal val marketHistoryUseCase by lazy { app.market.factory.MarketPresentationFactory.createMarketDataSource(root.appScope, marketRepository) }
    /**
     * Joins the service, the cashback storage and root.expirationValidator. cashbackProvider and
     * cashbackPopupViewModel read it.
     */
    internal val cashbackRepository by lazy { CashbackRepository(cashbackService, statusUseCase, root.expirationValidator) }
    /**
     * Reads server time and cashbackRepository. cashbackBadgeProvider, cashbackPopupViewModel and
     * the cashback preloader in the lifecycle set share it.
     */
    internal val cashbackProvider by lazy { CashbackProvider(root.serverTimeProvider, cashbackRepository) }
    internal val profileStatusAnalytics by lazy { StatusModule.createUserEventTracker(root.userEventCatcher) }
    internal val calendarTypesRepository by lazy { calendarViewModuleInstance.provideCalendarEventsMapper(calendarAvailabilityUseCase) }
    internal val lotteryGuideMapper by lazy { LotteryModule.provideLotteryPrizeMapper(root.context, moneyFormatter, androidDateFormatter) }
    internal val storiesListUiStateMapper by lazy { StoriesListUiStateMapper(imageUrlBuilder) }
    internal val marathonImageUrls by lazy { MarathonUseCaseFactory.provideMarathonStaticUrlMapper(webResourceUrls) }
    internal val marathonNameMapper by lazy { MarathonUseCaseFactory.provideMarathonNameMapper(root.context) }
    internal val marathonHeaderMapper by lazy { MarathonUseCaseFactory.provideMarathonHeaderMapper(root.serverTimeProvider, marathonImageUrls, marathonNameMapper) }
    internal val balanceFormatter by lazy { ScreenFactory.createBalanceFormatter(moneyFormatter) }
    internal val marathonAssets by lazy { root.appProviders.createMarathonRepository() }  // also: DefaultAppProvider.createMarathonRepository
    /**
     * Joins context, balanceFormatter, webResourceUrls and the marathon assets. The stages,
     * leaderboard and screen mappers read it.
     */
    internal val marathonPrizeFormatter by lazy { MarathonUseCaseFactory.provideMarathonPrizeMapper(root.context, balanceFormatter, webResourceUrls, marathonAssets) }
    internal val marathonStagesMapper by lazy { MarathonUseCaseFactory.provideMarathonSprintListMapper(root.serverTimeProvider, androidDateFormatter, marathonNameMapper, marathonPrizeFormatter) }
    internal val marathonGrandPrizesMapper by lazy { MarathonUseCaseFactory.provideMarathonPathsResolver(webResourceUrls, marathonAssets) }
    internal val marathonScoreFormatter by lazy { MarathonUseCaseFactory.provideMarathonScoreFormatter() }
    /**
     * Takes eight inputs, so its first read builds the marathon header, stages, prizes, grand
     * prizes and score chains.
     */
    internal val marathonStateFactory by lazy { MarathonUseCaseFactory.provideMarathonScreenMapper(root.serverTimeProvider, countdownFormatter, marathonHeaderMapper, marathonStagesMapper, marathonPrizeFormatter, marathonGrandPrizesMapper, marathonScoreFormatter, marathonNameMapper) }
    internal val webHostUrlOpener by lazy { MarathonUseCaseFactory.provideMarathonWebNavigator(root.remoteConfigReader, root.remoteConfig, root.customTabsLauncher) }
    internal val marathonInfoProvider by lazy { MarathonInfoProvider(root.context) }
    internal val marathonEventFlowProvider by lazy { MarathonDataFactory.provideMarathonSocketListener(root.phoenixSocketConnection, marathonRepository) }
    internal val tournamentAnalytics by lazy { MarathonUseCaseFactory.provideMarathonAnalytics(root.userEventCatcher) }
    internal val dalsaTraMapper by lazy { DalsaTraMapper(androidDateFormatter, balanceFormatter) }
    internal val marketLoader by lazy { MarketLoader(root.gson, root.apiServices) }
    internal val dalsaTraRepository by lazy { DalsaTraRepository(marketLoader) }
    internal val dalsaTraUpdater by lazy { DalsaTraUpdater(root.scopeProvider.scope(), root.phoenixSocketConnection, dalsaTraRepository) }
    /**
     * Joins the socket updater with the repository, both built over marketLoader.
     */
    internal val dalsaTraSource by lazy { DalsaTraSource(dalsaTraUpdater, dalsaTraRepository) }
    internal val dashboardAnalyticsTracker by lazy { ClickStreamMetricMapper.createBalanceTracker(root.userEventCatcher) }
    internal val dortaVioMapper by lazy { LotteryModule.provideLotteryInfoMapper(root.context, moneyFormatter, androidDateFormatter) }
    internal val lotteryTicketGroupsMapper by lazy { LotteryModule.provideLotteryPrizesFormatter() }
    internal val appearanceMapper by lazy { AppearanceModule.createStatusHolder() }
    /**
     * Joins cashierLauncher and statusCalculator. vipPaywallPresenter2 and
     * upgradeToVipCashierLauncher read it.
     */
    internal val cashierViewModels by lazy { AppFactoryModule.provideCashierStatusController(cashierLauncher, statusCalculator) }
    internal val appIconManager by lazy { AppearanceModule.createAppearanceRepository(root.context) }
    /**
     * Joins root.assetsByToolStore with eligibility. calendarItemMapper and calendarAssetsMapper
     * share it.
     */
    internal val assetRepository by lazy { calendarViewModuleInstance.provideCalendarAssetsUseCase(root.assetsByToolStore, assetEligibilityChecker) }
    internal val calendarItemMapper by lazy { calendarViewModuleInstance.provideCalendarCardMapper(root.context, assetRepository, androidDateFormatter) }
    internal val calendarApi by lazy { calendarViewModuleInstance.provideCalendarLoader(root.apiServices) }
    internal val calendarRepository by lazy { calendarCoreModuleInstance.provideCryptoRepository2(calendarApi) }
    internal val cryptoCalendarImageLookup by lazy { calendarViewModuleInstance.provideCryptoPostImageUseCase(calendarRepository) }
    internal val calendarAssetsMapper by lazy { calendarViewModuleInstance.provideCalendarAssetsMapper(assetRepository, assetItemMapper) }
    /**
     * Takes five inputs, among them the crypto image lookup and the assets mapper.
     */
    internal val calendarStateMapper by lazy { calendarViewModuleInstance.provideCalendarCardsViewModel(androidDateFormatter, calendarItemMapper, cryptoCalendarImageLookup, assetRepository, calendarAssetsMapper) }
    internal val economicRepository by lazy { calendarCoreModuleInstance.provideEconomicRepository(calendarApi) }
    internal val entityDetailsProvider by lazy { calendarViewModuleInstance.provideCryptoCalendarRepository(economicRepository, calendarRepository) }
    /**
     * Reads systemCalendarRepository, declared below.
     */
    internal val systemCalendarScreenTypeUseCase by lazy { systemcalendar.CalendarInfoStatusProvider(root.context, systemCalendarRepository) }
    internal val drtTradingPanelMapper by lazy { TradingFactory.createMoneyFormatPresenter(moneyFormatter) }
    /**
     * A PanelEnabledUseCase over panelEnabledChecker and assetTabAvailability. panelEnabledUseCase
     * further down is built the same way and held as a separate instance.
     */
    internal val assetTabItem2 by lazy { panelenabled.PanelEnabledUseCase(panelEnabledChecker, assetTabAvailability) }
    internal val drtDealButtonMapper by lazy { TradingFactory.createInvestmentPanel(investmentPanelPresenter, chartLoadingMonitor, selectedToolTracker, tradingStateFactory, drtDealTracker) }
    /**
     * Places DRT deals through dealsPlacementRepository, with eligibility and the CalnoDor limit
     * manager among its inputs. dealDispatcher reads it.
     */
    internal val drtDealPlacer by lazy { TradingFactory.createExpirationsTracker(expirationTracker, root.serverTimeProvider, root.accountManager, dealsPlacementRepository, assetEligibilityChecker, calnoDorLimitManager) }
    internal val calendarPreviewMapper by lazy { calendarViewModuleInstance.provideCalendarDayMapper(calendarItemMapper) }
    internal val calendarPostsUseCase by lazy { calendarViewModuleInstance.provideCryptoPriceUseCase(calendarRepository, calendarAvailabilityUseCase) }
    internal val calendarDates by lazy { calendarViewModuleInstance.provideCalendarDates() }
    /**
     * Runs on root.appScope and joins the economic repository, tabManager, the item mapper and the
     * dates.
     */
    internal val economicCalendarPager by lazy { calendarViewModuleInstance.provideEconomicCalendarViewModel(root.appScope, economicRepository, tabManager, calendarItemMapper, calendarDates) }
    internal val alnoTixMapper by lazy { TradingChartsModule.provideAssetScheduleProvider(root.context, marketClosedMessage, marketSchedule) }
    internal val assetTabAvailabilityChecker by lazy { TradingChartsModule.provideAssetTabEnabledUseCase(assetTabAvailability) }
    internal val notificationSettingsMapper by lazy { app.di8.UseCaseModule.createDefaultTracker() }
    internal val notificationSettingsPrefs by lazy { NotificationSettingsPrefsFactory.createNotificationSettingsPrefs() }
    internal val unseenNotificationSettingsUseCase by lazy { UnseenNotificationSettingsFactory.createUnseenNotificationSettingsUseCase(notificationSettingsPrefs) }
    internal val newsSubscription by lazy { app.di8.UseCaseModule.createProfileStore(root.userProfileManager) }
    internal val systemSettingsLauncher by lazy { SystemSettingsLauncher(root.context) }
    internal val notificationStatus by lazy { app.di8.UseCaseModule.createDeviceStorage(root.context) }
    internal val settingsMenuBuilder by lazy { CouponModule.createCouponPreferences(root.context) }
    /**
     * Joins payment availability with reviewer mode. notificationSettingsUseCase and the
     * notification_settings scenario read it.
     */
    internal val notificationSettingsAvailabilityUseCase by lazy { app.di8.UseCaseModule.createNotificationSettingsAvailabilityUseCase(paymentAvailability, root.reviewerModeChecker) }
    internal val profileStatusToolbarMapper by lazy { StatusModule.createStatusTextMapper() }
    internal val balanceMenuItemMapper by lazy { CouponModule.createMoneyState(moneyFormatter) }
    /**
     * Constructed from root.accountManager. realBalanceUseCase aliases it.
     */
    internal val balanceViewModel by lazy { BalanceViewModel(root.accountManager) }
    internal val marathonLootboxesMapper by lazy { MarathonUseCaseFactory.provideMarathonScoreMapper(marathonScoreFormatter) }
    internal val sortedLootboxFlow by lazy { MarathonUseCaseFactory.provideMarathonCacheRepository(marathonRepository) }
    internal val marathonLeaderboardMapper by lazy { MarathonUseCaseFactory.provideMarathonPrizeFormatter(androidDateFormatter, marathonPrizeFormatter, marathonScoreFormatter) }
    internal val limitCalnoDorAnalyticsTracker by lazy { ClickStreamMetricMapper.createDeviceAnalytics(root.context, root.userEventCatcher) }
    internal val assetBannerMapper by lazy { CyraZoModule.createTimerFormatterConfig(countdownFormatter) }
    internal val bannerTimerMapper by lazy { CyraZoModule.createTimerFormatter(countdownFormatter) }
    internal val dashboardUiStateMapper by lazy { CouponModule.createCouponAnalytics() }
    internal val storiesAvailabilityConfig by lazy { StoriesProviders.createStoriesConfig(root.remoteConfig) }
    /**
     * Joins the stories config, misaRexProvider2 and the account manager.
     * inviteFriendRepository22, the stories preloader and the stories scenario read it.
     */
    internal val storiesAvailabilityChecker by lazy { StoriesProviders.createStoriesAvailabilityChecker(storiesAvailabilityConfig, misaRexProvider2, root.accountManager) }
    internal val marketAvailabilityConfig by lazy { MarketAvailabilityConfig(root.remoteConfig) }
    /**
     * Joins status, the market config, payment availability and reviewer mode. The dashboard
     * scenario reads it.
     */
    internal val marketAvailabilityChecker by lazy { MarketAvailabilityChecker(root.statusViewModel, marketAvailabilityConfig, paymentAvailability, root.reviewerModeChecker) }
    internal val reviewManager by lazy { appReviewFactoryInstance.createReviewManager(root.context) }
    internal val reviewAvailabilityConfig by lazy { appReviewFactoryInstance.createAppReviewStorage(root.context) }
    internal val appReviewPreferences by lazy { SupportModule.provideDefaultConfig() }
    /**
     * Joins analytics, the review manager, the storage, the default config and the system clock.
     * rateAppPolicy, reviewTrigger and the app_review scenario read it.
     */
    internal val appReviewUseCase by lazy { appReviewFactoryInstance.createAppReviewUseCase(root.analyticsTracker, reviewManager, reviewAvailabilityConfig, appReviewPreferences, root.systemTimeProvider) }
    /**
     * Constructed from reviewer mode, tabManager and the payment config. inviteFriendRepository22
     * and rateAppPolicy read it.
     */
    internal val paymentAvailabilityImpl by lazy { PaymentAvailabilityImpl(root.reviewerModeChecker, tabManager, root.paymentAvailabilityConfig) }
    /**
     * An alias with no field for lotteryFeatureGate, read by rateAppPolicy.
     */
    internal val trafficTypeConfig get() = lotteryFeatureGate
    internal val rateAppPreferences by lazy { RateAppModule.createRateAppPrefs() }
    internal val rateAppWidgetRepository by lazy { RateAppFactory.createRateAppWidgetRepository(rateAppPreferences) }
    /**
     * Takes eight sources, among them installConversionStore2 and the traffic type alias.
     */
    internal val rateAppPolicy by lazy { RateAppFactory.createRateAppPolicy(root.systemTimeProvider, appReviewUseCase, root.statusViewModel, paymentAvailabilityImpl, root.reviewerModeChecker, installConversionStore2, trafficTypeConfig, rateAppWidgetRepository) }
    internal val cashbackAvailabilityConfig by lazy { app.cashback.CashbackAvailabilityConfig(root.remoteConfig) }
    /**
     * Joins its config, payment availability, the access gate and status. cashbackBadgeProvider,
     * cashbackPopupViewModel, the cashback preloader and the cashback scenario read it.
     */
    internal val cashbackAvailability by lazy { CashbackAvailability(cashbackAvailabilityConfig, paymentAvailability, tradingAccessGate, root.statusViewModel) }
    internal val lanterelUiStateMapper by lazy { ScreenFactory.createEmptyRepository() }
    internal val lotteryTicketItemMapper by lazy { LotteryTicketItemMapper(root.context, androidDateFormatter, moneyFormatter) }
    internal val raltaRoUiStateMapper by lazy { RaltaRoUiStateMapper(moneyFormatter, lotteryTicketItemMapper) }
    internal val appSource by lazy { ClickStreamMetricMapper.getManifestUtils() }
    internal val lotteryEvents by lazy { ClickStreamMetricMapper.createManifestAnalytics(root.context, appSource, root.userEventCatcher) }
    internal val seldaNixMapper by lazy { CouponModule.createCouponRepository() }
    internal val profileMenu by lazy { CouponModule.createCouponStringProvider(root.context) }
    /**
     * Holds settingsNavItem, which is declared last in the class, and badgeCountProvider2.
     */
    internal val profileMenuBadges by lazy { ProfileMenuBadges(setOf(settingsNavItem, badgeCountProvider2)) }
    internal val rateAppWidgetStateMapper by lazy { RateAppFactory.createRateAppPresenter() }
    internal val reviewTrigger by lazy { appReviewFactoryInstance.createAppReviewLauncher(appReviewUseCase, root.activityTracker) }
    internal val rateAppAnalytics by lazy { ClickStreamMetricMapper.createOrderTracker(root.userEventCatcher) }
    internal val lotteryImages by lazy { root.appProviders.createLotteryModule() }  // also: DefaultAppProvider.createLotteryModule
    internal val lotteryViewStateMapper by lazy { LotteryModule.provideLotteryHeaderMapper(webResourceUrls, lotteryImages) }
    internal val lotteryTimerFactory by lazy { LotteryModule.provideLotteryStatusMapper() }
    internal val lotteryInfoMapper by lazy { LotteryModule.provideLotteryContextMapper(root.context) }
    internal val lotteryPrizesMapper by lazy { LotteryModule.provideLotteryDatesMapper(webResourceUrls, lotteryImages) }
    internal val lotteryDatesMapper by lazy { LotteryModule.provideLotteryDateMapper(androidDateFormatter) }
    internal val lotteryTicketItemMapper2 by lazy { LotteryModule.provideRaltaRoInfo(root.context, androidDateFormatter, moneyFormatter) }
    /**
     * Takes eight inputs, so its first read builds the header, status, info, prize, date and
     * ticket mappers.
     */
    internal val lotteryScreenMapper by lazy { LotteryModule.provideLotteryMainMapper(root.serverTimeProvider, countdownFormatter, lotteryViewStateMapper, lotteryTimerFactory, lotteryInfoMapper, lotteryPrizesMapper, lotteryDatesMapper, lotteryTicketItemMapper2) }
    internal val lotteryWebLauncher by lazy { LotteryModule.provideLotteryWebHost(root.remoteConfigReader, root.remoteConfig, root.customTabsLauncher) }
    internal val cryptoStateMapper by lazy { calendarViewModuleInstance.provideCalendarCardMapperUseCase(calendarItemMapper) }
    internal val benefitTextProvider by lazy { BenefitTextProvider(root.context) }
    internal val marketItemsMapper by lazy { MarketItemsMapper(moneyFormatter, balanceFormatter, benefitTextProvider) }
    /**
     * Builds a MarketStorage inline. marketBenefits, marketPresenter and marketHistoryUseCase
     * share the repository.
     */
    internal val marketRepository by lazy { app.market.factory.MarketFactory.createMarketRepository(root.context, marketLoader, com.mimenex.trading.modules.market.MarketStorage(root.context, root.gson)) }
    internal val marketBenefits by lazy { MarketBenefits(marketRepository) }
    internal val marketPageLauncher by lazy { MarketPageLauncher(root.context, root.remoteConfigReader) }
    internal val marketPresenter by lazy { MarketPresenter(marketPageLauncher, marketRepository) }
    internal val marketAnalytics by lazy { ClickStreamMetricMapper.createBrandEventsTracker(root.context, root.userEventCatcher) }
    internal val marketHistoryMapper by lazy { MarketHistoryMapper(androidDateFormatter, balanceFormatter) }
    internal val tradeStateMapper by lazy { ScreenFactory.createMoneyPresenter(moneyFormatter) }
    internal val panelEnabledUseCase by lazy { PanelEnabledUseCase(panelEnabledChecker, assetTabAvailability) }
    internal val tradePanelUiStateMapper by lazy { panel.TradePanelUiStateMapper(moneyFormatter) }
    internal val blitzDealProcessor by lazy { BlitzDealProcessor(root.serverTimeProvider, blitzDealTracker) }
    internal val riskFreeDeals by lazy { RiskFreeDeals(root.serverTimeProvider, riskFreeDealManager) }
    /**
     * Joins expirationOptionSource with the blitz and risk-free deal processors.
     */
    internal val tradeTimerSelector by lazy { TradeTimerSelector(expirationOptionSource, blitzDealProcessor, riskFreeDeals) }
    /**
     * Joins the bin, tournament, CFD and DRT placement members with tradeEventReporter.
     */
    internal val dealDispatcher by lazy { DealDispatcher(createBinDealUseCase, binDealPlacer, createCfdDealUseCase, drtDealPlacer, tradeEventReporter) }
    internal val marketInfoPresenter by lazy { MarketInfoPresenter(moneyFormatter) }
    internal val prizeUiMapper by lazy { MarathonUseCaseFactory.provideMarathonHelper() }
    internal val systemCalendarUiMapper by lazy { calendarViewModuleInstance.provideCalendarTabState() }
    internal val systemCalendarRepository by lazy { calendarCoreModuleInstance.provideSystemCalendarRepository(calendarPreferences) }
    internal val connectionErrorPanelStateMapper by lazy { ConnectionErrorPanelStateMapper() }
    internal val loadingFailedAnalytics by lazy { ClickStreamMetricMapper.createScreenTracker(root.userEventCatcher) }
    internal val accountPanelMapper by lazy { AccountPanelMapper(moneyFormatter) }
    internal val tournamentSelector by lazy { TournamentsPresentationModule.provideTournamentsLoadingState(tournamentsLoader) }
    /**
     * Calls root.scopeProvider.scope() for itself and joins the socket, the tournaments loading
     * state and the account manager.
     */
    internal val tournamentSyncController2 by lazy { TournamentsModule.provideSelectedTournamentSocket(root.scopeProvider.scope(), root.phoenixSocketConnection, tournamentSelector, root.accountManager) }
    internal val uiStateMapper by lazy { CyraZoModule.createTimerFormatterUi(countdownFormatter) }
    internal val caldeRiaInfoMapper by lazy { MarathonUseCaseFactory.provideMarathonFormatter() }
    internal val profileInfoMapper by lazy { factories.UseCaseModule.createBalanceFormatter(moneyFormatter) }
    /**
     * Joins misaRexProvider2, the balance alias and payment availability.
     */
    internal val profileInfoInteractor by lazy { factories.UseCaseModule.createRealBalanceUseCase(misaRexProvider2, realBalanceUseCase, paymentAvailability) }
    internal val profileStatusController by lazy { factories.UseCaseModule.createStatusUseCase(root.statusViewModel, statusResources, tradingAccessGate) }
    internal val dashboardStatusMapper by lazy { CouponModule.createEmptyState() }
    internal val dashboardWhatsNewMapper by lazy { CouponModule.createWhatsNewCouponMapper(whatsNewItemMapper) }
    internal val drawingToolsPanelUiStateMapper by lazy { ScreenFactory.createDefaultHandler() }
    internal val cashbackItemPresenter by lazy { CashbackItemPresenter(countdownFormatter, moneyFormatter) }
    internal val unseenCashbackUseCase by lazy { app.cashback.UnseenCashbackUseCase(app.cashback.CashbackUnseenPreferences()) }
    /**
     * Joins the unseen use case, which is built inline over new preferences, with availability and
     * the provider.
     */
    internal val cashbackBadgeProvider by lazy { CashbackBadgeProvider(unseenCashbackUseCase, cashbackAvailability, cashbackProvider) }
    internal val economicUiStateMapper by lazy { calendar2.EconomicStateMapper(root.context, androidDateFormatter, calendarDates, calendar.economic.DayHeaderBuilder(root.context)) }
    internal val calendarNewsStrings by lazy { calendarViewModuleInstance.provideEconomicDataStore(root.context) }
    internal val cashbackItemMapper by lazy { CashbackItemMapper() }
    internal val cashbackMapper by lazy { CashbackMapper() }
    internal val cashbackHistoryMapper by lazy { CashbackHistoryMapper(androidDateFormatter, moneyFormatter) }
    /**
     * Joins countdownFormatter, moneyFormatter and the three cashback mappers built above.
     */
    internal val cashbackListMapper by lazy { CashbackListMapper(countdownFormatter, moneyFormatter, cashbackItemMapper, cashbackMapper, cashbackHistoryMapper) }
    internal val lanterelToolbarMapper by lazy { StoriesProviders.createStoryImageUrlProcessor(imageUrlBuilder) }  // also: ScreenFactory.createStoriesImageUrlProvider
    /**
     * Joins root status, featureFlag, tradingGate and the Zendesk config. inviteFriendRepository22
     * reads it.
     */
    internal val supportVisibility by lazy { SupportFactory.provideSupportMenuUseCase(root.statusViewModel, featureFlag, tradingGate, zendeskConfig) }
    /**
     * Constructed from tabManager, the account manager, payment availability and status.
     * inviteFriendRepository22 reads it.
     */
    internal val ralsaLorAvailabilityChecker by lazy { RalsaLorAvailabilityChecker(tabManager, root.accountManager, paymentAvailability, root.statusViewModel) }
    internal val melraVelStateMapper by lazy { TradingChartsModule.provideChartTypeDisplay(root.context, chartTypeIconMapper) }
    internal val urlHostRewriter by lazy { UrlHostRewriter(root.context, root.remoteConfigReader) }
    internal val pushNotificationRouter by lazy { ProvidersModule.providePushNotificationRouter(root.pushNotifier) }
    internal val cashbackPopupMapper by lazy { FeatureFactory.createCashbackPopupMapper(root.context) }
    /**
     * Joins availability, the provider, the repository and the popup mapper. The cashback popup
     * reads it.
     */
    internal val cashbackPopupViewModel by lazy { FeatureFactory.createCashbackPopupUseCase(cashbackAvailability, cashbackProvider, cashbackRepository, cashbackPopupMapper) }
    internal val unexploredCouponsViewModel by lazy { FeatureFactory.createUnexploredCouponsUseCase(root.scopeProvider.scope(), couponCache, welcomeBonusCoupons, couponRepository) }
    /**
     * Runs on root.appScope over the coupon socket handler, the unexplored coupons use case, mode
     * availability and payment availability. The coupon popup reads it.
     */
    internal val couponsManager by lazy { FeatureFactory.createUnexploredCouponsWatcher(root.appScope, couponSocketHandler, unexploredCouponsViewModel, root.misaRexAvailability, paymentAvailability) }
    internal val cyraZoPopupMapper by lazy { FeatureFactory.createCyraZoPopupMapper() }
    internal val cyraZoPopupUseCase by lazy { FeatureFactory.createCyraZoPopupUseCase(root.userProfileManager, cyraZoEligibility, needActivateManager, cyraZoPopupMapper) }
    /**
     * Calls root.scopeProvider.scope() for itself over the CyraZo popup use case. The coupon popup
     * reads it.
     */
    internal val cyraZoPopupController by lazy { FeatureFactory.createCyraZoPopupViewModel(root.scopeProvider.scope(), cyraZoPopupUseCase) }
    /**
     * A tabs coordinator built from tabManager, the deals controller, mode availability, the
     * account manager and the FTT checker. The zero balance lifecycle observer and the coupon
     * popup share it.
     */
    internal val dealsForwarder by lazy { DealsComponentFactory.createTabsCoordinator(tabManager, dealsController, root.misaRexAvailability, root.accountManager, root.fttAvailabilityChecker) }
    internal val popupDealsMapper by lazy { PopupDealsMapper(root.context, moneyFormatter) }
    /**
     * Joins popupManager with the popup deals mapper. The coupon popup reads it.
     */
    internal val popupMapper by lazy { PopupMapper(popupManager, popupDealsMapper) }
    internal val popupPreferences by lazy { PopupPreferences() }
    /**
     * Constructed from deals, currency, the balance alias, the deals holder and the risk-free use
     * case. The zero balance lifecycle observer and the zero balance popup share it.
     */
    internal val tradingPopupController by lazy { TradingPopupController(dealsController, root.currencyManager, realBalanceUseCase, dealsViewModel, riskFreeTradesUseCase) }
    internal val softUpdatePreferences by lazy { ModelFactory2.createDefaultModel() }
    /**
     * Runs on root.appScope with root.bundleUpdateManager. The connection popup reads it.
     */
    internal val updateManager by lazy { ProvidersModule.provideUpdateManager(root.appScope, root.bundleUpdateManager, softUpdatePreferences, root.analyticsTracker) }
    internal val zalriTorItemFactory by lazy { VerificationModule.provideDeviceInfoProvider(root.context) }
    internal val firstDepositItemFactory by lazy { PopupFactory.createPopupResources(root.context) }
    internal val notificationItemFactory by lazy { NotificationItemFactory(root.context) }
    internal val notificationSettingsUseCase by lazy { app.di8.UseCaseModule.createNotificationSettingsUseCase(notificationSettingsAvailabilityUseCase, unseenNotificationSettingsUseCase) }
    /**
     * Joins the Zendesk counter with tradingGate. profileStatusBadge and profileMenuBadges hold
     * it.
     */
    internal val badgeCountProvider2 by lazy { SupportFactory.provideZendeskNotificationCountUseCase(zendeskNotificationCounter, tradingGate) }
    internal val inviteFriendBadgeViewModel by lazy { InviteFriendModule.provideInviteFriendBadgeVisibility(inviteFriendBadgesRepository, inviteFriendAvailabilityUseCase) }
    // Built for each popups container: the presenters cancel their scope when the container stops.
    internal val popupPresenters: Set<PopupPresenter> get() = run {
        // Because the property is a getter, every read builds nine new presenters in a new set.
        // The members they take, such as popupManager, couponsManager and dealsForwarder, stay
        // shared, and each presenter given a scope gets one from its own
        // root.scopeProvider.scope() call.
        setOf(
            PopupFactory.createCashbackPopup(root.scopeProvider.scope(), popupManager, cashbackPopupViewModel),
            PopupFactory.createCouponPopup(couponsManager, cyraZoPopupController, dealsForwarder, paymentEventDispatcher, moneyFormatter, paymentAvailability, root.serverTimeProvider, popupMapper, popupManager),
            PopupFactory.createEmailConfirmationPopup(root.scopeProvider.scope(), popupManager, popupPreferences, emailVerificationGate, welcomeBonusCoupons, root.paymentAvailabilityConfig),
            PopupFactory.createZeroBalancePopup(root.scopeProvider.scope(), popupManager, misaRexProvider2, tradingPopupController),
            PopupFactory.createConnectionPopup(getStartedController, root.logoSet, updateManager, root.analyticsTracker, popupManager),
            PopupFactory.createZalriTorPopup(root.scopeProvider.scope(), popupManager, popupPreferences, userVerificationTracker, verificationViewModel, zalriTorItemFactory),
            PopupFactory.createPaymentsPopup(popupManager, root.userProfileManager, firstDepositItemFactory, root.paymentAvailabilityConfig),
            PopupFactory.createCustomNotificationPopup(root.scopeProvider.scope(), popupManager, misaRexProvider2, deepLinkNotificationHandler, notificationItemFactory),
            PopupFactory.createAssetSchedulePopup(root.scopeProvider.scope(), tabManager, popupManager, androidDateFormatter, marketSchedule),
        )
    }
    /**
     * Holds three entries keyed by Config keys, each built from the same four inputs by a
     * different factory. assetProviderRegistry reads the map, so its first read builds all three.
     */
    internal val assetProviders: Map<String, app.trading.assets.AssetSelector> by lazy {
        mapOf(
            Config.OPTION_KEY to AssetsFactory.createMisaRexAssetProvider(
                root.assetsByToolStore, assetEligibilityChecker, root.accountManager, root.misaRexAvailability
            ),
            Config.DRT_KEY to AssetsFactory.createDrtProvider(
                root.assetsByToolStore, assetEligibilityChecker, root.accountManager, root.misaRexAvailability
            ),
            Config.CFD_KEY to AssetsFactory.createCfdProvider(
                root.assetsByToolStore, assetEligibilityChecker, root.accountManager, root.misaRexAvailability
            ),
        )
    }
    /**
     * Wraps blitzAvailabilityUseCase. Only the BIN and TOURNAMENT caches take it.
     */
    internal val binDealFilter by lazy { dealsModuleInstance.provideBlitzDealsFilter(blitzAvailabilityUseCase) }
    /**
     * Holds four caches keyed by TradingType, and reading the map builds all four. The CFD cache
     * runs on root.appScope, while the other three each call root.scopeProvider.scope().
     * dealsIncomeRepository, dealsController, dealsPlacementRepository, dealsSyncManager, the
     * active deal members and dealsTotals take the whole map.
     */
    internal val dealCaches: Map<TradingType, DealCache<out Deal>> by lazy {
        mapOf(
            TradingType.BIN to DealsComponentFactory.createOptionDealsLoader(
                root.scopeProvider.scope(), binDealFilter, root.accountManager, root.phoenixSocketConnection, root.availableTradingTools,
                root.apiServices, dealMapper,
            ),
            TradingType.TOURNAMENT to DealsComponentFactory.createTournamentAwareDealsLoader(
                root.scopeProvider.scope(), binDealFilter, root.accountManager, root.phoenixSocketConnection, root.availableTradingTools,
                dealMapper, root.apiServices, root.fttAvailabilityChecker,
            ),
            TradingType.CFD to DealsComponentFactory.createPaymentAwareDealsLoader(
                root.appScope, root.accountManager, root.phoenixSocketConnection, root.availableTradingTools,
                root.apiServices, dealMapper, root.errorTranslationsUseCase, root.paymentAvailabilityConfig,
            ),
            TradingType.DRT to DealsComponentFactory.createGsonDealsLoader(
                root.scopeProvider.scope(), root.accountManager, root.apiServices, root.availableTradingTools, dealMapper,
                root.phoenixSocketConnection, root.gson,
            ),
        )
    }
    /**
     * Holds one history loader per TradingType, each built from the account manager and the API
     * services. historyDealsProvider is its only reader here.
     */
    internal val historyDealsLoaders: Map<TradingType, HistoryDealsLoader<*>> by lazy {
        mapOf(
            TradingType.BIN to DealsComponentFactory.createAccountTypeFeed(root.accountManager, root.apiServices),
            TradingType.TOURNAMENT to DealsComponentFactory.createBoDealsRemoteFetcher(root.accountManager, root.apiServices),
            TradingType.CFD to DealsComponentFactory.createAccountTypeFlow(root.accountManager, root.apiServices),
            TradingType.DRT to DealsComponentFactory.createAccountTypeObserver(root.accountManager, root.apiServices),
        )
    }
    /**
     * Holds three restrictions, each built on vipPaywallRouter. restrictionChecker pairs the set
     * with restrictionSorter.
     */
    internal val paywallRestrictions: Set<Restriction<RestrictionData>> by lazy {
        setOf(
            VipPaywallProviders.createVipPaywallRestriction(vipPaywallRouter),
            VipPaywallProviders.createVipPaywallLocked(vipPaywallRouter),
            VipPaywallProviders.createVipPaywallDefault(vipPaywallRouter),
        )
    }
    /**
     * Holds 29 scenarios keyed by string. deeplinkScenarioRouter and navigationScenarioRegistry
     * both take this one map, so the two share every scenario object. The web and in_app keys hold
     * two instances made by the same call with the same arguments.
     */
    internal val deeplinkScenarios: Map<String, DeeplinkScenario> by lazy {
        mapOf(
            "web" to ScenarioFactory.createWebLinkScenario(
                urlHostRewriter, root.customTabsLauncher, root.paymentAvailabilityConfig, tabNavigator
            ),
            "transactions" to ScenarioFactory.createTransactionScenario(
                transactionRepository, navigationController, tabNavigator, root.paymentAvailabilityConfig
            ),
            "tournaments" to ScenarioFactory.createTournamentsScenario(
                currentTournamentStore, tabNavigator, tournamentTimeCalculator, tournamentAvailability
            ),
            "payment" to ScenarioFactory.createPaymentsCashierScenario(cashierLauncher, root.paymentAvailabilityConfig),
            "whatsnew" to ScenarioFactory.createWhatsNewScenario(whatsNewPostsManager, tabNavigator, reviewerModeChecker2),
            "contacts" to ScenarioFactory.createFeatureToggleScenario(root.featureFlags, tabNavigator),
            "chat" to ScenarioFactory.createSupportChatScenario(supportChatLauncher, tradingGate),
            "in_app" to ScenarioFactory.createWebLinkScenario(
                urlHostRewriter, root.customTabsLauncher, root.paymentAvailabilityConfig, tabNavigator
            ),
            "payout" to ScenarioFactory.createCashierScenario(cashierLauncher, root.paymentAvailabilityConfig),
            "bonuses" to ScenarioFactory.createPaymentsScenario(tabNavigator, root.paymentAvailabilityConfig),
            "lanterel" to ScenarioFactory.createModalScenario(tabNavigator, sheetController, navigationController),
            "profile" to ScenarioFactory.createProfileScenario(tabNavigator),
            "account" to ScenarioFactory.createAccountScenario(tabNavigator),
            "invite_friend" to ScenarioFactory.createInviteFriendScenario(inviteFriendAvailabilityUseCase, tabNavigator),
            "dashboard" to ScenarioFactory.createMarketScenario(tabNavigator, marketAvailabilityChecker),
            "lottery" to ScenarioFactory.createWebViewScenario(tabNavigator),
            "marathon" to ScenarioFactory.createMarathonScenario(tabNavigator),
            "top_traders" to ScenarioFactory.createObriVexScenario(tabNavigator, misaRexAvailability2),
            "stories" to ScenarioFactory.createStoriesScenario(sheetController, navigationController, storiesAvailabilityChecker),
            "verification" to ScenarioFactory.createUserVerificationScenario(verificationStatusChecker, tabNavigator),
            "calendar" to ScenarioFactory.createCalendarScenario(tabNavigator, calendarAvailabilityUseCase, economicCalendarEvents),
            "cashback" to ScenarioFactory.createCashbackScenario(tabNavigator, cashbackAvailability),
            "notifications" to ScenarioFactory.createSystemSettingsScenario(root.context, systemSettingsLauncher),
            "notification_settings" to ScenarioFactory.createNotificationSettingsScenario(tabNavigator, notificationSettingsAvailabilityUseCase),
            "help_center" to ScenarioFactory.createHelpCenterScenario(root.helpCenterLauncher),
            "app_review" to ScenarioFactory.createAppReviewScenario(appReviewUseCase, reviewTrigger),
            "2fa" to ScenarioFactory.createPaymentsFallbackScenario(securitySettingsLauncher, tabNavigator, reviewerModeChecker22),
            "sign_in" to DeeplinkFactory.createFullscreenScenario(navigationController),
            "sign_up" to DeeplinkFactory.createFullscreenLinkScenario(navigationController),
        )
    }
    /**
     * Joins the scheme processor, its own root.scopeProvider.scope(), analytics, the scenario
     * router, the parser and a push parser built inline over pushNotificationRouter. Its only
     * reader here is tradingLifecycleObservers.
     */
    internal val deepLinkHandler by lazy {
        DeeplinkFactory.createDeepLinkHandler(
            root.schemeLinkProcessor,
            root.scopeProvider.scope(),
            root.analyticsTracker,
            deeplinkScenarioRouter,
            deeplinkParser,
            DeeplinkFactory.createPushParser(pushNotificationRouter),
        )
    }
    /**
     * Collects five settings items, one of them built inline from root.userProfileManager.
     * profileMenuBadges reads this member.
     */
    internal val settingsNavItem by lazy {
        SettingsNavItem(setOf<app.badge3.SettingsItem>(factories.UseCaseModule.createProfileStore(root.userProfileManager), verificationStatusMapper, twoFactorAuthItem, notificationSettingsUseCase, badgeCountProvider))
    }
}
