/*
 * Draws a stochastic oscillator as K and D lines on a 0 to 100 axis, with overbought and oversold
 * zone lines and axis labels. The constructor copies periods and flags from the settings and picks
 * the two PriceIndicator sources. It then builds the annotations and calls applySettings for
 * colours and levels. Candles flow through appendOhlcs into both sources, and clear() rebuilds the
 * sources from the current fields and binds them to the renderable lines. ohlcSource packages the
 * lines, annotations and axis for the chart.
 */
package app.chart.stochastic

import android.content.Context
import androidx.annotation.ColorInt
import app.chart.helpers.createSolidPenStyle
import app.chart.indicators2.AxisConfig
import app.chart.indicators2.ChartSeries
import app.chart.indicators2.TechnicalIndicatorChartConfig
import app.chart.indicators2.VisibleRange
import app.chart.legend.LegendMarkerItem
import app.chart.legend.LocalizedLabel
import app.contextutil.getColor
import app.contextutil.getDimension
import app.core2.TypefaceHolder
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import app.stochastic.StochasticFastK
import app.stochastic.StochasticSlowD
import app.stochastic.StochasticSlowK
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import com.ixvevio.charting.visuals.annotations.TextAnnotation
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries
import com.ixvevio.drawing.common.FontStyle
import com.mimenex.trading.R
import kotlinx.coroutines.flow.flowOf
import indicator.PriceIndicator
import beldeTec.IndicatorSettings
import beldeTec.StochasticSettings

