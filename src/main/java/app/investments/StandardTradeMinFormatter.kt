/*
 * Formats the minimum of the "standard_trade" limits as display money text, and reads the limit
 * again on each call.
 */
package app.investments

import app.currency.CurrencyManager
import app.money.MoneyFormatter

class StandardTradeMinFormatter(
    private val moneyFormatter: MoneyFormatter,
    private val currencyRepository: CurrencyManager
) {

    fun formatMinTradeAmount(): String {
        return moneyFormatter.formatDisplay(currencyRepository.getLimits2("standard_trade").min)
    }
}
