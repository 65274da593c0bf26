package app.chart.settings

import app.daterange.DateVisibleRange
import app.ohlc.CandleTimeFrame
import com.google.gson.annotations.SerializedName as JsonName
import com.mimenex.trading.modules.trading.charts.ChartType

/**
 * visibleRange defaults to null, so settings can omit a visible range.
 */
data class ChartSettings(
    @field:JsonName("time_frame")
    val timeFrame: CandleTimeFrame,
    @field:JsonName("chart_type")
    val chartType: ChartType,
    @field:JsonName("visible_range")
    val visibleRange: DateVisibleRange? = null,
)
