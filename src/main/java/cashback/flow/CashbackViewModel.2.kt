/*
 * Drives a cashback screen by merging several data flows into one Orbit state and routing the
 * screen's clicks to their actions. The block given to createStore tracks the open event and
 * starts observeCashbacks. That method publishes each combined CashbackState as Result2.Success,
 * marks all cashbacks as seen and waits to reload until the next future cashback becomes
 * available. handleIntent sends clicks to receiving a cashback, opening the cashier or switching
 * tabs. Receiving a cashback toggles a shared loading flag, and that flag is one of the combined
 * inputs, so the screen state changes with it.
 */
package cashback.flow

import delegates.asDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cashback.CashbackAvailability
import app.cashback.CashbackProvider
import app.cashback.UnseenCashbackUseCase
import app.cashback3.CashbackListMapper
import app.cashback3.CashbackSideEffect
import app.cashback3.CashbackState
import app.cashback3.ScreenEvent
import app.cashier.CashierLauncher
import app.core2.ServerTimeProvider
import app.flow.reduce.createStore
import app.flow.reduce.withLoading
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.Container
import app.navigation.TabType
import app.status.StatusViewModel
import app.store.Result2
import app.tabs.TabNavigationController
import com.mimenex.trading.common.analitycs.CashbackAnalyticsTracker
import com.mimenex.trading.data.types.cashback.Cashback
import com.mimenex.trading.data.types.cashback.CashbackPercentages
import com.mimenex.trading.data.types.cashback.getRemainingTimeToFutureCashbackBecomesAvailable
import com.mimenex.trading.data.types.status.UserStatus
import compose.ext.HashKeyToString
import compose.ext.assistedViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import viewmodel.factory.ComponentFactory

