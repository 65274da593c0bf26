/*
 * Draws Bollinger Bands as three chart line series: an upper band, a moving-average middle line
 * and a lower band. Each line has its own IndicatorData2, built from the stored period, deviation
 * count, average type, price source and time frame. The set…Data methods store that data and point
 * the matching series at its dataSeries. applySettings and setTimeFrame only update fields and
 * colours, so the band data pick up new values only when clear rebuilds them.
 */
package indicator.bollingerbands

import app.chart.helpers.createSolidPenStyle
import app.chart.indicators2.ChartSeries
import app.chart.indicators2.SimpleIndicatorChartConfig
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries
import app.indicator2.LowerBandIndicator
import app.indicator2.UpperBandIndicator
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import chart.indicator.PriceSource
import chart.indicator.createMovingAverage
import com.ixvevio.drawing.utility.ColorUtil
import indicator.IndicatorData2
import beldeTec.BollingerSettings
import beldeTec.IndicatorSettings

class BollingerBandsIndicator(
    override val id: Int,
    indicatorSettings: BollingerSettings,
    private var timeFrame: CandleTimeFrame
) : ChartSeries {

    override val name = "bollinger_bands"

    /**
     * Price source handed to every IndicatorData2 as the input price.
     */
    private var instrumentInfo: PriceSource =
        indicatorSettings.movingAverageSettings.ohlcCalculationPrice

    /**
     * Moving-average type, used both for the middle line and inside the band indicators.
     */
    private var priceType = indicatorSettings.movingAverageSettings.type

    private var period = indicatorSettings.movingAverageSettings.period

    private var standardDeviations = indicatorSettings.deviation

    private val upperBandSeries = FastLineRenderableSeries()

    private val middleBandSeries = FastLineRenderableSeries()

    private val lowerBandSeries = FastLineRenderableSeries()

    /**
     * The chart config lists the series in upper, middle, lower order.
     */
    override val ohlcSource = SimpleIndicatorChartConfig(
        listOf(
            upperBandSeries,
            middleBandSeries,
            lowerBandSeries
        )
    )

    /**
     * These initializers must stay below period, standardDeviations, priceType and instrumentInfo,
     * because property initializers run top to bottom. They do not assign any series' dataSeries;
     * only the set…Data methods do, and clear is what calls them.
     */
    private var upperBandData = createUpperBandData()

    private var middleBandData = createMiddleBandData()

    private var lowerBandData = createLowerBandData()

    /**
     * Runs after all property initializers, so the three series already exist when their colours
     * are set.
     */
    init {
        setUpperBandColor(indicatorSettings.upperLineColor)
        setMiddleBandColor(indicatorSettings.movingAverageSettings.color)
        setLowerBandColor(indicatorSettings.lowerLineColor)
    }

    private fun createLowerBandData(): IndicatorData2 {
        return IndicatorData2(
            LowerBandIndicator(period, standardDeviations, priceType), timeFrame, instrumentInfo
        )
    }

    private fun setLowerBandData(value: IndicatorData2) {
        lowerBandData = value
        lowerBandSeries.dataSeries = value.dataSeries
    }

    private fun createUpperBandData(): IndicatorData2 {
        return IndicatorData2(
            UpperBandIndicator(period, standardDeviations, priceType), timeFrame, instrumentInfo
        )
    }

    private fun setUpperBandData(value: IndicatorData2) {
        upperBandData = value
        upperBandSeries.dataSeries = value.dataSeries
    }

    private fun createMiddleBandData(): IndicatorData2 {
        return IndicatorData2(
            priceType.createMovingAverage(period),
            timeFrame,
            instrumentInfo
        )
    }

    private fun setMiddleBandData(value: IndicatorData2) {
        middleBandData = value
        middleBandSeries.dataSeries = value.dataSeries
    }

    private fun setUpperBandColor(color: Int) {
        // All three bands pass their colour and the same 0.6f factor to ColorUtil.argb.
        upperBandSeries.strokeStyle =
            createSolidPenStyle(ColorUtil.argb(color, 0.6f))
    }

    private fun setMiddleBandColor(color: Int) {
        middleBandSeries.strokeStyle =
            createSolidPenStyle(ColorUtil.argb(color, 0.6f))
    }

    private fun setLowerBandColor(color: Int) {
        lowerBandSeries.strokeStyle =
            createSolidPenStyle(ColorUtil.argb(color, 0.6f))
    }

    /**
     * Builds fresh data for middle, upper and lower from the current fields. Candles appended
     * earlier are not carried over.
     */
    override fun clear() {
        setMiddleBandData(createMiddleBandData())
        setUpperBandData(createUpperBandData())
        setLowerBandData(createLowerBandData())
    }

    override fun applySettings(indicatorSettings: IndicatorSettings) {
        // Throws ClassCastException for any other settings type; after it, the smart cast gives
        // access to Bollinger fields.
        indicatorSettings as BollingerSettings

        instrumentInfo = indicatorSettings.movingAverageSettings.ohlcCalculationPrice
        priceType = indicatorSettings.movingAverageSettings.type
        period = indicatorSettings.movingAverageSettings.period
        standardDeviations = indicatorSettings.deviation

        setUpperBandColor(indicatorSettings.upperLineColor)
        setMiddleBandColor(indicatorSettings.movingAverageSettings.color)
        setLowerBandColor(indicatorSettings.lowerLineColor)
    }

    /**
     * The same list goes to all three data objects, so the bands stay in step candle for candle.
     */
    override fun appendOhlcs(ohlcs: List<OhlcQuote>) {
        middleBandData.appendOhlcs(ohlcs)
        upperBandData.appendOhlcs(ohlcs)
        lowerBandData.appendOhlcs(ohlcs)
    }

    /**
     * Used by the create… methods, so it affects only data built by a later clear.
     */
    override fun setTimeFrame(timeFrame: CandleTimeFrame) {
        this.timeFrame = timeFrame
    }

    companion object
}
