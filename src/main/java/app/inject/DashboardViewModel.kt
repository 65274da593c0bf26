/*
 * Builds and maintains the dashboard screen state, which decides which cards are visible and what
 * badge counts to show, and handles taps on dashboard entries. At construction, the store starts
 * from a synchronous snapshot of every availability check. Its start-up block then calls
 * loadCards, which combines the matching observable streams into fresh states. Both paths go
 * through toUiState, so a snapshot state and a streamed state are built the same way. handleAction
 * turns a tab selection into an analytics event plus a pushed screen.
 */
package app.inject

import androidx.lifecycle.ViewModel
import app.badge3.SettingsSection
import app.cashback.CashbackAvailability
import app.dashboard.DashboardEntry
import app.dashboard.DashboardState
import app.dashboard.DashboardUiStateMapper
import app.di.wallet.RateAppPolicy
import app.flow.reduce.updateState
import app.inappupdate2.InAppUpdateViewModel
import app.invitefriend3.InviteFriendFragmentFactory
import app.payments2.PaymentAvailability
import app.status.TradingAccessGate
import app.stories2.StoriesAvailabilityChecker
import app.tabs.TabNavigationController
import app.tournament4.TournamentAvailability
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.ContainerHost
import appicon.store.createStore
import com.mimenex.trading.common.analitycs.DashboardAnalytics
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility
import com.mimenex.trading.modules.market.MarketAvailabilityChecker
import com.mimenex.trading.modules.profile.inapp.update.InAppUpdateState
import com.mimenex.trading.modules.tournaments.TournamentsMenuTab
import components.menu.TabSelectionEvent
import dashboard.navigation.DashboardTab
import invitefriend.badge.InviteFriendBadgesRepository
import invitefriend2.InviteFriendAvailabilityUseCase
import kotlinx.coroutines.flow.combine
import app.whatsnew2.ReviewerModeChecker

