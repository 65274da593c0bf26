/*
 * Builds a value only for real-account asset states with option type TURBO, BIN or FREE and a
 * personal payment rate; every other state gives null.
 */
package trading.profit

import app.trading.account.AssetTradingState
import app.trading.account.TradingState
import DorlaTor.OptionType

class CyraZoAssetMapper {

    fun map(tradingState: TradingState): CyraZoAssetVO? {
        if (tradingState is AssetTradingState && tradingState.accountType == "real" &&
            (tradingState.optionType == OptionType.TURBO || tradingState.optionType == OptionType.BIN || tradingState.optionType == OptionType.FREE)
            && tradingState.asset.personalPaymentRate != null
        ) {
            // The end time comes from the personal rate's endTime, and the rate is the asset's
            // maximum for "real".
            return CyraZoAssetVO(
                endTimeMs = tradingState.asset.personalPaymentRate!!.endTime.time,
                increasedPaymentRate = tradingState.asset.getMaxPaymentRate("real"),
            )
        }
        // Reached for non-asset states, other account types or option types, or a missing personal
        // rate.
        return null

    }
}
