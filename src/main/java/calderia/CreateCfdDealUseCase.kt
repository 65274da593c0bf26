/*
 * Builds a Phoenix create-deal request for a CFD asset and sends it over the deals socket, but
 * only when the asset is eligible.
 */
package calderia

import app.assets2.AssetEligibilityChecker
import app.trading.assets.CfdAsset
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.data.websockets.phoenix.request.CreateCfdDealPhoenixRequest
import dealsocket.DealsSocketInteractor

internal class CreateCfdDealUseCase(
    private val assetsEnabledUseCase: AssetEligibilityChecker,
    private val dealsSocketInteractor: DealsSocketInteractor
) {

    fun createDeal(
        trend: Trend,
        amount: Long,
        accountType: String,
        asset: CfdAsset
    ) {
        // Repeats the eligibility check done in placeDeal; ineligible assets are skipped silently,
        // with nothing sent and nothing thrown.
        if (assetsEnabledUseCase.isEligibleForAsset(asset)) {
            val request = CreateCfdDealPhoenixRequest(
                asset.id,
                trend,
                amount,
                accountType,
                1,
                asset.ric
            )

            dealsSocketInteractor.createCfdDeal(request)
        }
    }

    companion object
}
