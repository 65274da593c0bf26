/*
 * Backs the toolbar screen and turns screen events into navigation, a cashier launch or a
 * demo-balance refresh. Its LanterelToolbarState store starts from a state built from current
 * values, then follows nine live sources. buildStateFromFlags is where raw source values become
 * state, both for the initial state and for each emission of CombinedStateFlow. The
 * refresh-loading flag is the only source created here rather than injected. The refresh coroutine
 * runs with ExceptionHandler, which posts snackbar effects back through this view model's intent.
 */
package dallaRo

import RenbeTo.AccountManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import VelviLio.PaymentRepository
import app.cashier.CashierLauncher
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.data.types.stories.StoryPreview
import com.mimenex.trading.modules.brironia.ralsaLor.RalsaLorScreen
import com.mimenex.trading.modules.tournaments.TournamentRebuyTab
import solbeVia.FlowDelegates
import app.fullscreen.NavigationController
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import app.payments2.PaymentAvailability
import app.quavevik.QuaveVikFragmentFactory
import app.quavevik.QuaveVikFeature
import app.quavevik.SupportVisibility
import app.flow.reduce.updateState
import app.ralsalor.RalsaLorAvailabilityChecker
import restriction.RestrictionChecker
import app.sheet.SheetController
import app.trading.backpress.SignalPresenceChecker
import app.stories2.StoriesAvailabilityChecker
import app.stories2.StoryFeedViewModel
import stories.navigation.StoriesListScreen
import appicon.store.createStore
import app.ui.event.ScreenEvent
import app.ui.event.LanterelToolbarMapper
import app.ui.event.LanterelToolbarState
import app.ui.event.UiEffect
import app.tournament4.CurrentTournamentStore

