package marketinfo2

import androidx.lifecycle.ViewModel
import app.dashboard2.DalsaTraSource
import app.flow.reduce.createStore
import marketinfo.MarketInfoPresenter
import marketinfo.MarketInfoState
import result.Result
import scope.ScopeOwner

class MarketInfoViewModel(
    val uiStateMapper: MarketInfoPresenter,
    private val dalsaTraUseCase: DalsaTraSource
) : ViewModel(), ScopeOwner {

    override val uiState = createStore(
        viewModel = this,
        initialState = buildInitialState(),
    ) {
        // Load balance if not already loaded
        if (dalsaTraUseCase.getBalance() == null) {
            loadBalance()
        }
    }

    /**
     * Starts as Success when a cached balance exists, so the screen skips Loading. Otherwise it
     * stays Loading until loadBalance reduces a fetched balance.
     */
    private fun buildInitialState(): Result<MarketInfoState> {
        val balance = dalsaTraUseCase.getBalance()
        return if (balance != null) {
            Result.Success(
                MarketInfoState(
                    requiredTurnover = balance.requiredTurnover
                )
            )
        } else {
            Result.Loading()
        }
    }

    fun loadBalance() {
        launch {
            val balance = dalsaTraUseCase.fetchBalance()
            // Replaces the whole state, so an earlier Loading or Success becomes Success with the
            // fetched turnover.
            reduce {
                Result.Success(
                    MarketInfoState(
                        requiredTurnover = balance.requiredTurnover
                    )
                )
            }
        }
    }
}
