package com.mimenex.trading.modules.trading.charts

import app.ohlc.CandleTimeFrame as TimeFrame
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects time frames and forwards each emitted value to the presenter unchanged, with no
 * filtering of repeats.
 */
internal class TimeFrameCallback(private val presenter: ChartPresenter<*>) : FlowCollector<TimeFrame> {
    override suspend fun emit(value: TimeFrame) {
        presenter.setTimeFrame(value)
    }
}
