/*
 * Extension helpers on TradingState that return the payment rate for the state's option type, the
 * option type itself, or the asset.
 */
package app.trading.account

import app.trading.assets.Asset
import DorlaTor.OptionType

fun TradingState.getTimeLeft(): Int? {
    return when (this) {
        is CfdTradingState -> {
            null
        }
        is AssetTradingState -> {
            // BLITZ uses a single rate for every account type. TURBO, FREE and BIN look the rate
            // up by account type, and RANGE yields null.
            when (optionType) {
                OptionType.BLITZ -> asset.paymentRateBlitz
                OptionType.TURBO -> asset.getPaymentRateTurbo(accountType)
                OptionType.BIN -> asset.getPaymentRateStandard(accountType)
                OptionType.RANGE -> null
                OptionType.FREE -> asset.getPaymentRateTurbo(accountType)
            }
        }
        is DrtTradingState -> {
            asset.paymentRateRangeFor()
        }
        is UndefinedTradingState -> null
    }
}

fun TradingState.getOptionTypeOrNull(): OptionType? {
    return (this as? AssetTradingState)?.optionType
}

/**
 * requireNotNull throws IllegalArgumentException when asset is null.
 */
fun TradingState.getAssetOrThrow(): Asset {
    return requireNotNull(asset)
}
