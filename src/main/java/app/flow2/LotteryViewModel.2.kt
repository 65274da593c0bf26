/*
 * Drives a lottery screen through an Orbit store whose state is a Result2 of LotteryState and
 * whose side effects are LotteryUiEvent. When the store is created, it starts collecting the use
 * case's lottery info flow. Each emission goes through WinnerAnnouncementWatcher and then
 * LotteryInfoProcessor, and a newer emission cancels the work still running for the older one.
 * Click handlers record an analytics event and then open the cashier or a web page, or push a
 * screen onto the tab navigator. Join and refresh first wait until the state is Success, and many
 * public methods simply forward to these handlers.
 */
package app.flow2

import androidx.lifecycle.ViewModel
import app.cashier.CashierLauncher
import com.mimenex.trading.common.analitycs.LotteryEvents
import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.getActivatingTicketsCount
import com.mimenex.trading.data.types.lottery.getActiveTicketsCount
import com.mimenex.trading.data.types.lottery.getRemainingTimeToWinnersAnnouncement
import com.mimenex.trading.data.types.lottery.isActivatingAvailableForNotRegisteredUser
import com.mimenex.trading.data.types.lottery.isRegistrationClosedForNotRegisteredUser
import com.mimenex.trading.modules.lottery.LotteryTicketType
import com.mimenex.trading.modules.lottery.LotteryUseCase
import com.mimenex.trading.modules.lottery.LotteryWebLauncher
import com.mimenex.trading.modules.lottery.tickets.RaltaRoScreen
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest
import guide.GuideScreen
import kotlinx.coroutines.CoroutineExceptionHandler
import app.lottery.ui.LotteryScreenMapper
import app.lottery.ui.LotteryState
import app.lottery.ui.LotteryUiEvent
import app.lottery.ui.LotteryUiState
import app.lottery.rules.DortaVioScreen
import app.core2.ServerTimeProvider
import app.store.Result2
import app.store.requireData
import kotlinx.coroutines.flow.first
import app.flow.reduce.createStore
import tabs.TabNavigator
import app.lottery.ticketgroups.LotteryTicketGroupsScreen
import app.network.ApiException2
import app.network.ApiException3
import app.network.RequestException
import com.mimenex.trading.R