internal class StochasticIndicator(
    private val indicatorId: Int,
    indicatorSettings: StochasticSettings,
    context: Context,
    private var timeFrame: CandleTimeFrame
) : ChartSeries {

    private val indicatorName = "stochastic"

    private val kLineSeries = FastLineRenderableSeries()
    private val dLineSeries = FastLineRenderableSeries()

    private var kPeriod = indicatorSettings.period
    private var dPeriod = indicatorSettings.periodSmooth
    private var smoothing = indicatorSettings.periodD
    private var useSimpleAverage = indicatorSettings.isSmooth
    private var movingAverageType = indicatorSettings.movingAverageType
    /**
     * Kept as [overbought, oversold], so settings 80 and 20 give [80.0, 20.0]. ohlcSource passes
     * this list to the axis config.
     */
    private var levels: List<Double> = buildLevels(indicatorSettings)

    /**
     * Built from the fields above, which are initialised first because of declaration order. This
     * assignment does not attach the series to kLineSeries; only setKData does that.
     */
    private var kData: PriceIndicator = selectDSeries()

    private var dData: PriceIndicator = selectKSeries()

    private val KLevelLabel: TextAnnotation
    private val DLevelLabel: TextAnnotation
    private val KLevelLine: HorizontalLineAnnotation
    private val DLevelLine: HorizontalLineAnnotation

    companion object

    // Source for the D line: slow %D when smoothed, otherwise slow %K.
    private fun selectKSeries(): PriceIndicator {
        return if (useSimpleAverage) {
            createKData()
        } else {
            createDData()
        }
    }


    private fun setKLineColor(@ColorInt color: Int) {
        kLineSeries.strokeStyle = createSolidPenStyle(color)
    }

    private fun setKData(kIndicator: PriceIndicator) {
        kData = kIndicator
        kLineSeries.dataSeries = kData.series
    }

    private fun createKData(): PriceIndicator {
        return PriceIndicator(StochasticSlowD(kPeriod, dPeriod, smoothing, movingAverageType), timeFrame)
    }

    private fun createDData(): PriceIndicator {
        return PriceIndicator(StochasticSlowK(kPeriod, dPeriod, movingAverageType), timeFrame)
    }

    private fun setDData(dIndicator: PriceIndicator) {
        dData = dIndicator
        dLineSeries.dataSeries = dData.series
    }

    /**
     * The label keeps its fixed relative position while the line moves to the value. With oversold
     * 20, the label reads "20" and the line sits at 20.
     */
    private fun setDLevelValue(value: Int) {
        DLevelLabel.text = value.toString()
        DLevelLine.y1 = value
    }

    private fun setDLineColor(@ColorInt color: Int) {
        dLineSeries.strokeStyle = createSolidPenStyle(color)
    }

    private fun buildLevels(settings: StochasticSettings): List<Double> {
        return listOf(
                settings.overbought.toDouble(),
                settings.oversold.toDouble())
    }

    private fun setZonesVisible(isVisible: Boolean) {
        KLevelLine.setIsHidden(!isVisible)
        DLevelLine.setIsHidden(!isVisible)
    }

    init {
        val fontStyle = FontStyle(
                TypefaceHolder.sansSerifMedium,
                context.getDimension(R.dimen.text_size_axis),
                getColor(context, R.color.textInactive),
                true
        )
        val annotationFactory = AnnotationFactory(context)
        // Both labels sit at fixed fractions, 0.3 and 0.7, of the axis height rather than at the
        // level values.
        KLevelLabel = annotationFactory.createAxisLabel(fontStyle, 0.3)
        DLevelLabel = annotationFactory.createAxisLabel(fontStyle, 0.7)
        KLevelLine = annotationFactory.createZoneLine()
        DLevelLine = annotationFactory.createZoneLine()
        // Called last because it writes to the labels and lines assigned just above.
        applySettings(indicatorSettings)
    }

    // Source for the K line: slow %K when smoothed, otherwise fast %K.
    private fun selectDSeries(): PriceIndicator {
        return if (useSimpleAverage) {
            createDData()
        } else {
            createDSeries()
        }
    }

    private fun setKLevelValue(value: Int) {
        KLevelLabel.text = value.toString()
        KLevelLine.y1 = value
    }

    private fun createDSeries(): PriceIndicator {
        return PriceIndicator(StochasticFastK(kPeriod), timeFrame)
    }


    /**
     * Rebuilt on every read from the current levels, so the axis picks up a later applySettings
     * the next time this is read. The legend shows only kPeriod.
     */
    override val ohlcSource: TechnicalIndicatorChartConfig get() {
        val axisConfig = AxisConfig(
                1.0,
                "0",
                R.color.transparent,
                levels,
                VisibleRange(0.0, 100.0)
        )
        return TechnicalIndicatorChartConfig(
                legend = LocalizedLabel(
                        R.string.stochastic,
                        listOf(LegendMarkerItem(null, kPeriod.toString()))
                ),
                yAxisConfig = axisConfig,
                annotationsFlow = flowOf(listOf(KLevelLabel, DLevelLabel, KLevelLine, DLevelLine)),
                renderableSeriesList = listOf(dLineSeries, kLineSeries)
        )
    }

    override val name: String get() {
        return indicatorName
    }

    /**
     * Rebuilds both sources from the current periods, smoothing flag, average type and timeFrame,
     * then rebinds the line series. No candles are passed to the new sources here, so data must be
     * appended again.
     */
    override fun clear() {
        setKData(selectDSeries())
        setDData(selectKSeries())
    }

    /**
     * Updates the fields and visuals but not kData or dData, so new periods, smoothing or average
     * type reach the lines only after clear(). Any settings type other than StochasticSettings
     * makes the cast throw.
     */
    override fun applySettings(indicatorSettings: IndicatorSettings) {
        with(indicatorSettings as StochasticSettings) {
            kPeriod = period
            dPeriod = periodSmooth
            smoothing = periodD
            useSimpleAverage = isSmooth

            setKLineColor(fastColor)
            setDLineColor(slowColor)
            // Qualified because, inside with, the bare name resolves to the settings' own
            // property.
            this@StochasticIndicator.movingAverageType = movingAverageType
            setKLevelValue(overbought)
            setDLevelValue(oversold)
            levels = buildLevels(this)
            setZonesVisible(showZones)
        }
    }

    override fun appendOhlcs(ohlcs: List<OhlcQuote>) {
        // Both sources receive every batch in the same order.
        kData.addCandles(ohlcs)
        dData.addCandles(ohlcs)
    }

    override val id: Int get() {
        return indicatorId
    }

    override fun setTimeFrame(timeFrame: CandleTimeFrame) {
        // Only stored here; the existing sources keep their old frame until clear() builds new
        // ones.
        this.timeFrame = timeFrame
    }

}
