/*
 * Draws a relative strength index line in its own pane, with overbought and oversold zones, a mid
 * line and two Y-axis labels. The init block builds the six annotations through
 * RsiAnnotationFactory, then calls applySettings, which stores the calculation inputs and moves
 * every annotation edge to the configured levels. appendOhlcs feeds candles to IndicatorData2,
 * then reopens a zone based on the last RSI value. ohlcSource packages the series, the
 * annotations, the legend and a fixed 0 to 100 Y axis for the chart. clear rebuilds the data from
 * the current inputs and time frame.
 */
package app.chart.indicators3

import algorithm.Indicators.RelativeStrengthIndex
import android.content.Context
import app.chart.helpers.createSolidPenStyle
import app.chart.indicators2.AxisConfig
import app.chart.indicators2.ChartSeries
import app.chart.indicators2.TechnicalIndicatorChartConfig
import app.chart.indicators2.VisibleRange
import app.chart.legend.LegendMarkerItem
import app.chart.legend.LocalizedLabel
import app.contextutil.getColorCompat
import app.contextutil.getDimension
import app.core2.TypefaceHolder
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import com.ixvevio.charting.visuals.annotations.AnnotationBase
import com.ixvevio.charting.visuals.annotations.BoxAnnotation
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import com.ixvevio.charting.visuals.annotations.TextAnnotation
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries
import com.ixvevio.drawing.common.FontStyle
import com.mimenex.trading.R
import kotlinx.coroutines.flow.flowOf
import indicator.IndicatorData2
import beldeTec.IndicatorSettings
import beldeTec.RsiSettings

