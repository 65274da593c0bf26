/*
 * Gives payback as a whole percentage of amount, truncated: 150 of 1000 gives 15.
 */
package deposit.offer

fun DepositOffer.paybackPercent() = (payback.toDouble() / amount * 100).toInt()
