/*
 * Formats cent amounts as decimal strings: both methods divide by 100 and pass the result to one
 * shared DecimalFormat, so 12345 becomes "123.45".
 */
package app.dashboard2

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.roundToLong

class BalanceFormatter {

    /**
     * Only the decimal and grouping separators are fixed here; the pattern and the other symbols
     * still come from the default locale.
     */
    private val decimalFormat = DecimalFormat().apply {
        // With at least two fraction digits, 500 cents prints as "5.00", not "5".
        minimumFractionDigits = 2
        decimalFormatSymbols = DecimalFormatSymbols().apply {
            decimalSeparator = '.'
            groupingSeparator = ' '
        }
    }

    fun formatPriceOrRound(priceInCents: Long): String {
        val price = priceInCents / 100.0
        return if (price.isFinite()) {
            decimalFormat.format(price)
        } else {
            price.roundToLong().toString()
        }
    }

    fun formatBalance(balance: Long): String {
        return balance.toDouble().div(100).let {
             decimalFormat.format(it)
        }
    }

}

/** The names the coin market, marathon and dashboard screens give the coin balance formatter. */
typealias CoinFormatter = BalanceFormatter
typealias MarketCoinFormatter = BalanceFormatter
typealias DashboardFormatter = BalanceFormatter
