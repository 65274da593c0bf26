/*
 * Declares how screens get their presenters and have their dependencies filled in; it holds no
 * logic of its own. Each presenter accessor takes no arguments and returns a declared non-null
 * presenter type. Anything a presenter needs from its screen must therefore reach it after it is
 * obtained. Each inject overload takes one fragment or popup holder and returns nothing, so its
 * only effect can be on the object passed in or on state outside the call. The nested Builder
 * exposes only build(), which takes no inputs, so a caller builds the component first and then
 * calls accessors or inject on it.
 */
package app.injection

import NorraRia.CyraZoPopup
import NorraRia.BonusPopupViewHolder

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
import com.mimenex.trading.modules.calendar.entityDetails.CalendarEntityDetailsFragment
import com.mimenex.trading.modules.calendar.main.CalendarFragment
import com.mimenex.trading.modules.calendar.preview.CalendarPreviewFragment
import com.mimenex.trading.modules.calendar.systemCalendar.SystemCalendarFragment
import com.mimenex.trading.modules.cashback.main.CashbackFragment
import com.mimenex.trading.modules.cashier.CashierActivityPresenter
import com.mimenex.trading.modules.cashier.CashierFragmentPresenter
import com.mimenex.trading.modules.contacts.ContactsPresenter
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
import com.mimenex.trading.modules.cyraZo.bottomsheet.CyraZoFragment
import com.mimenex.trading.modules.cyraZo.info.IxdaRexFragment
import com.mimenex.trading.modules.invitefriend.bait.InviteFriendBaitPresenter
import com.mimenex.trading.modules.invitefriend.guide.InviteFriendGuidePresenter
import com.mimenex.trading.modules.invitefriend.reward.InviteFriendRewardPresenter
import com.mimenex.trading.modules.invitefriend.screen.InviteFriendPresenter
import com.mimenex.trading.modules.invitefriend.screen.referral.security.InviteFriendSecurityCheckInfoPresenter
import com.mimenex.trading.modules.invitefriend.screen.referrer.help.InviteFriendStatHelpPresenter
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
import com.mimenex.trading.modules.brironia.ralsaLor.RalsaLorPresenter
import com.mimenex.trading.modules.navigation.tab.NavigationHolderPresenter
import com.mimenex.trading.modules.notifications.settings.NotificationSettingsFragment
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
import com.mimenex.trading.modules.obrivex.ObriVexPresenter
import com.mimenex.trading.modules.obrivex.hallOfFame.bottomSheets.HallOfFameReachedPresenter
import com.mimenex.trading.modules.obrivex.hallOfFame.screen.HallOfFamePresenter
import com.mimenex.trading.modules.tournaments.card.TournamentCardPresenter
import com.mimenex.trading.modules.tournaments.finish.TournamentFinishPresenter
import com.mimenex.trading.modules.tournaments.leaderboard.TournamentLeaderboardViewPresenter
import com.mimenex.trading.modules.tournaments.menu.TournamentsMenuPresenter
import com.mimenex.trading.modules.tournaments.participation.TournamentParticipationPresenter
import com.mimenex.trading.modules.tournaments.rebuy.TournamentRebuyPresenter
import com.mimenex.trading.modules.tournaments.registration.TournamentRegistrationPresenter
import com.mimenex.trading.modules.lanterel.elleLor.restriction.ElleLorRestrictionPresenter
import com.mimenex.trading.modules.lanterel.main.ComposeLanterelFragment
import com.mimenex.trading.modules.trading.NotEnoughMoneyPresenter
import com.mimenex.trading.modules.trading.TradingPresenter
import com.mimenex.trading.modules.trading.accounts.presentation.AccountsPresenter
import com.mimenex.trading.modules.trading.assets.AssetsFragment
import com.mimenex.trading.modules.trading.assets.AssetsPresenter
import com.mimenex.trading.modules.trading.bin.AlveVoPresenter
import com.mimenex.trading.modules.trading.bin.charts.BinChartPresenter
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
import com.mimenex.trading.modules.trading.lanterel.LanterelPresenter
import com.mimenex.trading.modules.trading.lanterel.platform.TradingPlatformPresenter
import com.mimenex.trading.modules.trading.lanterel.upgradestatus.UpgradeStatusPresenter
import com.mimenex.trading.modules.verification.VerificationPresenter
import com.mimenex.trading.modules.verification.failed.FailedVerificationPresenter
import com.mimenex.trading.modules.whatsnew.post.WhatsNewPostPresenter
import com.mimenex.trading.modules.whatsnew.previews.WhatsNewPostPreviewsPresenter

