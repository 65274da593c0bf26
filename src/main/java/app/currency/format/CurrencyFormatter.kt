/*
 * Turns integer amounts counted in hundredths into currency text by dividing by 100.0 and passing
 * the result to one of two CompactCurrencyFormatter instances built with the currency unit read
 * once at construction.
 */
package app.currency.format

import app.currency.CurrencyManager
import app.core2.CompactCurrencyFormatter

class CurrencyFormatter(currencyRepository: CurrencyManager) {
    private val decimalFormatter = CompactCurrencyFormatter(
        initialCurrencySymbol = currencyRepository.getCurrencyUnit(),
        format = CompactCurrencyFormatter.FractionFormat.NoFraction,
    )
    private val plainFormatter = CompactCurrencyFormatter(
        initialCurrencySymbol = currencyRepository.getCurrencyUnit(),
    )

    /**
     * Uses the NoFraction formatter; for example, 12345 is passed on as 123.45.
     */
    fun formatDecimal(value: Long): String = decimalFormatter.formatPlain(value / 100.0)

    fun formatPlain(value: Long): String = plainFormatter.formatPlain(value / 100.0)
}
