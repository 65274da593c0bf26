/*
 * Payout arithmetic based on percentage rates, plus re-keying of selectors by trading tool.
 */
package app.trading.assets

import com.mimenex.trading.data.types.Config
import kotlin.math.roundToLong

/**
 * Adds the rounded percentage to the amount. For example, 1000 at rate 85 gives 1850, and 7 at
 * rate 85 adds 5.95, rounded to 6, giving 13.
 */
fun Long.applyPaymentRate(paymentRate: Int) = this + (this * paymentRate / 100.0).roundToLong()

fun DrtAsset.payoutForInvestment(investment: Long) = investment.applyPaymentRate(paymentRateRangeFor())

fun DrtAsset.hasPaymentRate() = paymentRateRangeFor() != 0

fun BinAsset.hasAccountPaymentRate(account: String) =
    getPaymentRateTurbo(account) != 0 || getPaymentRateStandard(account) != 0

// Every key has to match the value of a known trading tool.
fun Map<String, AssetSelector>.keyByMisaRex() =
    mapKeys { entry ->
        Config.MisaRex.misaRexValues.first { it.value == entry.key }
    }
