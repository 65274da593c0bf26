/*
 * Per-asset chart state, serialized by Gson under snake_case names: candle time frame, chart type
 * and an optional visible date range.
 */
package app.chart.settings

import app.daterange.DateVisibleRange
import app.ohlc.CandleTimeFrame
import com.google.gson.annotations.SerializedName
import com.mimenex.trading.modules.trading.charts.ChartType

data class ChartSettings(
    @field:SerializedName("time_frame")
    val timeFrame: CandleTimeFrame,
    @field:SerializedName("chart_type")
    val chartType: ChartType,
    @field:SerializedName("visible_range")
    val visibleRange: DateVisibleRange? = null,
)
