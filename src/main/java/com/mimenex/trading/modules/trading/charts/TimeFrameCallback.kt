/*
 * Forwards each emitted candle time frame to the presenter's setTimeFrame, one call per emission.
 */
package com.mimenex.trading.modules.trading.charts

import app.ohlc.CandleTimeFrame
import kotlinx.coroutines.flow.FlowCollector

internal class TimeFrameCallback(private val presenter: ChartPresenter<*>) : FlowCollector<CandleTimeFrame> {
    override suspend fun emit(value: CandleTimeFrame) {
        presenter.setTimeFrame(value)
    }
}