/**
 * Provides screen presenters and injects dependencies into screens and popup holders.
 */
interface ScreenComponent {

    /**
     * Every lottery screen is handled by fragment injection rather than a presenter accessor: this
     * one plus LotteryGuideFragment, RaltaRoFragment, DortaVioFragment and LotteryFragment further
     * down. Overloads are picked at compile time from the argument's static type, so the caller
     * must hold the fragment as this type or a subtype.
     */
    fun inject(fragment: LotteryTicketGroupsFragment)

    /**
     * BinChartPresenter lives in trading.bin.charts, while ActiveInvestmentPresenter and
     * TournamentTimerPresenter come from its sub-packages. Each has its own accessor, so a screen
     * needing several of them calls each one.
     */
    fun binChartPresenter(): BinChartPresenter

    /**
     * The toolbar presenter is a separate type from its component presenters,
     * CurrentAccountPresenter, ChartSettingsPresenter and DepositToolbarPresenter. Those come from
     * toolbar.components sub-packages and have their own accessors below.
     */
    fun tradingToolbarPresenter(): TradingToolbarPresenter

    /**
     * One of three drawing-tool entries, with drawingToolsPresenter() and
     * drawingToolsSettingsPresenter(); each returns a different type, so renaming or retyping one
     * leaves the others untouched.
     */
    fun drawingToolsDeletionPresenter(): DrawingToolsDeletionPresenter

    /**
     * Four accessors return types from trading.signals: this one, dorveMexPresenter(),
     * dorveMexDescriptionPresenter() and tradingSignalSnackbarPresenter().
     */
    fun dorveMexUnavailablePresenter(): DorveMexUnavailablePresenter

    /**
     * BonusDetailPresenter and DeclensionBonusPresenter share the bonuses.detail package but have
     * separate accessors. The list, detail and welcome-bonus presenters come from three different
     * bonuses packages.
     */
    fun bonusDetailPresenter(): BonusDetailPresenter

    fun contactsPresenter(): ContactsPresenter

    /**
     * Calendar screens are injected, not given presenter accessors; this preview fragment,
     * CalendarEntityDetailsFragment, CalendarFragment and SystemCalendarFragment each have their
     * own overload.
     */
    fun inject(fragment: CalendarPreviewFragment)

    fun alveVoPresenter(): AlveVoPresenter

    fun expirationPresenter(): ExpirationPresenter

    /**
     * Tournament presenters are scattered rather than grouped. Order in an interface carries no
     * meaning, so a new entry can go anywhere, but a second declaration with the same name and no
     * parameters will not compile.
     */
    fun tournamentFinishPresenter(): TournamentFinishPresenter

    /**
     * TournamentRebuyPresenter comes from tournaments.rebuy, while RebuyBannerPresenter, two
     * entries below, comes from trading.tournaments.rebuy; they are distinct types with distinct
     * accessors.
     */
    fun tournamentRebuyPresenter(): TournamentRebuyPresenter

    fun twoFactorAuthCodesAlertPresenter(): TwoFactorAuthCodesAlertPresenter

    fun rebuyBannerPresenter(): RebuyBannerPresenter

    fun investmentPresenter(): InvestmentPresenter

    fun inviteFriendBaitPresenter(): InviteFriendBaitPresenter

    /**
     * The only entry taken from the cashback module, and it is injected rather than given a
     * presenter accessor.
     */
    fun inject(fragment: CashbackFragment)