internal class LotteryViewModel(
    val uiStateMapper: LotteryScreenMapper,
    val serverTimeProvider: ServerTimeProvider,
    val lotteryUseCase: LotteryUseCase,
    private val lotteryLandingLauncher: LotteryWebLauncher,
    private val cashierLauncher: CashierLauncher,
    private val tabNavigationController: TabNavigator,
    private val lotteryAnalytics: LotteryEvents
) : ViewModel(), ContainerHost<Result2<LotteryState>, LotteryUiEvent> {

    /**
     * Failures in store coroutines are printed here; a failed request also shows the error snackbar.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        // Only these three request failure types post the error snackbar, and every other
        // throwable is only printed. The handler runs outside any intent, so it starts a new
        // intent to post the side effect.
        if (throwable is ApiException2 || throwable is ApiException3 || throwable is RequestException) {
            intent { postSideEffect(LotteryUiEvent.ShowErrorSnackbar(R.string.unknown_error)) }
        }
    }

    /**
     * The block given to createStore starts the lottery info collection, and failures in the
     * store's coroutines are routed to exceptionHandler.
     */
    override val container: Container<Result2<LotteryState>, LotteryUiEvent> =
        createStore(
            viewModel = this,
            coroutineExceptionHandler = exceptionHandler,
        ) {
            collectLotteryInfo()
        }

    // Suspends until the store holds loaded data.
    private suspend fun awaitStateReady() {
        // stateFlow replays its current value, so this returns at once if the state is already
        // Success; otherwise it suspends through Loading or error states until data arrives.
        container.stateFlow.first { it is Result2.Success }
    }

    // The screen-open analytics event is sent only for the first lottery info received
    private var analyticsPending = true

    /**
     * Sleeps for the time left until the winners announcement, measured against server time, and
     * then refreshes the lottery. For example, 30000 ms remaining means a 30 second wait. A zero
     * or negative remaining time makes delay return immediately, so the refresh happens at once.
     */
    private suspend fun waitForWinners(lotteryInfo: LotteryInfo) {
        delay(lotteryInfo.getRemainingTimeToWinnersAnnouncement(serverTimeProvider.getServerTimeMs()))
        refreshLotteryData()
    }

    private fun collectLotteryInfo() {
        intent {
            // transformLatest and collectLatest both cancel the block still running for the
            // previous lottery info when a new one is emitted. A pending winners wait or
            // processing step is therefore dropped and never completes for stale data.
            lotteryUseCase.lotteryInfoFlow
                .transformLatest { lotteryInfo -> WinnerAnnouncementWatcher(this@LotteryViewModel)(this, lotteryInfo) }
                .collectLatest { lotteryInfo ->
                    LotteryInfoProcessor(this, this@LotteryViewModel)(lotteryInfo)
                }
        }
    }

    /**
     * Waits for loaded state first, so a refresh requested while the first load is still running
     * is held back rather than racing it.
     */
    fun refreshLotteryData() {
        intent {
            awaitStateReady()
            lotteryUseCase.refreshCurrentLottery()
        }.invokeOnCompletion {
            // Runs on every completion, successful or not
            intent { }
        }
    }

    private fun joinLottery() {
        intent {
            awaitStateReady()
            // requireData reads the loaded data, and the awaitStateReady call just above means the
            // state is Success when this line runs.
            lotteryUseCase.refreshTickets(id = state.requireData().lotteryInfo.id)
        }.invokeOnCompletion {
            // Runs on every completion, successful or not
            intent { }
        }
    }

    private fun openCashierForLottery() {
        intent {
            cashierLauncher.launchCashier(CASHIER_LAUNCHER_KEY)
        }
    }

    private fun trackLotteryView(lotteryInfo: LotteryInfo) {
        // The flag is checked and cleared here, so later lottery info emissions on the same view
        // model send no further open events.
        if (analyticsPending) {
            lotteryAnalytics.trackOpen(
                regStatus = resolveRegistrationState(lotteryInfo).name,
                activatingTickets = lotteryInfo.ticketsInfo.getActivatingTicketsCount(),
                activeTickets = lotteryInfo.ticketsInfo.getActiveTicketsCount(),
                inactiveTickets = lotteryInfo.ticketsInfo.deactivatedCount
            )
            analyticsPending = false
        }
    }

    /**
     * Chooses the registration status for analytics from the server time.
     */
    private fun resolveRegistrationState(lotteryInfo: LotteryInfo): LotteryEvents.RegistrationStatus {
        val currentTime = serverTimeProvider.getServerTimeMs()
        val registrationAvailable = lotteryInfo.isActivatingAvailableForNotRegisteredUser(currentTime)
        val registrationClosed = lotteryInfo.isRegistrationClosedForNotRegisteredUser(currentTime)

        // Registration is checked first, so a registered user reports REGISTERED even if the time
        // checks would also hold. If the user is not registered and registration is neither
        // available nor closed, error throws an IllegalStateException that carries the lottery
        // info.
        return when {
            lotteryInfo.isUserRegistered -> LotteryEvents.RegistrationStatus.REGISTERED
            registrationAvailable -> LotteryEvents.RegistrationStatus.REGISTRATION_AVAILABLE
            registrationClosed -> LotteryEvents.RegistrationStatus.REGISTRATION_CLOSED
            else -> error("Unexpected lottery state: $lotteryInfo")
        }
    }

    // The state builder (LotteryInfoProcessor) reaches the handlers above under these names.

    fun reportLotteryInfo(lotteryInfo: LotteryInfo) = trackLotteryView(lotteryInfo)

    suspend fun awaitWinners(lotteryInfo: LotteryInfo) = waitForWinners(lotteryInfo)

    fun getServerTime(): Long = serverTimeProvider.getServerTimeMs()

    fun onButtonStateClick(buttonState: LotteryUiState.ButtonState) {
        when (buttonState) {
            LotteryUiState.ButtonState.JOIN -> {
                lotteryAnalytics.clickJoin()
                joinLottery()
            }
            // The button is inert while loading, so no analytics event is sent and no action is
            // started.
            LotteryUiState.ButtonState.LOADING -> Unit
            LotteryUiState.ButtonState.GET_TICKETS -> {
                lotteryAnalytics.clickGetTickets()
                openCashierForLottery()
            }
            LotteryUiState.ButtonState.SEE_RESULTS -> {
                lotteryAnalytics.clickSeeResults()
                lotteryLandingLauncher.openLotteryPage()
            }
        }
    }

    fun onTabNavigationRequested() {
        lotteryAnalytics.clickHowItWorks()
        tabNavigationController.addScreen(GuideScreen())
    }

    fun openLotteryLanding() {
        lotteryLandingLauncher.openLotteryHelpPage()
    }

    fun onRulesClicked() {
        lotteryAnalytics.clickShowAll()
        tabNavigationController.addScreen(LotteryTicketGroupsScreen())
    }

    fun onCashierOpened() {
        lotteryAnalytics.clickWatchVideo()
    }

    fun onInfoClicked() {
        lotteryAnalytics.clickRules()
        tabNavigationController.addScreen(DortaVioScreen())
    }

    /**
     * The winning tickets analytics event fires only for a positive count, for example 3 but not
     * 0. Navigation to the active tickets screen happens for every count.
     */
    fun onWinTicketsReceived(winTickets: Int) {
        if (winTickets > 0) {
            lotteryAnalytics.clickWinningTickets(winTickets)
        }
        tabNavigationController.addScreen(RaltaRoScreen(LotteryTicketType.Active))
    }

    fun onRefreshRequested() {
        intent { }
    }

    // The lottery screen's callbacks reach the handlers above under these names.

    val mapper: LotteryScreenMapper get() = uiStateMapper

    /**
     * Both time accessors return the same server time in milliseconds.
     */
    fun getCurrentTimeMs(): Long = getServerTime()

    fun currentTime(): Long = getServerTime()

    /**
     * Each pair of methods below maps two callback names onto one handler, so either name can be
     * changed without affecting the other.
     */
    fun onActionButtonClick(buttonState: LotteryUiState.ButtonState) = onButtonStateClick(buttonState)

    fun onActionClick(buttonState: LotteryUiState.ButtonState) = onButtonStateClick(buttonState)

    fun onHowItWorksButtonClick() = onTabNavigationRequested()

    fun onHowItWorksClick() = onTabNavigationRequested()

    fun onAllAboutEventButtonClick() = openLotteryLanding()

    fun onAllAboutLink() = openLotteryLanding()

    fun onShowAllTicketsButtonClick() = onRulesClicked()

    fun onShowAllTicketsClick() = onRulesClicked()

    fun onRulesButtonClick() = onInfoClicked()

    fun onRulesClick() = onInfoClicked()

    fun onVideoClick() = onCashierOpened()

    fun onTicketsInfoClick(winTickets: Int) = onWinTicketsReceived(winTickets)

    fun onTicketClick(winTickets: Int) = onWinTicketsReceived(winTickets)

    // Neither the join animation nor the permission answer changes the lottery state.
    fun onJoinAnimationShown() = onRefreshRequested()

    fun onPermissionResult() = onRefreshRequested()

    private companion object {
        // Identifies the lottery entry point when the cashier is launched.
        private const val CASHIER_LAUNCHER_KEY = "lottery"
    }
}