class CashbackViewModel(
    openedFrom: String,
    private val uiStateMapper: CashbackListMapper,
    private val serverTimeProvider: ServerTimeProvider,
    private val statusUseCase: StatusViewModel,
    private val cashbackAvailabilityUseCase: CashbackAvailability,
    private val cashbackUseCase: CashbackProvider,
    private val unseenCashbackUseCase: UnseenCashbackUseCase,
    private val tabNavigationController: TabNavigationController,
    private val cashierLauncher: CashierLauncher,
    private val cashbackAnalytics: CashbackAnalyticsTracker,
) : ViewModel(), ContainerHost<Result2<CashbackState>, CashbackSideEffect> {

    /**
     * Factory used by provide through assistedViewModel, so that openedFrom can be passed into
     * each new instance.
     */
    interface ConnectionManager : ComponentFactory {
        fun create(openedFrom: String): CashbackViewModel
    }

    /**
     * Only receiveCashback's coroutine uses this handler, so a failed receive or reload resets the
     * loading flag instead of going uncaught.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, error -> onReceiveCashbackError(error) }
    private val cashbackState: Container<Result2<CashbackState>, CashbackSideEffect> = createStore(this) {
        cashbackAnalytics.trackOpen(openedFrom)
        observeCashbacks()
    }

    val uiState: CashbackListMapper get() = uiStateMapper
    val serverTime: Long get() = serverTimeProvider.getServerTimeMs()

    /**
     * Being a StateFlow fed into combine, every change to the flag re-emits the whole screen
     * state; isReceiveCashbackLoading is declared by delegation to it.
     */
    private val isReceiveCashbackLoadingState = MutableStateFlow(false)
    private var isReceiveCashbackLoading: Boolean by isReceiveCashbackLoadingState.asDelegate()

    private fun navigateToLanteRel() {
        cashbackAnalytics.trackTradeClick()
        tabNavigationController.selectTab(TabType.LANTEREL)
    }

    /**
     * Combines status, availability, percentages, cashbacks and the loading flag into the screen state.
     */
    private fun observeCashbacks() {
        // The five inputs are combined positionally, so their order must match newUiState's
        // parameters. Null status, percentages and cashbacks are filtered out, so nothing is
        // emitted until each has a value.
        intent {
            combine(
                statusUseCase.userStatusFlow.filterNotNull(),
                cashbackAvailabilityUseCase.isGoldStatus,
                cashbackUseCase.percentagesFlow.filterNotNull(),
                cashbackUseCase.cashbacksFlow.filterNotNull(),
                isReceiveCashbackLoadingState,
                ::newUiState,
            ).collectLatest { state ->
                reduce { Result2.Success(state) }
                // collectLatest cancels this block when any input emits again, so a pending delay
                // in refreshCashbacks is dropped and rescheduled against the newest cashbacks.
                unseenCashbackUseCase.markAllAsSeen()
                refreshCashbacks(state.cashbacks)
            }
        }
    }

    /**
     * Updates cashback state when any of the cashbacks becomes available.
     */
    private suspend fun refreshCashbacks(cashbacks: List<Cashback>) {
        // Remaining time is measured from server time rather than the device clock; if it is zero
        // or negative, delay returns at once.
        val remainingTime = cashbacks.getRemainingTimeToFutureCashbackBecomesAvailable(
            serverTimeProvider.getServerTimeMs(),
        )
        delay(remainingTime)
        updateCashbackState()
    }

    private fun receiveCashback(id: String) {
        cashbackAnalytics.trackSnatchClick()
        // invokeOnCompletion runs after success, failure or cancellation, so the loading flag is
        // always cleared; the job is also cancelled with viewModelScope.
        viewModelScope.launch(exceptionHandler) {
            isReceiveCashbackLoading = true
            // Steps run in order, so the snackbar is posted only after both the receive and the
            // reload finish without throwing.
            cashbackUseCase.receiveCashback(id)
            cashbackUseCase.reloadCashbacks()
            intent {
                postSideEffect(CashbackSideEffect.ShowCashbackReceivedSnackBar)
            }
        }.invokeOnCompletion { isReceiveCashbackLoading = false }
    }

    private fun onDailyCashbackClicked() {
        cashbackAnalytics.trackUpgradeStatusClick()
        intent {
            // The "daily_cashback" string is the only argument passed to launchCashier here.
            cashierLauncher.launchCashier("daily_cashback")
        }
    }

    /**
     * Plain constructor adapter passed to combine; its parameter order must stay aligned with the
     * flows listed there.
     */
    private fun newUiState(
        userStatus: UserStatus,
        hasRequiredUserStatus: Boolean,
        cashbackPercentages: CashbackPercentages,
        cashbacks: List<Cashback>,
        isReceiveCashbackLoading: Boolean,
    ): CashbackState {
        return CashbackState(
            userStatus = userStatus,
            hasRequiredUserStatus = hasRequiredUserStatus,
            cashbackPercentages = cashbackPercentages,
            cashbacks = cashbacks,
            isReceiveCashbackLoading = isReceiveCashbackLoading
        )
    }

    /**
     * Reloads the cashbacks while the state shows loading.
     */
    fun updateCashbackState() {
        // withLoading wraps the reload, and this is also the method refreshCashbacks calls when a
        // cashback becomes available.
        intent {
            withLoading {
                cashbackUseCase.reloadCashbacks()
            }
        }
    }

    fun handleIntent(intent: ScreenEvent) {
        when (intent) {
            is ScreenEvent.UpgradeStatusClick -> {
                onDailyCashbackClicked()
            }

            is ScreenEvent.GetCashbackClick -> {
                receiveCashback(intent.guid)
            }

            is ScreenEvent.TradeClick -> {
                navigateToLanteRel()
            }
        }
    }

    /**
     * Exposes the store created above, which Orbit's intent, reduce and postSideEffect calls in
     * this class act on.
     */
    override val container get() = cashbackState

    /**
     * Cashback error handler specific to cashback screen.
     */
    private fun onReceiveCashbackError(error: Throwable) {
        // Clearing the flag here lets the combined state leave its loading state after a failed
        // receive.
        isReceiveCashbackLoading = false
    }

    companion object {
        @Composable
        fun provide(
            openedFrom: String
        ): CashbackViewModel {
            val keys = arrayOf<Any>(openedFrom)
            val create: (ConnectionManager) -> CashbackViewModel = { factory -> factory.create(openedFrom) }
            // Different openedFrom values give different keys and so separate view model
            // instances; remember keeps the same transform across recompositions.
            val key: String = keys.joinToString(
                transform = remember { HashKeyToString }
            ) + CashbackViewModel::class.java.canonicalName
            return assistedViewModel(
                ConnectionManager::class.java,
                CashbackViewModel::class.java,
                key,
                create
            )
        }
    }
}
