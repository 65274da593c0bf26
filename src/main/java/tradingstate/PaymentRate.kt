package tradingstate

import app.trading.account.AssetTradingState
import app.trading.account.DrtTradingState
import app.trading.account.TradingState
import DorlaTor.OptionType

/**
 * The payment rate, in percent, a deal opened in this state earns: by option type for options
 * (as the asset list shows it), the status rate for DRT; null where there is none (CFD, no asset).
 */
fun TradingState.paymentRate(): Int? = when (this) {
    is AssetTradingState -> when (optionType) {
        OptionType.BLITZ -> asset.paymentRateBlitz
        OptionType.TURBO, OptionType.FREE -> asset.getPaymentRateTurbo(accountType)
        OptionType.BIN -> asset.getPaymentRateStandard(accountType)
        OptionType.RANGE -> null
    }
    is DrtTradingState -> asset.paymentRateRangeFor()
    else -> null
}
