/*
 * Holds a fetched benefit list and, when invoked inside an Orbit intent, reduces the market state
 * to mark those benefits loaded.
 */
package app.market

import org.orbitmvi.orbit.syntax.Syntax
import app.store.Result2
import com.mimenex.trading.data.types.MarketBenefit
import market.ui2.MarketSnackBarEvent
import market.ui2.MarketState

class BenefitStateLambda(
    private val benefits: List<MarketBenefit>
) {
    suspend operator fun invoke(scope: Syntax<MarketState, MarketSnackBarEvent>) {
        scope.reduce { toBenefitState(state) }
    }

    private fun toBenefitState(oldState: MarketState): MarketState {
        // Only marketBenefitsLoadingState changes; all other fields keep their values.
        return oldState.copy(marketBenefitsLoadingState = Result2.Success(benefits))
    }
}
