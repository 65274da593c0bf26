/*
 * Builds chart annotations for trend signals: a fixed horizontal line at zero, and an optional
 * label marker for the latest crossover or crossunder signal. The marker's time comes from the
 * last timestamp of each series. Its rate is the final y value of the winning series, and its text
 * comes from TradingButtonLabels keyed by misaRex and direction.
 */
package app.indicators.trend

import android.content.Context
import app.contextutil.getColor
import app.chart.helpers.createSolidPenStyle
import app.drawingtools.TradingButtonLabels
import app.ui.extensions.withAlphaFactor
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import com.ixvevio.data.model.ISciList
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.Trend
import indicator.IndicatorData2
import java.util.Date

class TrendSignalBuilder(
    private val context: Context,
    private val crossover: IndicatorData2,
    private val crossunder: IndicatorData2,
    private val misaRex: Config.MisaRex
) {
    fun createAnnotation(): HorizontalLineAnnotation {
        val horizontalLineAnnotation = HorizontalLineAnnotation(context)
        // Each call returns a new line pinned at y = 0, drawn in the palette colour at half alpha.
        horizontalLineAnnotation.y1 = 0.0
        val context = horizontalLineAnnotation.context
        horizontalLineAnnotation.stroke = createSolidPenStyle(
            getColor(context, R.color.paletteMain50).withAlphaFactor(0.5F)
        )
        return horizontalLineAnnotation
    }

    fun createSignalMarker(): ScalpProLabelAnnotation? {
        // Returns null when both series have no points. On equal timestamps maxByOrNull keeps the
        // first entry, so CALL wins the tie.
        return buildStrongestSignal()
            ?.let { ScalpProLabelAnnotation(context, it) }
    }

    // Picks whichever of the crossover / crossunder series has the most recent point.
    private fun buildStrongestSignal(): ScalpProLabel? = listOf(
        lastTimeWithTrend(crossover.series.xValues, Trend.CALL),
        lastTimeWithTrend(crossunder.series.xValues, Trend.PUT)
    )
        .filterNotNull()
        .maxByOrNull { (time) -> time }
        ?.let { (time, direction) ->
            ScalpProLabel(
                rate = when (direction) {
                    Trend.CALL -> crossover.series.yValues.last()
                    Trend.PUT -> crossunder.series.yValues.last()
                }.toDouble(),
                createdAt = time,
                trend = direction,
                label = labelFormatter.getLabel(misaRex, direction)
            )
        }

    /**
     * An empty series yields null, so filterNotNull drops that direction.
     */
    private fun lastTimeWithTrend(xValues: ISciList<Date>, trend: Trend): Pair<Date, Trend>? {
        return xValues.lastOrNull()?.let { it to trend }
    }

    /**
     * This runs during construction, before any method call, even though it is declared after
     * buildStrongestSignal.
     */
    private val labelFormatter = TradingButtonLabels(context)

    companion object
}