    /**
     * Stories use three presenter accessors: this one, storiesPresenter() and
     * storiesButtonPresenter(). StoriesListFragment is injected instead.
     */
    fun storyPresenter(): StoryPresenter

    fun educationArticlesPresenter(): EducationArticlesPresenter

    fun goToMainAppPaywallPresenter(): GoToMainAppPaywallPresenter

    /**
     * AssetsPresenter and AssetsFragment come from the same trading.assets package, and each has
     * an entry: this accessor and the inject overload further down.
     */
    fun assetsPresenter(): AssetsPresenter

    fun inject(fragment: CalendarEntityDetailsFragment)

    fun storiesPresenter(): StoriesPresenter

    fun tournamentTimerPresenter(): TournamentTimerPresenter

    fun depositProposalPresenter(): DepositProposalPresenter

    fun whatsNewPostPresenter(): WhatsNewPostPresenter

    fun paymentStatusPresenter(): PaymentStatusPresenter

    fun cfdChartPresenter(): CfdChartPresenter

    /**
     * This inject overload returns Unit, so it cannot hand back a presenter; a caller that needs
     * an AssetsPresenter directly uses assetsPresenter() instead.
     */
    fun inject(fragment: AssetsFragment)

    /**
     * The market module's three fragments are all injected: this one, MarketInfoFragment and
     * MarketHistoryFragment, with no market presenter accessor.
     */
    fun inject(fragment: MarketFragment)

    fun activeInvestmentPresenter(): ActiveInvestmentPresenter

    fun indicatorSettingsPresenter(): IndicatorSettingsPresenter

    fun accountsPresenter(): AccountsPresenter

    /**
     * Unlike most trading screens, the lanterel has both this fragment injection and
     * lanterelPresenter() and tradingPlatformPresenter() accessors. They are separate entries
     * with different types.
     */
    fun inject(fragment: ComposeLanterelFragment)

    fun chartSettingsPresenter(): ChartSettingsPresenter

    fun declensionBonusPresenter(): DeclensionBonusPresenter

    fun dorveMexPresenter(): DorveMexPresenter

    fun drawingToolsPresenter(): DrawingToolsPresenter

    /**
     * Imported from trading.bin.charts.overtop, the same package as
     * BinOvertopChartSurfacePresenter, not from trading.cfd, where CfdChartPresenter and
     * CfdDealsPresenter live. DrtOvertopChartSurfacePresenter comes from drt.chart.overtop.
     */
    fun cfdOvertopChartSurfacePresenter(): CfdOvertopChartSurfacePresenter

    fun transactionDetailPresenter(): TransactionDetailPresenter

    fun logoutPresenter(): LogoutPresenter

    fun inject(fragment: ProfileStatusFragment)

    fun inject(fragment: CalendarFragment)

    /**
     * Profile deletion is split over three accessors from profile.deletion and its button and
     * money sub-packages: this one, profileDeletionPresenter() and deleteProfileButtonPresenter().
     */
    fun moneyLeftPresenter(): MoneyLeftPresenter

    fun inviteFriendGuidePresenter(): InviteFriendGuidePresenter

    fun dealDetailPresenter(): DealDetailPresenter

    fun tradingSignalSnackbarPresenter(): TradingSignalSnackbarPresenter

    /**
     * The increased-profit bottom sheet, the info fragment and the CyraZoPopup holder
     * each have a separate inject overload.
     */
    fun inject(fragment: CyraZoFragment)

    fun tournamentsMenuPresenter(): TournamentsMenuPresenter

    fun inject(fragment: AppearanceFragment)

    fun inject(fragment: IxdaRexFragment)

    fun inject(fragment: LotteryGuideFragment)

    /**
     * CurrentAccountPresenter comes from trading.toolbar.components.balance and is a different
     * type from AccountsPresenter in trading.accounts.presentation; each has its own accessor.
     */
    fun currentAccountPresenter(): CurrentAccountPresenter

    fun obriVexPresenter(): ObriVexPresenter

