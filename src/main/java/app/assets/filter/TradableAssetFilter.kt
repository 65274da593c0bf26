/*
 * Narrows a mixed asset list to the BinAsset entries tagged "turbo" or "binary" that pass the
 * inherited isAllowed check. Each kept entry must also have a payment rate for the account and
 * must not be OTC-closed according to MarketSchedule. The lazy sequence tests each asset in that
 * order and stops at its first failed check.
 */
package app.assets.filter

import app.assets2.AssetEligibilityChecker
import app.money.MarketSchedule
import app.status.TradingAccessGate
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import app.trading.assets.hasAccountPaymentRate
import com.mimenex.trading.data.types.status.UserStatus

class TradableAssetFilter(
    statusesAvailabilityUseCase: TradingAccessGate,
    assetsEnabledUseCase: AssetEligibilityChecker,
    private val assetScheduleHelper: MarketSchedule
) : AssetFilterBase(statusesAvailabilityUseCase, assetsEnabledUseCase) {

    /**
     * Matches the blitz filter's type, status and schedule steps, but accepts either of two
     * trading types and adds the payment-rate step. An empty input gives an empty list.
     */
    fun filterAvailableAssets(
        assets: List<Asset>,
        account: String,
        userStatus: UserStatus
    ): List<BinAsset> = assets
        .asSequence()
        .filterIsInstance<BinAsset>()
        .filter { asset ->
            "turbo" in asset.enabledTradingTypes || "binary" in asset.enabledTradingTypes
        }
        .filter { asset -> isAvailableForUser(this, account, userStatus, asset) }
        .filter { asset -> isAssignedToAccount(account, asset) }
        .filterNot(assetScheduleHelper::isOtcClosed)
        .toList()

    companion object {
        private fun isAvailableForUser(
            assetFilter: TradableAssetFilter,
            account: String,
            userStatus: UserStatus,
            asset: BinAsset
        ) = assetFilter.isAllowed(asset, account, userStatus)

        private fun isAssignedToAccount(account: String, asset: BinAsset) =
            asset.hasAccountPaymentRate(account)
    }

}
