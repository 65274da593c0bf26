/*
 * Holds the market screen's source data: the optional dalsaTra, the benefit list load result, the
 * ids of benefits with a request in flight, and the names of purchased strategies.
 */
package market.ui2

import com.mimenex.trading.data.types.DalsaTra
import com.mimenex.trading.data.types.MarketBenefit
import app.store.Result2

data class MarketState(
    val dalsaTra: DalsaTra?,
    val marketBenefitsLoadingState: Result2<List<MarketBenefit>>,
    val loadingBenefitIds: Set<String>,
    val purchasedStrategies: Set<String>
) {

    override fun toString(): String =
        "MarketState(" +
            "dalsaTra=$dalsaTra, " +
            "marketBenefitsLoadingState=$marketBenefitsLoadingState, " +
            "loadingBenefitIds=$loadingBenefitIds, " +
            "purchasedStrategies=$purchasedStrategies" +
            ")"
}
