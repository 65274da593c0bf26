/*
 * Maps the number of quotes on screen to a scale factor between the configured minimum and
 * maximum.
 */
package com.mimenex.trading.modules.trading.charts

class QuotesScaleCalculator(
    private val minQuotesOnScreen: Long,
    private val maxQuotesOnScreen: Long
) {

    fun getScaleFactor(quotesOnScreen: Long): Float {
        // With a minimum of 10 and a maximum of 110, 60 quotes give 0.5.
        val factor = (quotesOnScreen - minQuotesOnScreen).toFloat() / (maxQuotesOnScreen - minQuotesOnScreen)

        // snap factors close to either end to the exact bound
        return when {
            factor > 0.98F -> 1F
            // Counts outside the bounds snap too: below the minimum gives 0, above the maximum
            // gives 1.
            factor < 0.02F -> 0F
            else -> factor
        }
    }

    companion object {
    }
}
