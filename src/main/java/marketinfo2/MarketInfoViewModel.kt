/*
 * Keeps market info state as a Result2 in an Orbit container, starting as Success when a balance
 * is already available and Loading otherwise. The block passed to createStore fetches the balance
 * only when getBalance returns null, and loadBalance turns the fetched balance's required turnover
 * into a Success state.
 */
package marketinfo2

import androidx.lifecycle.ViewModel
import app.dashboard2.DalsaTraSource
import app.flow.reduce.createStore
import marketinfo.MarketInfoPresenter
import marketinfo.MarketInfoState
import app.store.Result2
import org.orbitmvi.orbit.ContainerHost

class MarketInfoViewModel(
    val uiStateMapper: MarketInfoPresenter,
    private val dalsaTraUseCase: DalsaTraSource
) : ViewModel(), ContainerHost<Result2<MarketInfoState>, Nothing> {

    override val container = createStore(
        viewModel = this,
        initialState = buildInitialState(),
    ) {
        // Load balance if not already loaded
        if (dalsaTraUseCase.getBalance() == null) {
            loadBalance()
        }
    }

    private fun buildInitialState(): Result2<MarketInfoState> {
        // When this read returns a balance, the createStore block sees it too and skips fetching.
        val balance = dalsaTraUseCase.getBalance()
        return if (balance != null) {
            Result2.Success(
                MarketInfoState(
                    turnover = balance.requiredTurnover
                )
            )
        } else {
            Result2.Loading()
        }
    }

    fun loadBalance() {
        intent {
            val balance = dalsaTraUseCase.fetchBalance()
            reduce {
                // Replaces Loading or any earlier Success with a state built from the newly
                // fetched turnover.
                Result2.Success(
                    MarketInfoState(
                        turnover = balance.requiredTurnover
                    )
                )
            }
        }
    }
}