internal class DashboardViewModel(
    val uiStateMapper: DashboardUiStateMapper,
    private val tabNavigationController: TabNavigationController,
    private val inAppUpdateCardUseCase: InAppUpdateViewModel,
    private val storiesAvailabilityUseCase: StoriesAvailabilityChecker,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val statusesAvailabilityUseCase: TradingAccessGate,
    private val tournamentsAvailabilityUseCase: TournamentAvailability,
    private val marketAvailabilityUseCase: MarketAvailabilityChecker,
    private val inviteFriendAvailabilityUseCase: InviteFriendAvailabilityUseCase,
    private val rateAppWidgetAvailabilityUseCase: RateAppPolicy,
    private val cyraZoPromoAvailabilityUseCase: CyraZoEligibility,
    private val inviteFriendBadgesRepository: InviteFriendBadgesRepository,
    private val whatsNewAvailabilityConfig: ReviewerModeChecker,
    private val dashboardBadgeCounter: DashboardTab,
    private val dashboardAnalytics: DashboardAnalytics,
    private val cashbackAvailabilityUseCase: CashbackAvailability,
) : ViewModel(), ContainerHost<DashboardState, Nothing> {

    /**
     * Only the invite-friend section is counted, both in the initial snapshot and in the observed
     * badge stream, so the two always ask about the same key set.
     */
    companion object {
        private val defaultBadgeTypes = listOf(SettingsSection.INVITE_FRIEND)
    }

    /**
     * Property initializers and init blocks run in declaration order, so this store, and therefore
     * buildInitialState, is created before the dashboard-open event is tracked below.
     */
    override val container: Container<DashboardState, Nothing> =
        createStore(buildInitialState()) {
            loadCards()
        }

    init {
        dashboardAnalytics.trackDashboardOpen()
    }

    /**
     * The in-app update slot is fixed to NotAvailable here, so that card starts hidden until the
     * update stream emits. Every other value is read once, synchronously, from its checker at
     * construction time.
     */
    private fun buildInitialState() = toUiState(
        InAppUpdateState.NotAvailable,
        storiesAvailabilityUseCase.isStoriesAvailableNow(),
        rateAppWidgetAvailabilityUseCase.shouldShowRateApp(),
        cyraZoPromoAvailabilityUseCase.isCyraZoEligible(),
        paymentsAvailabilityUseCase.isAvailable,
        statusesAvailabilityUseCase.isTradingAllowed(),
        cashbackAvailabilityUseCase.isCashbackAvailableNow(),
        marketAvailabilityUseCase.isMarketAvailableNow(),
        tournamentsAvailabilityUseCase.checkAvailable(),
        inviteFriendAvailabilityUseCase.isInviteFriendAvailableNow(),
        dashboardBadgeCounter.getCountsByType(defaultBadgeTypes),
    )

    private fun loadCards() {
        launchWhen {
            // With eleven inputs this uses the array-based combine overload. Nothing is emitted
            // until every stream has produced at least one value, so the initial snapshot stays on
            // screen until then. After that, any single emission rebuilds the whole state from the
            // latest values of all eleven streams.
            combine(
                inAppUpdateCardUseCase.getCardState(),
                storiesAvailabilityUseCase.observeStoriesAvailable(),
                rateAppWidgetAvailabilityUseCase.observeCanShowRateApp(),
                cyraZoPromoAvailabilityUseCase.getEligibleFlow(),
                paymentsAvailabilityUseCase.availabilityFlow,
                statusesAvailabilityUseCase.allowedState,
                cashbackAvailabilityUseCase.isCashbackAvailable,
                marketAvailabilityUseCase.observeMarketAvailable(),
                tournamentsAvailabilityUseCase.availability,
                inviteFriendAvailabilityUseCase.inviteFriendAvailable,
                dashboardBadgeCounter.getCountFlowByType(defaultBadgeTypes),
            ) { flows ->
                // Indices follow the order of the flows passed to combine
                toUiState(
                    inAppUpdateCardVO = flows[0] as InAppUpdateState,
                    isStoriesAvailable = flows[1] as Boolean,
                    isRateAppWidgetAvailable = flows[2] as Boolean,
                    isCyraZoBannerAvailable = flows[3] as Boolean,
                    isPaymentEnabled = flows[4] as Boolean,
                    isStatusesAvailable = flows[5] as Boolean,
                    isCashbackAvailable = flows[6] as Boolean,
                    isMarketAvailable = flows[7] as Boolean,
                    isTournamentsAvailable = flows[8] as Boolean,
                    isInviteFriendAvailable = flows[9] as Boolean,
                    badgeCounts = @Suppress("UNCHECKED_CAST") (flows[10] as Map<SettingsSection, Int>),
                )
            }.updateState(this)
        }
    }

    /**
     * The inputs are passed straight through, except for two derived values. The update card
     * counts as available for any state other than NotAvailable. The what's-new flag is read from
     * its config on every call rather than observed, so a change to it appears only when some
     * other input emits.
     */
    private fun toUiState(
        inAppUpdateCardVO: InAppUpdateState,
        isStoriesAvailable: Boolean,
        isRateAppWidgetAvailable: Boolean,
        isCyraZoBannerAvailable: Boolean,
        isPaymentEnabled: Boolean,
        isStatusesAvailable: Boolean,
        isCashbackAvailable: Boolean,
        isMarketAvailable: Boolean,
        isTournamentsAvailable: Boolean,
        isInviteFriendAvailable: Boolean,
        badgeCounts: Map<SettingsSection, Int>,
    ): DashboardState {
        // For example, an update state that is anything besides NotAvailable, such as one
        // reporting a download, sets isInAppUpdateAvailable to true.
        val isInAppUpdateCardAvailable = inAppUpdateCardVO != InAppUpdateState.NotAvailable
        val isWhatsNewAvailable = whatsNewAvailabilityConfig.isReviewerModeEnabled()

        return DashboardState(
            isInAppUpdateAvailable = isInAppUpdateCardAvailable,
            isStoriesAvailable = isStoriesAvailable,
            isRateAppWidgetAvailable = isRateAppWidgetAvailable,
            isCyraZoBannerAvailable = isCyraZoBannerAvailable,
            isPaymentEnabled = isPaymentEnabled,
            isStatusesAvailable = isStatusesAvailable,
            isMarketAvailable = isMarketAvailable,
            isTournamentsAvailable = isTournamentsAvailable,
            isInviteFriendAvailable = isInviteFriendAvailable,
            isWhatsNewAvailable = isWhatsNewAvailable,
            isCashbackAvailable = isCashbackAvailable,
            badgeCounts = badgeCounts,
        )

    }

    /** Runs [block] as one of the store's intents. */
    private fun launchWhen(block: suspend Syntax<DashboardState, Nothing>.() -> Unit) {
        // Orbit's intent runs the block in a coroutine owned by the container, so the collection
        // started by loadCards lives as long as the store's scope.
        intent { block() }
    }

    fun handleAction(data: TabSelectionEvent) {
        // Any other TabSelectionEvent throws an IllegalArgumentException. The smart cast that
        // follows lets the when branch on DashboardEntry values.
        require(data is DashboardEntry)
        when (data) {
            DashboardEntry.InviteFriends -> {
                dashboardAnalytics.trackInviteFriendClick()
                tabNavigationController.addScreen(InviteFriendFragmentFactory())
                // The badge flag is cleared only after the invite screen has been pushed, so the
                // badge is dismissed once the user has actually opened the screen.
                inviteFriendBadgesRepository.isInviteFriendBadgeVisible = false
            }
            // Unlike the invite branch, this branch changes no badge state; it only tracks the
            // click and pushes the tournaments tab.
            DashboardEntry.TournamentsAction -> {
                dashboardAnalytics.trackTournamentsClick()
                tabNavigationController.addScreen(TournamentsMenuTab())
            }
        }
    }
}
