/*
 * Decides whether an asset may be offered to a user on an account, using a trading access gate,
 * status ranking and per-account eligibility.
 */
package app.assets.filter

import app.assets2.AssetEligibilityChecker
import app.status.TradingAccessGate
import app.trading.assets.Asset
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.compareTo

open class AssetFilterBase(
    private val statusesAvailabilityUseCase: TradingAccessGate,
    private val assetsEnabledUseCase: AssetEligibilityChecker
) {

    /**
     * Passes every asset while the gate allows trading; otherwise the user's status must rank at
     * or above the asset's own.
     */
    private fun Asset.isStatusAllowed(userStatus: UserStatus) =
        statusesAvailabilityUseCase.isTradingAllowed() || userStatus >= status

    /**
     * Both the status check and the account eligibility check must pass.
     */
    protected fun isAllowed(asset: Asset, account: String, userStatus: UserStatus) =
        asset.isStatusAllowed(userStatus) && assetsEnabledUseCase.isAvailableForAccount(asset, account)
}
