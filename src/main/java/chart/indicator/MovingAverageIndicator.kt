/*
 * Draws one moving-average line on a chart, computing it from the candles it is given. Settings
 * fill private fields, and createIndicatorData builds an IndicatorData2 calculator from them.
 * Assigning indicatorData also hands its data series to lineSeries. applySettings and setTimeFrame
 * only store new values. A rebuilt calculator uses them only after clear(), so callers should call
 * clear() after either one and then append candles again.
 */
package chart.indicator

import app.chart.helpers.createSolidPenStyleDp
import app.chart.indicators2.ChartSeries
import app.chart.indicators2.SimpleIndicatorChartConfig
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import com.ixvevio.drawing.utility.ColorUtil
import indicator.IndicatorData2
import beldeTec.IndicatorSettings
import beldeTec.MovingAverageSettings

internal class MovingAverageIndicator(
	private val indicatorId: Int,
	indicatorSettings: MovingAverageSettings,
	private var timeFrame: CandleTimeFrame
) : ChartSeries {
	/**
	 * Computed from movingAverageType on first read and then kept, so a later applySettings does
	 * not change it.
	 */
	override val name: String by lazy(::getAnalyticsName)
	private val lineSeries = FastLineRenderableSeries()

	override val ohlcSource = SimpleIndicatorChartConfig(listOf(lineSeries))

	private var priceSource: PriceSource = indicatorSettings.ohlcCalculationPrice
	private var movingAverageType = indicatorSettings.type

	private var shift = indicatorSettings.offset
	private var period = indicatorSettings.period

	/**
	 * Kotlin's property initializer bypasses the custom setter, so lineSeries gets a data series
	 * only on the first clear().
	 */
	private var indicatorData: IndicatorData2 = createIndicatorData()
		set(value) {
			field = value
			lineSeries.dataSeries = value.dataSeries
		}

	init {
		applyStrokeColor(indicatorSettings.color)
	}

	private fun createIndicatorData(): IndicatorData2 =
		IndicatorData2(
			indicator = movingAverageType.createMovingAverage(period),
			timeFrame = timeFrame,
			priceSource = priceSource,
			shift = shift
		)

	override fun clear() {
		indicatorData = createIndicatorData()
	}

	override fun applySettings(indicatorSettings: IndicatorSettings) {
		// Throws ClassCastException if given settings of any other type.
		val movingAverageSettings = indicatorSettings as MovingAverageSettings
		priceSource = movingAverageSettings.ohlcCalculationPrice
		movingAverageType = movingAverageSettings.type
		period = movingAverageSettings.period
		shift = movingAverageSettings.offset

		// The colour changes at once, unlike the other settings.
		applyStrokeColor(movingAverageSettings.color)
	}

	private fun getAnalyticsName(): String {
		return when (movingAverageType) {
			MovingAverageType.SMA -> "moving_average"
			MovingAverageType.EMA -> "ema"
			MovingAverageType.WMA -> "wma"
			MovingAverageType.VIDYA -> "vidya"
			MovingAverageType.WWMA -> "wwma"
			MovingAverageType.TMA -> "tma"
			MovingAverageType.HMA -> "hma"
			MovingAverageType.DEMA -> "dema"
			MovingAverageType.TEMA -> "tema"
			MovingAverageType.SMMA -> "smma"
		}
	}

	override fun appendOhlcs(ohlcs: List<OhlcQuote>) {
		indicatorData.appendOhlcs(ohlcs)
	}

	private fun applyStrokeColor(color: Int) {
		// Sets the line to 60% opacity over the chosen colour.
		val colorWithAlpha = ColorUtil.argb(color, 0.6f)
		lineSeries.strokeStyle = createSolidPenStyleDp(colorWithAlpha)
	}

	override val id: Int get() = indicatorId
	override fun setTimeFrame(timeFrame: CandleTimeFrame) {
		this.timeFrame = timeFrame
	}

	companion object
}
