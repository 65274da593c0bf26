/*
 * Holds the time-frame selector items and the Blitz label visibility for display.
 */
package app.chart.timeframe

import app.ohlc.CandleTimeFrame
import selector.SelectorItem

data class TimeFrameScreenVO(
    val timeFrameSelectorItems: List<SelectorItem<CandleTimeFrame>>,
    val isBlitzLabelVisible: Boolean,
)
