/*
 * Holds the state of a prize card, built from an amount, an optional code and a type, and turns
 * its user actions into analytics events and cashier launches. State lives in an Orbit container
 * that starts with the animation visible. Only openSheet changes that state. The other actions
 * only forward type or code to collaborators.
 */
package prize

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import viewmodel.factory.AssistedFactory
import app.cashier.CashierLauncher
import com.mimenex.trading.common.analitycs.MarathonAnalytics
import app.marathon.lootbox2.PrizeState
import app.marathon.lootbox2.PrizeUiMapper
import app.sheet.SheetController
import appicon.store.createStore
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import compose.ext.assistedViewModel

class CaldeRiaPrizeViewModel internal constructor(
    private val amount: Long,
    private val code: String?,
    private val type: String,
    private val uiStateMapper: PrizeUiMapper,
    private val sheetController: SheetController,
    private val cashierLauncher: CashierLauncher,
    private val marathonAnalytics: MarathonAnalytics,
) : ViewModel(), ContainerHost<PrizeState, Nothing> {

    /**
     * Exposes the injected mapper unchanged, so callers map state themselves.
     */
    internal val uiState: PrizeUiMapper
        get() = uiStateMapper

    /**
     * The initial state copies the three constructor arguments and sets isAnimationVisible to
     * true, so the animation shows until openSheet runs.
     */
    override val container: Container<PrizeState, Nothing> = createStore(
        initialState = createInitialState(),
    ) {
        marathonAnalytics.trackRewardClick(rewardName = type)
    }

    /**
     * Only hides the animation in state; nothing here calls sheetController.
     */
    fun openSheet() {
        intent {
            reduce {
                state.copy(isAnimationVisible = false)
            }
        }
    }

    fun trackView() {
        marathonAnalytics.trackCopyBonus(rewardName = type)
    }

    /**
     * Runs inside intent and passes code to the cashier as it is, null included, under the fixed
     * source name.
     */
    fun claimCoupon() {
        intent {
            marathonAnalytics.trackActivateBonus(rewardName = type)
            cashierLauncher.launchCashier("marathon_coupon", code)
        }
    }

    /**
     * Sends two events and leaves state unchanged.
     */
    fun dismiss() {
        marathonAnalytics.trackOpenMore(rewardName = type)
        sheetController.trackToolsClick()
    }

    private fun createInitialState(): PrizeState = PrizeState(
        amount = amount,
        code = code,
        type = type,
        isAnimationVisible = true,
    )

    interface Factory : AssistedFactory {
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
            // The key uses code.orEmpty(), so a null code shares a key with an empty one, while
            // create still gets the nullable code.
            return assistedViewModel<
                Factory,
                CaldeRiaPrizeViewModel,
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
