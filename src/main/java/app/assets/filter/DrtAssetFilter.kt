/*
 * Selects tradable range assets for a user and account from a mixed asset list.
 */
package app.assets.filter

import app.assets2.AssetEligibilityChecker
import app.money.MarketSchedule
import app.status.TradingAccessGate
import app.trading.assets.Asset
import app.trading.assets.DrtAsset
import app.trading.assets.hasPaymentRate
import com.mimenex.trading.data.types.status.UserStatus

class DrtAssetFilter(
    statusesAvailabilityUseCase: TradingAccessGate,
    assetsEnabledUseCase: AssetEligibilityChecker,
    private val assetScheduleHelper: MarketSchedule
) : AssetFilterBase(statusesAvailabilityUseCase, assetsEnabledUseCase) {


    /**
     * Lazily chains filters, so later checks see only the assets that passed earlier ones. It
     * keeps DrtAsset entries whose trading types include "range", that pass the base status and
     * account checks, that have a payment rate and whose OTC market is not closed by the schedule.
     * Input order is kept, and an empty list gives an empty result.
     */
    fun filterAssets(
        assets: List<Asset>,
        account: String,
        userStatus: UserStatus,
    ): List<DrtAsset> =
        assets
            .asSequence()
            .filterIsInstance<DrtAsset>()
            .filter { it.enabledTradingTypes.contains("range") }
            .filter { drtAsset -> isAllowed(drtAsset, account, userStatus) }
            .filter { it.hasPaymentRate() }
            .filterNot { assetScheduleHelper.isOtcClosed(it) }
            .toList()

}
