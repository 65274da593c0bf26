/*
 * Builds the MACD chart pane from two line series, each fed by its own IndicatorData2. The
 * settings field is read by the factory methods and by ohlcSource. clear() rebuilds both data
 * objects from the current settings and time frame and binds their series to the lines.
 * appendOhlcs then feeds the same candles to both.
 */
package macd

import android.content.Context
import app.chart.helpers.createSolidPenStyle
import app.chart.indicators2.AxisConfig
import app.chart.indicators2.ChartSeries
import app.chart.indicators2.TechnicalIndicatorChartConfig
import app.chart.legend.LegendMarkerItem
import app.chart.legend.LocalizedLabel
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import beldeTec.IndicatorSettings
import beldeTec.MacdSettings
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries
import com.mimenex.trading.R
import indicator.IndicatorData2
import indicator.macd2.MacdLine
import indicator.macd2.MacdSignal
import kotlin.math.pow

/**
 * MACD pane: the MACD line (fast minus slow EMA of the chosen candle price, indicator.macd2.MacdLine) and its
 * signal line (an EMA of the MACD line over signalPeriod, indicator.macd2.MacdSignal).
 */
class MacdIndicator(
    override val id: Int,
    settings: MacdSettings,
    @Suppress("UNUSED_PARAMETER") context: Context,
    private var timeFrame: CandleTimeFrame,
) : ChartSeries {
    override val name = "macd"

    private val macdSeries = FastLineRenderableSeries()
    private val signalSeries = FastLineRenderableSeries()
    /**
     * This field must be declared before macdData and signalData, because their initializers call
     * the factory methods that read it.
     */
    private var settings: MacdSettings = settings
    private var macdData = createMacdData()
    private var signalData = createSignalData()

    init {
        applySettings(settings)
    }

    private fun createMacdData() = IndicatorData2(
        MacdLine(settings.fastPeriod, settings.slowPeriod),
        timeFrame,
        settings.ohlcCalculationPrice,
    )

    private fun createSignalData() = IndicatorData2(
        MacdSignal(settings.fastPeriod, settings.slowPeriod, settings.signalPeriod),
        timeFrame,
        settings.ohlcCalculationPrice,
    )

    /** Built on each read, so the legend shows the current periods and colours. */
    override val ohlcSource: TechnicalIndicatorChartConfig
        get() = TechnicalIndicatorChartConfig(
            renderableSeriesList = listOf(macdSeries, signalSeries),
            legend = LocalizedLabel(
                R.string.macd,
                listOf(
                    LegendMarkerItem(settings.macdColor, "${settings.fastPeriod}, ${settings.slowPeriod}"),
                    LegendMarkerItem(settings.signalColor, settings.signalPeriod.toString()),
                ),
            ),
            yAxisConfig = AxisConfig(minimalZoomConstrain = EPSILON, textFormatting = "0.00000", ticks = listOf(0.0)),
        )

    /** Colours apply at once; periods, price and average type from the next clear(). */
    override fun applySettings(indicatorSettings: IndicatorSettings) {
        // Throws ClassCastException when given another indicator's settings.
        settings = indicatorSettings as MacdSettings
        macdSeries.strokeStyle = createSolidPenStyle(settings.macdColor)
        signalSeries.strokeStyle = createSolidPenStyle(settings.signalColor)
    }

    /**
     * The line series receive their data series only here, so candles appended before the first
     * clear() are not shown on them. The fresh data objects also drop all earlier values.
     */
    override fun clear() {
        macdData = createMacdData()
        signalData = createSignalData()
        macdSeries.dataSeries = macdData.dataSeries
        signalSeries.dataSeries = signalData.dataSeries
    }

    override fun appendOhlcs(ohlcs: List<OhlcQuote>) {
        macdData.appendOhlcs(ohlcs)
        signalData.appendOhlcs(ohlcs)
    }

    /**
     * The new time frame is only stored; the existing data objects keep the old one until the next
     * clear() rebuilds them.
     */
    override fun setTimeFrame(timeFrame: CandleTimeFrame) {
        this.timeFrame = timeFrame
    }

    companion object {
        /**
         * 10 to the power -10, used as the y axis's minimal zoom constraint.
         */
        private val EPSILON = 10.0.pow(-10)
    }
}
