package prize

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import viewmodel.factory.AssistedFactory as AssistedViewModelFactory
import app.cashier.CashierLauncher
import com.mimenex.trading.common.analitycs.MarathonAnalytics
import app.marathon.lootbox2.PrizeState
import app.marathon.lootbox2.PrizeUiMapper
import app.sheet.SheetController
import store.createStore
import compose.ext.assistedViewModel

class CaldeRiaPrizeViewModel(
    private val amount: Long,
    private val code: String?,
    private val type: String,
    private val uiStateMapper: PrizeUiMapper,
    private val sheetController: SheetController,
    private val cashierLauncher: CashierLauncher,
    private val marathonAnalytics: MarathonAnalytics,
) : ViewModel(), ScopeHelpers.ScopeOwner {

    val uiState: PrizeUiMapper
        get() = uiStateMapper

    override val scope: ScopeHelpers.CoroutineJob = createStore(
        initialState = createInitialState(),
    ) {
        marathonAnalytics.trackRewardClick(eventType = type)
    }

    /**
     * Hiding the animation is one-way: only the initial state sets it to true.
     */
    fun openSheet() {
        launch {
            reduce {
                state.copy(isAnimationVisible = false)
            }
        }
    }

    fun trackView() {
        marathonAnalytics.trackCopyBonus(eventType = type)
    }

    fun claimCoupon() {
        launch {
            // The analytics event is recorded before the cashier opens, inside the same launched
            // coroutine.
            marathonAnalytics.trackActivateBonus(eventType = type)
            // The coupon code may be null here and is passed unchanged.
            cashierLauncher.launchCashier("marathon_coupon", code)
        }
    }

    fun dismiss() {
        marathonAnalytics.trackOpenMore(eventType = type)
        sheetController.trackToolsClick()
    }

    /**
     * Built from the constructor arguments, with the animation visible at start.
     */
    private fun createInitialState(): PrizeState = PrizeState(
        amount = amount,
        code = code,
        type = type,
        isAnimationVisible = true,
    )

    interface Factory : AssistedViewModelFactory {
        fun create(
            amount: Long,
            code: String?,
            type: String,
        ): CaldeRiaPrizeViewModel
    }

    companion object {
        // Obtains the view model through its assisted factory, keyed by the given arguments.
        @Composable
        fun provide(
            amount: Long,
            code: String?,
            type: String,
        ): CaldeRiaPrizeViewModel {
            // Null and empty codes give the same key, so they share one view model; the factory
            // still receives the original nullable code.
            return assistedViewModel<
                CaldeRiaPrizeViewModel,
                Factory,
            >(amount, code.orEmpty(), type) { factory ->
                factory.create(
                    amount = amount,
                    code = code,
                    type = type,
                )
            }
        }
    }
}