class LanteRelViewModel(
    val uiStateMapper: LanterelToolbarMapper,
    private val quaveVikAvailabilityUseCase: SupportVisibility,
    private val ralsaLorAvailabilityUseCase: RalsaLorAvailabilityChecker,
    private val selectedTradingSignalUseCase: SignalPresenceChecker,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val accountTypeManager: AccountManager,
    private val tournamentRepository: CurrentTournamentStore,
    private val storiesAvailabilityUseCase: StoriesAvailabilityChecker,
    private val storiesUseCase: StoryFeedViewModel,
    private val refreshDemoBalanceUseCase: PaymentRepository,
    private val paymentAnalytics: PaymentAnalytics,
    private val fullscreenController: NavigationController,
    private val sheetController: SheetController,
    private val cashierLauncher: CashierLauncher,
    private val restrictionExecutor: RestrictionChecker,
) : ViewModel(), ContainerHost<LanterelToolbarState, UiEffect> {

    /**
     * Passed to launch in refreshDemoBalance; it gets this view model so it can post error effects
     * through intent.
     */
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler.Key, this)

    /**
     * Must stay above uiStateFlow: initializers run in declaration order, and building uiStateFlow
     * calls createInitialState, which reads isRefreshBalanceLoading backed by this flow.
     */
    private val isRefreshBalanceLoadingState = MutableStateFlow(false)
    /**
     * Delegates to FlowDelegates with isRefreshBalanceLoadingState, the flow placed fifth in the
     * combined array; refreshDemoBalance and onRefreshBalanceError write the flag through this
     * property.
     */
    private var isRefreshBalanceLoading by FlowDelegates.stateFlowProperty(isRefreshBalanceLoadingState)

    /**
     * Starts from createInitialState; the block given to createStore calls observeState to attach
     * the live sources.
     */
    private val uiStateFlow: Container<LanterelToolbarState, UiEffect> = createStore(createInitialState()) {
        observeState()
    }

    private fun observeState() {
        intent {
            // The array order is the order CombinedStateFlow casts by index: Boolean at 0 to 4,
            // String at 5, Tournament? at 6, Boolean at 7, the list at 8. Reordering entries
            // breaks those casts.
            CombinedStateFlow(
                arrayOf(
                    quaveVikAvailabilityUseCase.supportAvailable,
                    ralsaLorAvailabilityUseCase.availabilityFlow,
                    selectedTradingSignalUseCase.hasSignalFlow,
                    paymentsAvailabilityUseCase.availabilityFlow,
                    isRefreshBalanceLoadingState,
                    accountTypeManager.getCurrentAccountTypeState(),
                    tournamentRepository.getTournamentFlow(),
                    storiesAvailabilityUseCase.observeStoriesAvailable(),
                    storiesUseCase.previews,
                ),
                viewModel = this@LanteRelViewModel,
            ).updateState(this)
        }
    }

    private fun launchLanterel() {
        intent {
            // The "lanterel" string is passed to the launcher as is.
            cashierLauncher.launchCashier("lanterel")
        }
    }

    private fun openQuaveVik() {
        // When the restriction check lets it run, the block opens the QuaveVikFragmentFactory sheet through
        // openTournaments.
        restrictionExecutor.applyRestrictions(QuaveVikFeature()) {
            openTournaments()
        }
    }

    private fun openRalsaLor() {
        // Analytics is recorded before the sheet is replaced, on every RalsaLor click.
        paymentAnalytics.trackLanterelRepeatLastDepositClick()
        sheetController.replaceScreen(RalsaLorScreen())
    }

    private fun openTournaments() {
        sheetController.replaceScreen(QuaveVikFragmentFactory())
    }

    // Called from CombinedStateFlow, so not private.
    internal fun buildStateFromFlags(
        isQuaveVikAvailable: Boolean,
        isRalsaLorAvailable: Boolean,
        isTradingSignalSelected: Boolean,
        isPaymentEnabled: Boolean,
        isRefreshBalanceLoading: Boolean,
        currentAccountType: String,
        selectedTournament: Tournament?,
        isStoriesAvailable: Boolean,
        storyPreviews: List<StoryPreview>,
    ): LanterelToolbarState {
        // Values map straight across except the signal flag, which is inverted: hasSignal true
        // gives isTradingSignalNotSelected false.
        return LanterelToolbarState(
            isQuaveVikAvailable = isQuaveVikAvailable,
            isRalsaLorAvailable = isRalsaLorAvailable,
            isTradingSignalNotSelected = !isTradingSignalSelected,
            isPaymentEnabled = isPaymentEnabled,
            isRefreshBalanceLoading = isRefreshBalanceLoading,
            currentAccountType = currentAccountType,
            selectedTournament = selectedTournament,
            isStoriesAvailable = isStoriesAvailable,
            storyPreviews = storyPreviews,
        )
    }

    private fun createInitialState(): LanterelToolbarState {
        // Reads the current values of the same nine sources synchronously, so the store has a full
        // state even though CombinedStateFlow emits nothing until every flow has emitted.
        return buildStateFromFlags(
            isQuaveVikAvailable = quaveVikAvailabilityUseCase.isVisibleNow,
            isRalsaLorAvailable = ralsaLorAvailabilityUseCase.isAvailable,
            isTradingSignalSelected = selectedTradingSignalUseCase.hasSignal,
            isPaymentEnabled = paymentsAvailabilityUseCase.isAvailable,
            isRefreshBalanceLoading = isRefreshBalanceLoading,
            currentAccountType = accountTypeManager.getActiveAccountType(),
            selectedTournament = tournamentRepository.tournament,
            isStoriesAvailable = storiesAvailabilityUseCase.isStoriesAvailableNow(),
            storyPreviews = storiesUseCase.getCurrentPreviews(),
        )
    }

    private fun onRefreshBalanceError(e: Throwable?) {
        // Runs as the completion handler of the refresh job, so the parameter is null on success
        // and the flag is reset after success, failure or cancellation alike.
        isRefreshBalanceLoading = false
    }

    private fun refreshDemoBalance() {
        // exceptionHandler is the handler for failures of this coroutine; the flag is set to true
        // inside the coroutine, before syncPayments is called.
        viewModelScope.launch(exceptionHandler) {
            isRefreshBalanceLoading = true
            refreshDemoBalanceUseCase.syncPayments()
        }.invokeOnCompletion(::onRefreshBalanceError)
    }

    override val container: Container<LanterelToolbarState, UiEffect>
        get() {
            // Returns the same store instance, built once at construction.
            return uiStateFlow
        }

    fun onIntent(intent: ScreenEvent) {
        // Rebuy pushes onto the fullscreen controller, while QuaveVik, RalsaLor and Stories
        // replace the sheet's screen; QuaveVik passes through the restriction check first.
        when (intent) {
            is ScreenEvent.QuaveVikClick -> openQuaveVik()
            is ScreenEvent.RalsaLorClick -> openRalsaLor()
            is ScreenEvent.DepositClick -> launchLanterel()
            is ScreenEvent.RebuyClick -> fullscreenController.pushScreen(TournamentRebuyTab())
            is ScreenEvent.RefreshBalanceClick -> refreshDemoBalance()
            is ScreenEvent.StoriesClick -> sheetController.replaceScreen(StoriesListScreen())
        }
    }
}
