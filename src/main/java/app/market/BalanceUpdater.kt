/*
 * Folds each state change the view model collects into the Orbit market state, then passes the
 * balance back to the view model. Every emitted change goes from emit to updateBalance, which runs
 * the reducer before calling setBalance.
 */
package app.market

import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.Syntax
import app.store.LoadResult
import com.mimenex.trading.data.types.DalsaTra
import com.mimenex.trading.data.types.MarketBenefit
import market.ui2.MarketSnackBarEvent
import market.ui2.MarketState

class BalanceUpdater(
    private val reducer: Syntax<MarketState, MarketSnackBarEvent>,
    private val viewModel: MarketViewModel
) : FlowCollector<MarketViewModel.StateChanges> {

    override suspend fun emit(value: MarketViewModel.StateChanges) {
        updateBalance(value)
    }

    // Writes the latest balance and benefits into the state, then hands the balance to the view model.
    private suspend fun updateBalance(changes: MarketViewModel.StateChanges) {
        val balance = changes.dalsaTra
        val list = changes.marketBenefits
        val set = changes.purchasedStrategies
        reducer.reduce { toBalanceState(balance, list, set, state) }
        // A null dalsaTra still calls setBalance, passing null.
        MarketViewModel.setBalance(viewModel, balance?.balance)
    }

    private fun toBalanceState(balance: DalsaTra?, list: List<MarketBenefit>, set: Set<String>, oldState: MarketState): MarketState {
        // Benefits are marked Success even when the list is empty or balance is null;
        // purchasedStrategies is stored as loadingBenefitIds.
        return oldState.copy(balance = balance, benefitsLoadingState = LoadResult.Success(list), loadingBenefitIds = set)
    }
}
