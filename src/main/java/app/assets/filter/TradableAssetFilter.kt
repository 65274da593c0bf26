package app.assets.filter

import app.assets2.AssetConfigs.AssetEligibilityChecker
import app.money.AppsFlyer.MarketSchedule
import app.status.DepositStatus.TradingAccessGate
import app.trading.assets.Asset
import app.trading.assets.hasAccountPaymentRate
import com.mimenex.trading.data.types.status.UserStatus

class TradableAssetFilter(
    statusesAvailabilityUseCase: TradingAccessGate,
    assetsEnabledUseCase: AssetEligibilityChecker,
    private val assetScheduleHelper: MarketSchedule
) : AssetFilterBase(statusesAvailabilityUseCase, assetsEnabledUseCase) {

    /**
     * Keeps BinAsset entries offering "turbo" or "binary" that pass isAssetAllowed, carry a
     * payment rate for the account, and are not weekend-disabled. The sequence is lazy, so each
     * asset stops at its first failing check.
     */
    fun filterAvailableAssets(
        assets: List<Asset>,
        account: String,
        userStatus: UserStatus
    ): List<Asset.BinAsset> = assets
        .asSequence()
        .filterIsInstance<Asset.BinAsset>()
        .filter { asset ->
            "turbo" in asset.enabledTradingTypes || "binary" in asset.enabledTradingTypes
        }
        .filter { asset -> isAvailableForUser(this, account, userStatus, asset) }
        .filter { asset -> isAssignedToAccount(account, asset) }
        .filterNot(assetScheduleHelper::isWeekendDisabledAsset)
        .toList()

    companion object {
        private fun isAvailableForUser(
            assetFilter: TradableAssetFilter,
            account: String,
            userStatus: UserStatus,
            asset: Asset.BinAsset
        ) = assetFilter.isAssetAllowed(asset, account, userStatus)

        // An asset without a payment rate for this account is dropped.
        private fun isAssignedToAccount(account: String, asset: Asset.BinAsset) =
            asset.hasAccountPaymentRate(account)
    }

}
