/*
 * Drives a momentum line on a chart. Incoming candles go to a PriceIndicator that wraps
 * PriceChangeIndicator with the current period and time frame, and the line series draws that
 * calculator's data series. Settings change the period and the line color, but the calculator is
 * rebuilt only on clear, so a new period or time frame reaches the line only after clear.
 * ohlcSource reports the line, a legend showing its color and period, and the y-axis setup.
 */
package app.chart.momentum

import app.chart.helpers.createSolidPenStyle
import app.chart.indicators2.AxisConfig
import app.chart.indicators2.ChartSeries
import app.chart.indicators2.TechnicalIndicatorChartConfig
import app.chart.legend.LegendMarkerItem
import app.chart.legend.LocalizedLabel
import beldeTec.IndicatorSettings
import beldeTec.MomentumSettings
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries
import com.mimenex.trading.R
import indicator.PriceIndicator
import indicators.momentum.PriceChangeIndicator
import kotlin.math.pow

class MomentumIndicator(
    override val id: Int,
    momentumSettings: MomentumSettings,
    private var timeFrame: CandleTimeFrame
) : ChartSeries {
    override val name = "momentum"

    /**
     * The legend shows this value at once, but the running calculator keeps the period it was
     * created with.
     */
    private var period: Int

    private val lineSeries = FastLineRenderableSeries()
    private var calculator: PriceIndicator

    init {
        period = momentumSettings.period
        // Period must be set before createCalculator below, because the calculator reads it. This
        // call also sets the initial line color.
        applySettings(momentumSettings)

        calculator = createCalculator()
        lineSeries.dataSeries = calculator.series
    }

    private fun setLineColor(color: Int) {
        lineSeries.strokeStyle = createSolidPenStyle(color)
    }

    /**
     * The data series must be rebound together with the calculator, or the line keeps drawing the
     * old calculator's points.
     */
    private fun setCalculator(value: PriceIndicator) {
        calculator = value
        lineSeries.dataSeries = value.series
    }

    private fun createCalculator(): PriceIndicator {
        return PriceIndicator(algorithm = PriceChangeIndicator(period), timeFrame = timeFrame)
    }

    /**
     * Read back from the stroke style, so the legend marker matches the last color applied.
     */
    private val lineColor: Int
        get() = lineSeries.strokeStyle.color

    override fun clear() {
        setCalculator(value = createCalculator())
    }

    override fun applySettings(indicatorSettings: IndicatorSettings) {
        // A settings object of any other type makes this cast throw ClassCastException.
        val momentumSettings = indicatorSettings as MomentumSettings
        period = momentumSettings.period
        val color = momentumSettings.color
        setLineColor(color = color)
    }

    override val ohlcSource: TechnicalIndicatorChartConfig
        get() = TechnicalIndicatorChartConfig(
            renderableSeriesList = listOf(lineSeries),
            legend = LocalizedLabel(
                text = R.string.momentum,
                markers = listOf(
                    LegendMarkerItem(
                        color = lineColor,
                        label = period.toString()
                    )
                )
            ),
            yAxisConfig = AxisConfig(
                minimalZoomConstrain = EPSILON,
                textFormatting = "0",
                textColor = R.color.transparent,
                ticks = emptyList()
            )
        )

    override fun appendOhlcs(ohlcs: List<OhlcQuote>) {
        calculator.addCandles(ohlcs)
    }

    /**
     * Only stores the value. The current calculator keeps its old time frame until clear builds a
     * new one.
     */
    override fun setTimeFrame(timeFrame: CandleTimeFrame) {
        this.timeFrame = timeFrame
    }

    companion object {
        /**
         * Equals 1e-10 and is used as the y axis's minimal zoom constraint.
         */
        private val EPSILON = 10.0.pow(-10)
    }
}
