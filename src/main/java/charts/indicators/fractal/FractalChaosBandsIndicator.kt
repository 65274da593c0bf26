/*
 * Draws a fractal chaos band as one band series whose two lines come from high and low fractal
 * calculations over the configured period. Candles flow through appendOhlcs into an IndicatorData,
 * and the band renders that data's series. Settings restyle the band and store the period. clear()
 * rebuilds the data, which is how a new period or time frame takes effect.
 */
package charts.indicators.fractal

import algorithm.fractals.HighFractalIndicator
import algorithm.fractals.LowFractalIndicator
import android.graphics.Color
import androidx.annotation.ColorInt
import app.chart.helpers.createSolidPenStyle
import app.chart.indicators2.ChartSeries
import app.chart.indicators2.SimpleIndicatorChartConfig
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import com.ixvevio.charting.visuals.renderableSeries.FastBandRenderableSeries
import com.ixvevio.drawing.common.SolidBrushStyle
import com.ixvevio.drawing.utility.ColorUtil
import com.mimenex.trading.modules.trading.charts.indicators.settings.FractalChaosBandsSettings
import indicator.IndicatorData
import beldeTec.IndicatorSettings

class FractalChaosBandsIndicator(
    private val indicatorId: Int,
    indicatorSettings: FractalChaosBandsSettings,
    private var timeFrame: CandleTimeFrame
) : ChartSeries {

    override val id: Int
        get() = indicatorId

    override val name = "fractal_chaos_bands"

    override val ohlcSource: SimpleIndicatorChartConfig
        get() = seriesCollection

    private val bandSeries = FastBandRenderableSeries()
    private val seriesCollection = SimpleIndicatorChartConfig(listOf(bandSeries))
    private var period: Int = indicatorSettings.period
    /**
     * Declared after period so that createData reads the configured value. Each reassignment
     * rebinds the band to the new data's series.
     */
    private var data: IndicatorData = createData()
        set(value) {
            field = value

            bandSeries.dataSeries = value.series
        }

    init {
        applySettings(indicatorSettings)
    }

    override fun clear() {
        data = createData()
    }

    /**
     * The cast throws ClassCastException for any other settings type. Storing the period here
     * leaves the existing data untouched; the new value is used on the next clear().
     */
    override fun applySettings(indicatorSettings: IndicatorSettings) {
        indicatorSettings as FractalChaosBandsSettings

        period = indicatorSettings.period

        // The up color strokes the first band line and the down color strokes the second, both at
        // 0.6 alpha.
        bandSeries.setStrokeStyle(createSolidPenStyle(indicatorSettings.upColor.withLineAlpha()))
        bandSeries.setStrokeY1Style(createSolidPenStyle(indicatorSettings.downColor.withLineAlpha()))

        // Both fill brushes share one color: the channel color at 0.08 alpha, or fully transparent
        // when channel fill is off.
        val fillColor = channelFillColor(indicatorSettings.isChannelFill, indicatorSettings.channelColor)
        bandSeries.setFillBrushStyle(SolidBrushStyle(fillColor))
        bandSeries.setFillY1BrushStyle(SolidBrushStyle(fillColor))
    }

    override fun appendOhlcs(ohlcs: List<OhlcQuote>) {
        data.addCandles(ohlcs)
    }

    override fun setTimeFrame(timeFrame: CandleTimeFrame) {
        this.timeFrame = timeFrame
    }

    private fun createData(): IndicatorData =
        IndicatorData(
            HighFractalIndicator(period),
            LowFractalIndicator(period),
            timeFrame
        )

    @ColorInt
    private fun channelFillColor(isChannelFill: Boolean, @ColorInt channelColor: Int): Int =
        if (isChannelFill) {
            ColorUtil.argb(channelColor, 0.08f)
        } else {
            Color.TRANSPARENT
        }

    @ColorInt
    private fun @receiver:ColorInt Int.withLineAlpha(): Int = ColorUtil.argb(this, 0.6f)

    companion object
}
