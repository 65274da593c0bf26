/*
 * Forwards back presses to the trading activity and returns its handled result.
 */
package com.mimenex.trading.modules.trading

internal class TradingActivityBackPressedRef(
    private val activity: TradingActivity,
) : () -> Boolean {

    override fun invoke(): Boolean = activity.handleOnBackPressed()

}
