/*
 * Pairs the payback percent and payback sum, both held as text.
 */
package app.deposit

data class PaybackVO(
    val paybackPercentText: String,
    val paybackSumText: String
)
