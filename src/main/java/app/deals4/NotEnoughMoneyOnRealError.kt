/*
 * Error for a shortage on a real account, carrying the required amount; as a data class it
 * compares by value.
 */
package app.deals4

data class NotEnoughMoneyOnRealError(val requiredMoney: Long) : TradeError()
