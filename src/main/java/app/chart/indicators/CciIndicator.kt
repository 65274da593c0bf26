/*
 * Shows the commodity channel index as a line in its own pane, with a shaded band, two level lines
 * and two Y-axis labels marking the upper and lower thresholds. The constructor builds the
 * annotations through AnnotationFactory, then runs applySettings, which is also the path for later
 * changes: it stores period, price source and average type, recolors the line, and pushes both
 * thresholds into labels, lines, band and palette provider. Candles flow into the current
 * IndicatorData2 through appendOhlcs. Stored settings and time frame reach the calculation only
 * when clear builds a fresh IndicatorData2.
 */
package app.chart.indicators

import algorithm.Indicators.CommodityChannelIndex
import android.content.Context
import app.chart.helpers.createSolidPenStyle
import app.chart.indicators2.AxisConfig
import app.chart.indicators2.ChartSeries
import app.chart.indicators2.SymmetricRangeListener
import app.chart.indicators2.TechnicalIndicatorChartConfig
import app.chart.legend.LegendMarkerItem
import app.chart.legend.LocalizedLabel
import beldeTec.CciSettings
import beldeTec.IndicatorSettings
import app.contextutil.getColor
import app.contextutil.getDimension
import app.core2.TypefaceHolder
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import chart.palette.ThresholdPaletteProvider
import com.ixvevio.charting.visuals.annotations.BoxAnnotation
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import com.ixvevio.charting.visuals.annotations.TextAnnotation
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries
import com.ixvevio.drawing.common.FontStyle
import com.mimenex.trading.R
import kotlinx.coroutines.flow.flowOf
import indicator.IndicatorData2

