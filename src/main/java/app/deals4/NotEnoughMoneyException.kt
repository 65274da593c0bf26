/*
 * Carries the amount that failed the balance check out of executeDeal.
 */
package app.deals4

class NotEnoughMoneyException(val requiredMoney: Long) : Exception()
