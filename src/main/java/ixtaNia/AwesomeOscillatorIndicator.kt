/*
 * Wires the oscillator calculation into a chart as a column series coloured by
 * AwesomeColorPalette. appendOhlcs sends candles to a PriceIndicator. clear builds a new
 * PriceIndicator from the current periods and time frame and gives its series to the column
 * series. applySettings and setTimeFrame only store values, so new periods or a new time frame
 * reach the calculation at the next clear.
 */
package ixtaNia

import app.chart.indicators2.AxisConfig
import app.chart.indicators2.IndicatorChartConfig
import app.chart.indicators2.ChartSeries
import app.chart.indicators2.TechnicalIndicatorChartConfig
import app.chart.legend.LegendMarkerItem
import app.chart.legend.LocalizedLabel
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import com.ixvevio.charting.visuals.renderableSeries.FastColumnRenderableSeries
import com.ixvevio.drawing.utility.ColorUtil
import com.mimenex.trading.R
import indicator.PriceIndicator
import beldeTec.AwesomeSettings
import beldeTec.IndicatorSettings
import kotlin.math.pow

class AwesomeOscillatorIndicator(
    override val id: Int,
    indicatorSettings: AwesomeSettings,
    private var timeFrame: CandleTimeFrame
) : ChartSeries {
    override val name = "awesome"
    private val columnSeries = FastColumnRenderableSeries()
    private var fastPeriod: Int = indicatorSettings.fastPeriod
    private var slowPeriod: Int = indicatorSettings.slowPeriod
    private val palette = AwesomeColorPalette(
        applyAlpha(indicatorSettings.positiveBarColor),
        applyAlpha(indicatorSettings.negativeBarColor),
        applyAlpha(indicatorSettings.transitionBarColor)
    )
    /**
     * Must come after fastPeriod, slowPeriod and palette, because initializers run in order and
     * createDataSeries reads the periods.
     */
    private var dataSeries = createDataSeries()

    init {
        columnSeries.paletteProvider = palette
        columnSeries.dataPointWidth = 0.8
        applySettings(indicatorSettings)
    }

    /**
     * Every bar colour goes through ColorUtil.argb with 0.6f, both at construction and in
     * applySettings.
     */
    private fun applyAlpha(color: Int) = ColorUtil.argb(color, 0.6f)

    private fun createDataSeries() = PriceIndicator(AwesomeOscillatorCalculator(fastPeriod, slowPeriod), timeFrame)

    private fun setDataSeries(value: PriceIndicator) {
        dataSeries = value
        columnSeries.setDataSeries(value.series)
    }

    override val ohlcSource: IndicatorChartConfig
        get() {
            // With a fast period of 5 and a slow period of 34, the legend text is "5, 34".
            val name = listOf(LegendMarkerItem(null, "$fastPeriod, $slowPeriod"))
            // The y axis gets one tick at zero, whole-number labels and a minimal zoom of EPSILON
            // (1e-10).
            return TechnicalIndicatorChartConfig(
                renderableSeriesList = listOf(columnSeries),
                legend = LocalizedLabel(R.string.awesome_oscillator_short, name),
                yAxisConfig = AxisConfig(
                    minimalZoomConstrain = EPSILON,
                    textFormatting = "0",
                    ticks = listOf(0.0)
                )
            )
        }

    override fun clear() {
        setDataSeries(createDataSeries())
    }

    override fun applySettings(indicatorSettings: IndicatorSettings) {
        // A settings object of any other type makes the cast throw ClassCastException. The
        // transition colour keeps its value from construction.
        with(indicatorSettings as AwesomeSettings) {
            this@AwesomeOscillatorIndicator.fastPeriod = this.fastPeriod
            this@AwesomeOscillatorIndicator.slowPeriod = this.slowPeriod
            palette.setColors(
                applyAlpha(this.positiveBarColor),
                applyAlpha(this.negativeBarColor)
            )
        }
    }

    override fun appendOhlcs(ohlcs: List<OhlcQuote>) {
        dataSeries.addCandles(ohlcs)
    }

    override fun setTimeFrame(timeFrame: CandleTimeFrame) {
        this.timeFrame = timeFrame
    }

    companion object {
        private val EPSILON = 10.0.pow(-10)
    }
}