class RsiIndicator(
    override val id: Int,
    indicatorSettings: RsiSettings,
    context: Context,
    timeFrame: CandleTimeFrame,
) : ChartSeries {
    companion object

    private var currentTimeFrame = timeFrame

    override val name = "rsi"

    /**
     * Read live from the stroke, so the legend marker follows the color that setSeriesColor last
     * set.
     */
    private val seriesColor: Int get() = rsiSeries.strokeStyle.color

    private val rsiSeries = FastLineRenderableSeries()
    private var period = indicatorSettings.period
    private var isAdaptive = indicatorSettings.showZones
    private var settings = indicatorSettings.ohlcCalculationPrice
    private var seriesSource = indicatorSettings.movingAverageType
    private var overboughtLevel = indicatorSettings.overbought
    private var oversoldLevel = indicatorSettings.oversold

    // Shifts the zone edge by 20 once the value is past the level and zones are shown
    private fun adjustOversold(rsiValue: Double): Int {
        return if (rsiValue < oversoldLevel && isAdaptive) oversoldLevel - 20 else oversoldLevel
    }

    /**
     * With overbought 70, zones shown and a last value of 75, this returns 90. At 65, or with
     * zones off, it stays 70.
     */
    private fun adjustOverbought(rsiValue: Double): Int {
        return if (rsiValue > overboughtLevel && isAdaptive) overboughtLevel + 20 else overboughtLevel
    }

    /**
     * Declared after rsiSeries and the settings fields because Kotlin runs initializers in text
     * order, and createIndicatorData reads period, seriesSource, settings and currentTimeFrame.
     */
    private var indicatorData: IndicatorData2 = createIndicatorData().also { rsiSeries.dataSeries = it.dataSeries }

    private fun setIndicatorData(value: IndicatorData2) {
        indicatorData = value
        rsiSeries.dataSeries = value.dataSeries
    }

    private fun setSeriesColor(color: Int) {
        rsiSeries.strokeStyle = createSolidPenStyle(color)
    }

    /**
     * Sets both overbought box edges to the level, leaving the box at zero height until
     * updateFromLastValue moves y1. The middle box's top edge follows the same value.
     */
    private fun setOverboughtLevel(value: Int) {
        overboughtLevel = value
        overboughtLabel.text = value.toString()
        middleBox.y1 = value
        overboughtBox.y1 = value
        overboughtBox.y2 = value
    }

    /** Middle line between the overbought and oversold levels */
    private val midLine: HorizontalLineAnnotation

    /** Colored middle area */
    private val middleBox: BoxAnnotation

    private fun updateMidLine() {
        // Dividing by 2.0 keeps half values: levels 71 and 30 give 50.5.
        midLine.y1 = (overboughtLevel + oversoldLevel) / 2.0
    }

    private fun setOversoldLevel(value: Int) {
        oversoldLevel = value
        oversoldLabel.text = value.toString()
        middleBox.y2 = value
        oversoldBox.y1 = value
        oversoldBox.y2 = value
    }

    /** 'Overbought' label on Y axis */
    private val overboughtLabel: TextAnnotation

    /** 'Oversold' label on Y axis */
    private val oversoldLabel: TextAnnotation

    /** Background for 'Overbought' area */
    private val overboughtBox: BoxAnnotation

    /** Background for 'Oversold' area */
    private val oversoldBox: BoxAnnotation

    /**
     * Does nothing while the series is empty. Only the outer edges move: with overbought 70 and a
     * last value of 75, the overbought box spans 70 to 90, while the inner edges stay at the
     * levels.
     */
    private fun updateFromLastValue() {
        indicatorData.dataSeries.yValues.lastOrNull()?.let { rsiValue ->
            overboughtBox.y1 = adjustOverbought(rsiValue)
            oversoldBox.y2 = adjustOversold(rsiValue)
        }
    }

    private fun createIndicatorData(): IndicatorData2 {
        val calculator = RelativeStrengthIndex(period, seriesSource)
        return IndicatorData2(calculator, currentTimeFrame, settings)
    }

    override fun onInit() {
        super.onInit()
    }

    /**
     * Built anew on each read, so the ticks and the legend period reflect the latest settings. The
     * annotations are the same instances that applySettings and appendOhlcs keep moving. Tick text
     * is transparent, which leaves the level numbers to the two label annotations.
     */
    override val ohlcSource: TechnicalIndicatorChartConfig get() {
        return TechnicalIndicatorChartConfig(
            renderableSeriesList = listOf(rsiSeries),
            annotationsFlow = flowOf(listOf<AnnotationBase>(midLine, middleBox, overboughtLabel, oversoldLabel, overboughtBox, oversoldBox)),
            legend = LocalizedLabel(
                text = R.string.rsi,
                markers = listOf(LegendMarkerItem(color = seriesColor, label = period.toString())),
            ),
            yAxisConfig = AxisConfig(
                minimalZoomConstrain = 1.0,
                textFormatting = "0",
                textColor = R.color.transparent,
                ticks = listOf(overboughtLevel.toDouble(), oversoldLevel.toDouble()),
                visibleRangeProvider = VisibleRange(0.0, 100.0),
            ),
        )
    }

    override fun applySettings(indicatorSettings: IndicatorSettings) {
        // Throws ClassCastException for any other settings type. Period, source and price setting
        // are only stored here and take effect the next time createIndicatorData runs. Resetting
        // the levels collapses both zone boxes until the next appendOhlcs.
        indicatorSettings as RsiSettings
        period = indicatorSettings.period
        isAdaptive = indicatorSettings.showZones
        settings = indicatorSettings.ohlcCalculationPrice
        seriesSource = indicatorSettings.movingAverageType
        setOverboughtLevel(indicatorSettings.overbought)
        setOversoldLevel(indicatorSettings.oversold)
        setSeriesColor(indicatorSettings.color)
        updateMidLine()
    }

    override fun appendOhlcs(ohlcs: List<OhlcQuote>) {
        indicatorData.appendOhlcs(ohlcs)
        updateFromLastValue()
    }

    /**
     * Only stored here. The new frame reaches the calculation at the next clear.
     */
    override fun setTimeFrame(timeFrame: CandleTimeFrame) {
        currentTimeFrame = timeFrame
    }

    override fun clear() {
        setIndicatorData(createIndicatorData())
    }

    /**
     * Runs after every property initializer, so the annotation vals are assigned here before
     * applySettings writes to them.
     */
    init {
        val textStyle = FontStyle(
            TypefaceHolder.sansSerifMedium,
            context.getDimension(R.dimen.text_size_axis),
            context.getColorCompat(R.color.textInactive),
            true,
        )
        val annotationFactory = RsiAnnotationFactory(context)
        midLine = annotationFactory.createHorizontalLine()
        middleBox = annotationFactory.createColorBox(context.getColorCompat(R.color.rsiMiddleBoxColor))
        // The labels sit at fixed relative heights, so later level changes update only their text,
        // not their position.
        overboughtLabel = annotationFactory.createAxisLabel(textStyle, position = 0.3)
        oversoldLabel = annotationFactory.createAxisLabel(textStyle, position = 0.7)
        overboughtBox = annotationFactory.createBackgroundBox(R.drawable.background_rsi_overbought)
        oversoldBox = annotationFactory.createBackgroundBox(R.drawable.background_rsi_oversold)
        applySettings(indicatorSettings)
    }
}
