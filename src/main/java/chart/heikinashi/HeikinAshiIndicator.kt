/*
 * Draws smoothed candles on a chart. Incoming quotes go into an OhlcIndicator built with a
 * CandlePriceSmoother, and the chart's candlestick series draws that indicator's series with up
 * and down colours taken from resources. The time frame is read only when a data source is built,
 * so a new one takes effect at the next clear, which swaps in a fresh data source and rebinds the
 * series.
 */
package chart.heikinashi

import android.content.Context
import app.chart.helpers.createSolidPenStyle
import app.chart.indicators2.ChartSeries
import app.chart.indicators2.SimpleIndicatorChartConfig
import app.contextutil.getColorCompat
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import app.pricing.CandlePriceSmoother
import com.ixvevio.charting.visuals.renderableSeries.FastCandlestickRenderableSeries
import com.ixvevio.drawing.common.SolidBrushStyle
import com.mimenex.trading.R
import indicator.OhlcIndicator
import beldeTec.IndicatorSettings

class HeikinAshiIndicator(
    override val id: Int,
    private var timeFrame: CandleTimeFrame,
    context: Context
) : ChartSeries {

    override val name: String = ""

    /**
     * Property initializers run in declaration order, so the constructor's time frame is already
     * set when this is built.
     */
    private var dataSource: OhlcIndicator = createDataSource()
    private val candlestickSeries = FastCandlestickRenderableSeries()

    init {
        val colorUp = context.getColorCompat(R.color.colorChartHeikinAshiUp)
        val colorDown = context.getColorCompat(R.color.colorChartHeikinAshiDown)

        candlestickSeries.fillUpBrushStyle = SolidBrushStyle(colorUp)
        candlestickSeries.strokeUpStyle = createSolidPenStyle(colorUp)
        candlestickSeries.fillDownBrushStyle = SolidBrushStyle(colorDown)
        candlestickSeries.strokeDownStyle = createSolidPenStyle(colorDown)
    }

    private val seriesCollection = SimpleIndicatorChartConfig(listOf(candlestickSeries))

    override val ohlcSource: SimpleIndicatorChartConfig
        get() = seriesCollection

    /**
     * Only stored: the current data source keeps the old time frame until clear() builds a new
     * one.
     */
    override fun setTimeFrame(timeFrame: CandleTimeFrame) {
        this.timeFrame = timeFrame
    }

    override fun onInit() {
        super.onInit()
    }

    override fun replaceOhlcs(ohlcSticks: List<OhlcQuote>?) {
        super.replaceOhlcs(ohlcSticks)
    }

    /**
     * Drops every appended candle by swapping in a newly built data source rather than emptying
     * the current one.
     */
    override fun clear() {
        replaceDataSource(createDataSource())
    }

    override fun applySettings(indicatorSettings: IndicatorSettings) {

    }

    override fun appendOhlcs(ohlcs: List<OhlcQuote>) {
        dataSource.addCandles(ohlcs)
    }

    private fun createDataSource(): OhlcIndicator {
        return OhlcIndicator(CandlePriceSmoother(), timeFrame, 0.0)
    }

    /**
     * Both steps are needed: appends go to the field, while the chart draws from
     * candlestickSeries.dataSeries, so skipping the rebind would leave the chart on the old
     * series.
     */
    private fun replaceDataSource(dataSource: OhlcIndicator) {
        this.dataSource = dataSource
        candlestickSeries.dataSeries = dataSource.series
    }

    companion object
}