    fun profileDeletionPresenter(): ProfileDeletionPresenter

    fun inject(fragment: RaltaRoFragment)

    fun popupsContainerPresenter(): PopupsContainerPresenter

    fun dorveMexDescriptionPresenter(): DorveMexDescriptionPresenter

    /**
     * Marathon screens are all injected: this main fragment, MarathonLeaderboardFragment,
     * MarathonLootboxesFragment, and the CaldeRia info and prize fragments from the lootboxes
     * sub-packages.
     */
    fun inject(fragment: MarathonFragment)

    /**
     * Goes with lanterelPresenter() and upgradeStatusPresenter(); all three come from
     * trading.lanterel and its sub-packages, apart from ComposeLanterelFragment in lanterel.main.
     */
    fun tradingPlatformPresenter(): TradingPlatformPresenter

    fun inject(fragment: NotificationSettingsFragment)

    fun storiesButtonPresenter(): StoriesButtonPresenter

    fun indicatorsPresenter(): IndicatorsPresenter

    /**
     * HallOfFameReachedPresenter (bottomSheets) and HallOfFamePresenter (screen) sit under
     * obrivex.hallOfFame, next to obriVexPresenter() from the obrivex package itself.
     */
    fun hallOfFameReachedPresenter(): HallOfFameReachedPresenter

    fun upgradeStatusPresenter(): UpgradeStatusPresenter

    fun inject(fragment: DortaVioFragment)

    fun binOvertopChartSurfacePresenter(): BinOvertopChartSurfacePresenter

    fun welcomeBonusPresenter(): WelcomeBonusPresenter

    /**
     * Six invite-friend accessors come from invitefriend and its sub-packages. This one is nested
     * deepest, under screen.referral.security, and InviteFriendStatHelpPresenter sits under
     * screen.referrer.help.
     */
    fun inviteFriendSecurityCheckInfoPresenter(): InviteFriendSecurityCheckInfoPresenter

    fun hallOfFamePresenter(): HallOfFamePresenter

    fun inviteFriendRewardPresenter(): InviteFriendRewardPresenter

    /**
     * Chart tools mostly use accessors (indicators, indicator settings, time frame), while
     * ChartTypeFragment from the same trading.charts tree is injected instead.
     */
    fun timeFramePresenter(): TimeFramePresenter

    fun ralsaLorPresenter(): RalsaLorPresenter

    /**
     * Education has three accessors, one per package: the articles list, the chapters and a single
     * article.
     */
    fun educationChaptersPresenter(): EducationChaptersPresenter

    fun deleteProfileButtonPresenter(): DeleteProfileButtonPresenter

    fun transactionProcessingAlertPresenter(): TransactionProcessingAlertPresenter

    fun inject(fragment: SystemCalendarFragment)

    /**
     * Cashier has two accessors for different types from the same package: this activity presenter
     * and cashierFragmentPresenter() further down.
     */
    fun cashierActivityPresenter(): CashierActivityPresenter

    /**
     * The dashboard screens SettingsFragment, ProfileMenuFragment, SeldaNixFragment and
     * DashboardFragment come from dashboard sub-packages, and all of them are injected rather than
     * given presenter accessors.
     */
    fun inject(fragment: SettingsFragment)

    fun notEnoughMoneyPresenter(): NotEnoughMoneyPresenter

    fun inject(fragment: MarathonLeaderboardFragment)

    fun inject(fragment: LotteryFragment)

    fun tournamentParticipationPresenter(): TournamentParticipationPresenter

    /**
     * The only entry from the authorization module. It is injected, and this interface has no
     * sign-up presenter accessor.
     */
    fun inject(fragment: SignUpBlockFragment)

    fun inject(fragment: MarketInfoFragment)

    fun educationArticlePresenter(): EducationArticlePresenter

    fun balanceScreenPresenter(): BalanceScreenPresenter

    fun inviteFriendStatHelpPresenter(): InviteFriendStatHelpPresenter