class CciIndicator(
    override val id: Int,
    indicatorSettings: CciSettings,
    context: Context,
    private var timeFrame: CandleTimeFrame
) : ChartSeries {
    override val name = "cci"

    private val lineSeries = FastLineRenderableSeries()

    private var period: Int = indicatorSettings.period

    private var dataSource = indicatorSettings.ohlcCalculationPrice

    private var levelStyle = indicatorSettings.movingAverageType

    /**
     * Starts with both zone colors set and a middle color of 0; applySettings in init then
     * replaces the colors according to showZones.
     */
    private val paletteProvider = ThresholdPaletteProvider(
        indicatorSettings.upperLine.toDouble(),
        indicatorSettings.bottomLine.toDouble(),
        indicatorSettings.upperLineColor,
        middleColor = 0,
        lowerColor = indicatorSettings.bottomLineColor
    )

    /**
     * The midpoint of the thresholds, which centers the symmetric Y range, e.g. 100 and -100 give
     * 0.0, and 200 and -100 give 50.0.
     */
    private var centerLevel = calculateMiddle(indicatorSettings.upperLine, indicatorSettings.bottomLine)

    /**
     * Upper threshold first, then bottom; these become the Y-axis ticks in ohlcSource.
     */
    private var levels = buildLevels(indicatorSettings)

    /**
     * Must stay declared after period, dataSource, levelStyle and the timeFrame parameter, because
     * createSeriesData reads them during initialization.
     */
    private var seriesData = createSeriesData()

    private val bandAnnotation: BoxAnnotation
    private val upperLabel: TextAnnotation
    private val lowerLabel: TextAnnotation

    private val upperLine: HorizontalLineAnnotation
    private val lowerLine: HorizontalLineAnnotation

    init {
        context.run {
            val fontStyleAxis = FontStyle(
                TypefaceHolder.sansSerifMedium,
                getDimension(R.dimen.text_size_axis),
                getColor(this, R.color.textInactive),
                true
            )

            val annotationFactory = AnnotationFactory(this)

            // Inside apply, this is the line series, so the indicator's palette provider and data
            // must be qualified with this@CciIndicator to avoid assigning the series' own
            // properties to themselves.
            lineSeries.apply {
                pointMarker = annotationFactory.createPointMarker()
                this.paletteProvider = this@CciIndicator.paletteProvider
                this.dataSeries = this@CciIndicator.seriesData.dataSeries
            }

            bandAnnotation = annotationFactory.createBoxAnnotation(
                getColor(this, R.color.rsiMiddleBoxColor)
            )

            upperLabel = annotationFactory.createAxisLabel(fontStyleAxis, 0.3)
            lowerLabel = annotationFactory.createAxisLabel(fontStyleAxis, 0.7)

            upperLine = annotationFactory.createHorizontalLine()
            lowerLine = annotationFactory.createHorizontalLine()
        }

        // Must run after every annotation is assigned, since it writes their text and Y values; it
        // is also the only place the initial line color is set.
        applySettings(indicatorSettings)
    }

    /**
     * Reads the current fields, so changes to period, price source, average type or time frame
     * affect only data built by a later call.
     */
    private fun createSeriesData() = IndicatorData2(
        indicator = CommodityChannelIndex(period, levelStyle),
        timeFrame = timeFrame,
        priceSource = dataSource
    )

    private fun setLineColor(color: Int) {
        lineSeries.strokeStyle = createSolidPenStyle(color)
    }

    /**
     * The band's top edge, the upper line and the label all follow one value, e.g. 100 sets y1 to
     * 100 and the text to "100".
     */
    private fun setUpperLevel(value: Int) {
        upperLabel.text = value.toString()
        bandAnnotation.y1 = value
        upperLine.y1 = value
    }

    private fun setLowerLevel(value: Int) {
        lowerLabel.text = value.toString()
        bandAnnotation.y2 = value
        lowerLine.y1 = value
    }

    private fun buildLevels(settings: CciSettings) = listOf(
        settings.upperLine.toDouble(),
        settings.bottomLine.toDouble()
    )

    /**
     * Replaces the field and the series' data together so appended candles and drawn points come
     * from the same object.
     */
    private fun setSeriesData(value: IndicatorData2) {
        seriesData = value
        lineSeries.dataSeries = value.dataSeries
    }

    /**
     * Dividing by 2.0 keeps odd sums exact, e.g. 100 and -101 give -0.5 rather than a truncated 0.
     */
    private fun calculateMiddle(upperBound: Int, lowerBound: Int): Double {
        return (upperBound + lowerBound) / 2.0
    }

    /**
     * Reads the color back from the stroke so the legend marker matches the line set by
     * setLineColor.
     */
    private fun getLineColor(): Int {
        return lineSeries.strokeStyle.color
    }

    /**
     * Built anew on every read, so it reflects the latest color, period, levels and center; the
     * annotations flow emits the same five objects once.
     */
    override val ohlcSource get() = TechnicalIndicatorChartConfig(
        renderableSeriesList = listOf(lineSeries),
        annotationsFlow = flowOf(listOf(bandAnnotation, upperLabel, lowerLabel, upperLine, lowerLine)),
        legend = LocalizedLabel(R.string.cci, listOf(LegendMarkerItem(getLineColor(), period.toString()))),
        yAxisConfig = AxisConfig(
            minimalZoomConstrain = 1.0,
            textFormatting = "0",
            textColor = R.color.transparent,
            ticks = levels,
            visibleRangeProvider = SymmetricRangeListener(centerLevel)
        )
    )

    override fun clear() {
        setSeriesData(createSeriesData())
    }

    override fun applySettings(indicatorSettings: IndicatorSettings) {
        // Any other IndicatorSettings subtype throws ClassCastException here; after the cast the
        // parameter is smart-cast to CciSettings.
        indicatorSettings as CciSettings

        period = indicatorSettings.period
        dataSource = indicatorSettings.ohlcCalculationPrice
        levelStyle = indicatorSettings.movingAverageType

        setLineColor(indicatorSettings.color)

        centerLevel = calculateMiddle(indicatorSettings.upperLine, indicatorSettings.bottomLine)

        setUpperLevel(indicatorSettings.upperLine)
        setLowerLevel(indicatorSettings.bottomLine)

        // Zone colors are cleared when zones are hidden
        val (zoneUpperColor, zoneBottomColor) = if (indicatorSettings.showZones) {
            indicatorSettings.upperLineColor to indicatorSettings.bottomLineColor
        } else {
            // A color value of 0 is fully transparent, so hidden zones leave the line unrecolored
            // beyond the thresholds.
            0 to 0
        }

        // Thresholds still move with the levels when zones are hidden; only the colors drop to
        // transparent.
        paletteProvider.setThresholds(
            up = indicatorSettings.upperLine.toDouble(),
            down = indicatorSettings.bottomLine.toDouble(),
            upperColor = zoneUpperColor,
            lowerColor = zoneBottomColor
        )

        // Updated last; the new ticks appear only on the next read of ohlcSource.
        levels = buildLevels(indicatorSettings)
    }

    /**
     * Appends to whichever data object is current, which after clear is the freshly created one.
     */
    override fun appendOhlcs(ohlcs: List<OhlcQuote>) {
        seriesData.appendOhlcs(ohlcs)
    }

    /**
     * Only stored; the existing series data keeps its old time frame until clear rebuilds it.
     */
    override fun setTimeFrame(timeFrame: CandleTimeFrame) {
        this.timeFrame = timeFrame
    }

    companion object
}
