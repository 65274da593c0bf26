/*
 * Builds an alligator chart series from three moving-average lines (jaw, teeth, lips). Each line
 * is set up from its own part of AlligatorSettings on a shared time frame. Data, time-frame,
 * settings and clear calls go to all three lines in that order. The chart config exposes the first
 * renderable series of each line, in the same order.
 */
package indicators4

import app.chart.indicators2.ChartSeries
import app.chart.indicators2.SimpleIndicatorChartConfig
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import chart.indicator.MovingAverageIndicator
import com.ixvevio.charting.visuals.renderableSeries.BaseRenderableSeries
import beldeTec.AlligatorSettings
import beldeTec.IndicatorSettings

class AlligatorIndicator(override val id: Int, timeFrame: CandleTimeFrame, indicatorSettings: AlligatorSettings) :
    ChartSeries {
    override val name: String = "alligator"
    private val jawLine = MovingAverageIndicator(id, indicatorSettings.jawsSettings, timeFrame)
    private val teethLine = MovingAverageIndicator(id, indicatorSettings.teethSettings, timeFrame)
    private val lipsLine = MovingAverageIndicator(id, indicatorSettings.lipsSettings, timeFrame)
    /**
     * first() throws if a line exposes no renderable series, so construction needs each line to
     * have at least one.
     */
    private val renderableSeries: List<BaseRenderableSeries> =
        listOf(
            jawLine.ohlcSource.renderableSeriesList.first(),
            teethLine.ohlcSource.renderableSeriesList.first(),
            lipsLine.ohlcSource.renderableSeriesList.first()
        )
    private val lines = listOf(jawLine, teethLine, lipsLine)
    private val seriesCollection = SimpleIndicatorChartConfig(renderableSeries)

    override fun onInit() {
        super.onInit()
    }

    override val ohlcSource: SimpleIndicatorChartConfig
        get() = seriesCollection

    override fun clear() {
        for (line in lines) {
            line.clear()
        }

        // After each line has cleared, this also empties the data series the chart draws from.
        for (ser in renderableSeries) {
            ser.dataSeries.clear()
        }
    }

    override fun applySettings(indicatorSettings: IndicatorSettings) {
        // Throws ClassCastException for any other settings type; after this line the parameter is
        // smart-cast.
        indicatorSettings as AlligatorSettings
        jawLine.applySettings(indicatorSettings.jawsSettings)
        teethLine.applySettings(indicatorSettings.teethSettings)
        lipsLine.applySettings(indicatorSettings.lipsSettings)
    }

    override fun appendOhlcs(ohlcs: List<OhlcQuote>) {
        for (line in lines) {
            line.appendOhlcs(ohlcs)
        }
    }

    override fun setTimeFrame(timeFrame: CandleTimeFrame) {
        for (line in lines) {
            line.setTimeFrame(timeFrame)
        }
    }

    /**
     * A null list is passed unchanged to every line.
     */
    override fun replaceOhlcs(ohlcs: List<OhlcQuote>?) {
        for (line in lines) {
            line.replaceOhlcs(ohlcs)
        }
    }

    companion object AlligatorIndicatorDefaults
}
