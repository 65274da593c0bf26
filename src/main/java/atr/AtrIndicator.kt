/*
 * Draws an ATR line as a ChartSeries: settings give the period, colour and moving average type,
 * appended candles feed a PriceIndicator around the trading ATR calculation, and the line series
 * shows that indicator's data series.
 */
package atr

import app.chart.helpers.createSolidPenStyle
import app.chart.indicators2.AxisConfig
import app.chart.indicators2.ChartSeries
import app.chart.indicators2.TechnicalIndicatorChartConfig
import app.chart.legend.LegendMarkerItem
import app.chart.legend.LocalizedLabel
import beldeTec.AtrSettings
import beldeTec.IndicatorSettings
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import chart.indicator.MovingAverageType
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries
import com.mimenex.trading.R
import indicator.PriceIndicator
import kotlin.math.pow

class AtrIndicator(
    private val indicatorId: Int,
    indicatorSettings: AtrSettings,
    private var timeFrame: CandleTimeFrame,
) : ChartSeries {
    override val name = "atr"
    private val series = FastLineRenderableSeries()
    private var period: Int = indicatorSettings.period
    private var priceSource: MovingAverageType = indicatorSettings.movingAverageType

    /**
     * Runs before atrData's initializer below, which builds the calculation from period and
     * priceSource.
     */
    init {
        applySettings(indicatorSettings)
    }

    private var atrData = createAtrData()
        set(value) {
            // Each new PriceIndicator's series replaces the one the line draws.
            field = value
            series.dataSeries = field.series
        }

    private var strokeColor: Int
        get() = series.strokeStyle.color
        set(value) {
            series.strokeStyle = createSolidPenStyle(value)
        }

    private fun createAtrData(): PriceIndicator {
        val indicator = trading.atr.AtrIndicator(period, priceSource)

        return PriceIndicator(indicator, timeFrame)
    }

    override val ohlcSource
        get() = TechnicalIndicatorChartConfig(
            renderableSeriesList = listOf(series),
            legend = LocalizedLabel(
                R.string.atr,
                listOf(
                    LegendMarkerItem(
                        strokeColor,
                        period.toString(),
                    ),
                ),
            ),
            yAxisConfig = AxisConfig(
                EPSILON,
                "0",
                R.color.transparent,
                emptyList(),
            ),
        )

    override fun clear() {
        // Drops all appended candles by building a fresh calculation from the current period,
        // price source and time frame.
        atrData = createAtrData()
    }

    override fun applySettings(indicatorSettings: IndicatorSettings) {
        // Any other settings type throws ClassCastException; after this cast, the parameter is
        // treated as AtrSettings.
        indicatorSettings as AtrSettings
        // The new period and price source do not rebuild atrData here; they take effect at the
        // next clear().
        period = indicatorSettings.period
        strokeColor = indicatorSettings.color
        priceSource = indicatorSettings.movingAverageType
    }

    override fun appendOhlcs(ohlcs: List<OhlcQuote>) {
        atrData.addCandles(ohlcs)
    }

    override val id get() = indicatorId

    override fun setTimeFrame(timeFrame: CandleTimeFrame) {
        // Only stored here; the next createAtrData call picks it up.
        this.timeFrame = timeFrame
    }

    companion object {
        /**
         * 10^-10, i.e. 1e-10.
         */
        private val EPSILON = 10.0.pow(-10)
    }
}
