/*
 * Narrows a mixed asset list to the BinAsset entries usable for "blitz" trading by a given account
 * and user status. The sequence tests each asset in turn: its type, its trading-type tag, the
 * inherited isAllowed check, then the OTC schedule. Later checks only see assets that passed the
 * earlier ones.
 */
package app.assets.filter

import app.assets2.AssetEligibilityChecker
import app.money.MarketSchedule
import app.status.TradingAccessGate
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import com.mimenex.trading.data.types.status.UserStatus

class AvailableAssetFilter(
    statusesAvailabilityUseCase: TradingAccessGate,
    assetsEnabledUseCase: AssetEligibilityChecker,
    private val assetScheduleHelper: MarketSchedule
) : AssetFilterBase(statusesAvailabilityUseCase, assetsEnabledUseCase) {

    /**
     * Keeps the input order. An empty input, or one with no matching assets, gives an empty list.
     */
    fun filterAvailableAssets(
        assets: List<Asset>,
        account: String,
        userStatus: UserStatus
    ): List<BinAsset> = assets
        .asSequence()
        .filterIsInstance<BinAsset>()
        .filter { asset -> "blitz" in asset.enabledTradingTypes }
        .filter { asset -> isAvailableForUser(this, account, userStatus, asset) }
        .filterNot(assetScheduleHelper::isOtcClosed)
        .toList()

    companion object {
        private fun isAvailableForUser(
            assetFilter: AvailableAssetFilter,
            account: String,
            userStatus: UserStatus,
            asset: BinAsset
        ) = assetFilter.isAllowed(asset, account, userStatus)
    }

}
