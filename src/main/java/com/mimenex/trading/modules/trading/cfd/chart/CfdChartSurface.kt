package com.mimenex.trading.modules.trading.cfd.chart

import android.content.Context
import app.chart.annotation.CurrentRateAnnotation
import app.chart.expiration.AxisMarkerAnnotation
import app.ohlc.CandleTimeFrame
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import com.ixvevio.data.model.DateRange
import com.mimenex.trading.modules.trading.charts.StockChartSurface
import java.util.Date
import kotlin.math.roundToLong

/**
 * The CFD chart surface: no expiration corridor, the window shows 67 candles with the newest quote
 * at 60% of its width, and the Y axis fits the quotes.
 */
class CfdChartSurface(context: Context, yAxisPaddingTop: Double, yAxisPaddingBottom: Double) :
    StockChartSurface(context, yAxisPaddingTop, yAxisPaddingBottom) {

    override fun createMarkerAnnotation(context: Context, markerLine: HorizontalLineAnnotation): CurrentRateAnnotation =
        AxisMarkerAnnotation(context, markerLine)

    override fun createVisibleRange(timeFrame: CandleTimeFrame): DateRange {
        val width = timeFrame.toMillis() * CANDLES_ON_SCREEN
        val min = presenter.anchorDate().time - width * ANCHOR_POSITION
        return DateRange(Date(min.roundToLong()), Date((min + width).roundToLong()))
    }

    /** Only the Y axis is refit; the X range stays. */
    override fun refreshData(animated: Boolean) {
        zoomExtentsY()
    }

    private companion object {
        const val CANDLES_ON_SCREEN = 67L
        const val ANCHOR_POSITION = 0.6
    }
}
