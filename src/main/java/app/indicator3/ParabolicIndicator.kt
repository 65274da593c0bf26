/*
 * Plots a Parabolic SAR as square point markers on a chart line series, computing values through a
 * PriceIndicator that wraps ParabolicSar. The seriesData setter points the renderable series at
 * each new PriceIndicator's data, so clear() both restarts the calculation and swaps the plotted
 * data. applySettings changes the marker colour at once, but its acceleration values reach the
 * calculation only on the next clear(). appendOhlcs rescales the markers from the visible range
 * before adding candles.
 */
package app.indicator3

import algorithm.Indicators.ParabolicSar
import android.content.Context
import android.graphics.Color
import app.chart.helpers.createSolidPenStyle
import app.chart.helpers.createSolidPenStyleDp
import app.chart.indicators2.ChartSeries
import app.chart.indicators2.SimpleIndicatorChartConfig
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import com.ixvevio.charting.visuals.pointmarkers.SquarePointMarker
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries
import com.ixvevio.data.model.DateRange
import indicator.PriceIndicator
import beldeTec.IndicatorSettings
import beldeTec.ParabolicSarSettings
import kotlin.math.min

class ParabolicIndicator(
	override val id: Int,
	indicatorSettings: ParabolicSarSettings,
	private val context: Context,
	private var timeFrame: CandleTimeFrame
) : ChartSeries {
	override val name = "parabolic"
	override val ohlcSource
		get() = seriesCollection
	private val series = FastLineRenderableSeries()
	private val seriesCollection = SimpleIndicatorChartConfig(listOf(series))

	/**
	 * Sizes are device pixels: 6 dp wide and 1 dp tall; markerWidth is also the upper bound that
	 * updateMarkerWidth never exceeds.
	 */
	private val markerWidth =
		6 * context.resources.displayMetrics.density
	private val markerHeight =
		1 * context.resources.displayMetrics.density
	private var accelerationStep = indicatorSettings.maxAf
	private var maxAcceleration = indicatorSettings.minAf
	/**
	 * Declared after the acceleration fields and timeFrame because createSeriesData reads them
	 * while the object is being built, so this property order matters.
	 */
	private var seriesData = createSeriesData()
		set(value) {
			field = value
			series.dataSeries = value.series
		}

	init {
		series.strokeStyle = createSolidPenStyle(Color.BLACK, thicknessPx = 0.01f)
		series.pointMarker = SquarePointMarker()
		series.pointMarker.height = markerHeight.toInt()
		series.pointMarker.width = markerWidth.toInt()
		setMarkerColor(indicatorSettings.color)
	}

	// Narrows the point markers as more bars fit into the visible range
	private fun updateMarkerWidth() {
		series.xAxis?.let {
			// The cast throws if the x axis range is not a DateRange; with no x axis attached, the
			// width stays unchanged.
			val range = it.visibleRange as DateRange
			val rangeMs = range.diff.time
			// Example: if rangeMs / toMillis() gives 120, bars is 2 and the width halves; below 60
			// bars is under 1, so min keeps markerWidth.
			val bars = rangeMs / timeFrame.toMillis() / 60f
			val w = min(markerWidth / bars, markerWidth).toInt()
			if (series.pointMarker.width != w) {
				series.pointMarker.width = w
			}
		}
	}

	override fun clear() {
		seriesData = createSeriesData()
	}

	/** Like the settings, the new time frame reaches the calculation only when clear() builds a fresh PriceIndicator. */
	override fun setTimeFrame(timeFrame: CandleTimeFrame) {
		this.timeFrame = timeFrame
	}

	override fun applySettings(indicatorSettings: IndicatorSettings) {
		(indicatorSettings as ParabolicSarSettings).apply {
			maxAcceleration = minAf
			accelerationStep = maxAf
			setMarkerColor(indicatorSettings.color)
		}
	}

	override fun appendOhlcs(candles: List<OhlcQuote>) {
		updateMarkerWidth()
		seriesData.addCandles(candles)
	}

	private fun createSeriesData() = PriceIndicator(
		ParabolicSar(maxAcceleration.toDouble(), accelerationStep.toDouble()),
		timeFrame,
		-1.0
	)

	private fun setMarkerColor(
		color: Int
	) {
		series.pointMarker.strokeStyle = createSolidPenStyleDp(color)
	}

	companion object
}