    /**
     * The first target whose type does not end in Fragment. The parameter is named
     * couponPopupHolder, but only its BonusPopupViewHolder type, imported from NorraRia, decides
     * which overload a call reaches.
     */
    fun inject(couponPopupHolder: BonusPopupViewHolder)

    fun cfdDealsPresenter(): CfdDealsPresenter

    fun verificationPresenter(): VerificationPresenter

    /**
     * The second non-fragment target. As with the bonus holder, overload choice rests on the
     * CyraZoPopup type, not the parameter name.
     */
    fun inject(cyraZoPopupHolder: CyraZoPopup)

    fun inject(fragment: MarathonLootboxesFragment)

    /**
     * DrtChartPresenter, from drt.chart, is separate from the bin and cfd chart presenters. It and
     * DrtOvertopChartSurfacePresenter are the drt module's two entries.
     */
    fun drtChartPresenter(): DrtChartPresenter

    fun profilePresenter(): ProfilePresenter

    fun inject(fragment: StoriesListFragment)

    /**
     * Goes with whatsNewPostPresenter(); the previews and the single post come from separate
     * whatsnew sub-packages.
     */
    fun whatsNewPostPreviewsPresenter(): WhatsNewPostPreviewsPresenter

    fun tournamentRegistrationPresenter(): TournamentRegistrationPresenter

    fun tradingPresenter(): TradingPresenter

    fun inject(fragment: CaldeRiaPrizeFragment)

    fun drtOvertopChartSurfacePresenter(): DrtOvertopChartSurfacePresenter

    /**
     * Goes with verificationPresenter(); both come from the verification module, the failed one
     * from its failed sub-package.
     */
    fun failedVerificationPresenter(): FailedVerificationPresenter

    fun drawingToolsSettingsPresenter(): DrawingToolsSettingsPresenter

    fun inviteFriendPresenter(): InviteFriendPresenter

    fun inject(fragment: MarketHistoryFragment)

    fun lanterelPresenter(): LanterelPresenter

    fun tournamentLeaderboardViewPresenter(): TournamentLeaderboardViewPresenter

    fun emailConfirmationPresenter(): EmailConfirmationPresenter

    fun bonusListPresenter(): BonusListPresenter

    fun inject(fragment: CaldeRiaInfoFragment)

    fun elleLorRestrictionPresenter(): ElleLorRestrictionPresenter

    fun profileEditingPresenter(): ProfileEditingPresenter

    fun inject(fragment: ProfileMenuFragment)

    fun navigationHolderPresenter(): NavigationHolderPresenter

    /**
     * The paywall module supplies three accessors: this one, goToMainAppPaywallPresenter() and
     * processingDepositPresenter() from its processing sub-package.
     */
    fun vipPaywallPresenter(): VipPaywallPresenter

    fun inject(fragment: SeldaNixFragment)

    fun quaveVikPresenter(): QuaveVikPresenter

    /**
     * Imported from models.deals.limit rather than a modules package, yet injected like the screen
     * fragments; moving the class changes only the import, not this signature.
     */
    fun inject(fragment: CalnoDorLimitInfoFragment)

    fun depositToolbarPresenter(): DepositToolbarPresenter

    fun inject(fragment: ChartTypeFragment)

    fun inject(fragment: DashboardFragment)

    /**
     * TradesPresenter from deals is distinct from DealDetailPresenter in deals.detail and from
     * CfdDealsPresenter in trading.cfd, and each has its own accessor.
     */
    fun tradesPresenter(): TradesPresenter

    fun processingDepositPresenter(): ProcessingDepositPresenter

    fun cashierFragmentPresenter(): CashierFragmentPresenter

    /**
     * The last presenter accessor before Builder. Like the others, it declares a non-null return
     * type, so a Kotlin implementation cannot return null here.
     */
    fun tournamentCardPresenter(): TournamentCardPresenter

    /**
     * Factory interface for creating ScreenComponent instances.
     */
    interface Builder {

        /**
         * Creates [ScreenComponent] instance.
         */
        fun build(): ScreenComponent
    }

}
