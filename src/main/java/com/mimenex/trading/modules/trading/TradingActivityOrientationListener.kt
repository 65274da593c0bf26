/*
 * Collects orientation angle values from a flow and passes each one, as it arrives, to the trading
 * activity.
 */
package com.mimenex.trading.modules.trading

import kotlinx.coroutines.flow.FlowCollector

internal class TradingActivityOrientationListener(
    private val activity: TradingActivity,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        activity.onOrientationAngleChange(value)
    }

}
