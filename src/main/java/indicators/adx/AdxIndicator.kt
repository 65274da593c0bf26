/*
 * Draws one indicator as three chart series (columns, a band and a line), each backed by its own
 * calculator object built from the current period, smoothing and timeFrame. Candles pass through
 * appendOhlcs to all three calculators, which append to their own data series. applySettings,
 * called from init and later by the host, sets visibility, colours and the legend values. clear
 * rebuilds the calculators so that changed settings or time frame take effect. Settings should
 * therefore be applied before clear.
 */
package indicators.adx

import app.chart.helpers.createSolidPenStyle
import app.chart.indicators2.AxisConfig
import app.chart.indicators2.ChartSeries
import app.chart.indicators2.TechnicalIndicatorChartConfig
import app.chart.legend.LegendMarkerItem
import app.chart.legend.LocalizedLabel
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import calculation.AssetTabsUseCase
import calculation.ConnectionManager
import calculation.SheetController
import calculation.UnseenWhatsNewPostsUseCase
import chart.palette.BinaryThresholdPaletteProvider
import com.ixvevio.charting.visuals.renderableSeries.FastBandRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.FastColumnRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries
import com.ixvevio.drawing.common.SolidBrushStyle
import com.ixvevio.drawing.utility.ColorUtil
import com.mimenex.trading.R
import indicator.IndicatorData
import indicator.PriceIndicator
import beldeTec.AdxSettings
import beldeTec.IndicatorSettings

class AdxIndicator(
    override val id: Int,
    indicatorSettings: AdxSettings,
    private var timeFrame: CandleTimeFrame
) : ChartSeries {
    override val name: String = "adx"

    private val columnSeries = FastColumnRenderableSeries()
    private val bandSeries = FastBandRenderableSeries()
    private val lineSeries = FastLineRenderableSeries()

    /**
     * The create*Calc factories and the legend read these. Calculators that already exist keep the
     * values they were built with until clear replaces them.
     */
    private var period = indicatorSettings.period
    private var smoothing = indicatorSettings.smoothingPeriod
    private var showHistogram = false

    /**
     * Columns are coloured by their side of borderPoint 0.0. The apply block reads columnSeries,
     * which works only because that property is declared, and so initialised, above this one.
     */
    private val paletteProvider = BinaryThresholdPaletteProvider(
        borderPoint = 0.0,
        upperColor = indicatorSettings.positiveBarColor.toPaletteColor(),
        lowerColor = indicatorSettings.negativeBarColor.toPaletteColor()
    ).apply {
        columnSeries.paletteProvider = this
        columnSeries.dataPointWidth = 0.8
    }

    private fun createColumnCalc() =
        PriceIndicator(
            algorithm = ConnectionManager(period),
            timeFrame = timeFrame
        )

    /**
     * A property initializer writes the backing field directly, so the setter's dataSeries binding
     * runs only on later assignments, as in clear.
     */
    private var columnCalc = createColumnCalc()
        set(value) {
            field = value
            columnSeries.dataSeries = value.series
        }

    private fun createBandCalc() =
        IndicatorData(
            upper = SheetController(period),
            lower = AssetTabsUseCase(period),
            timeFrame = timeFrame
        )

    private var bandCalc = createBandCalc()
        set(value) {
            field = value
            bandSeries.dataSeries = value.series
        }

    private fun createLineCalc() =
        PriceIndicator(
            algorithm = UnseenWhatsNewPostsUseCase(period, smoothing),
            timeFrame = timeFrame
        )

    private var lineCalc = createLineCalc()
        set(value) {
            field = value
            lineSeries.dataSeries = value.series
        }

    /**
     * Init blocks run after all preceding property initializers, so every series and
     * paletteProvider already exist here.
     */
    init {
        applySettings(indicatorSettings)
    }

    override fun onInit() {
        super.onInit()
    }

    /**
     * The getter builds a new config on each read, so the legend label (for example "14, 3") and
     * the ticks follow the latest settings. The single 0.0 tick appears only with the histogram,
     * marking the palette border.
     */
    override val ohlcSource: TechnicalIndicatorChartConfig get() =
        TechnicalIndicatorChartConfig(
            renderableSeriesList = listOf(columnSeries, bandSeries, lineSeries),
            legend = LocalizedLabel(
                text = R.string.adx,
                markers = listOf(LegendMarkerItem(null, label = "$period, $smoothing"))
            ),
            yAxisConfig = AxisConfig(
                minimalZoomConstrain = 1.0,
                textFormatting = "0",
                ticks = if (showHistogram) listOf(0.0) else emptyList()
            )
        )

    override fun applySettings(indicatorSettings: IndicatorSettings) {
        indicatorSettings as AdxSettings
        period = indicatorSettings.period
        smoothing = indicatorSettings.smoothingPeriod
        showHistogram = indicatorSettings.isHistogramVisible
        // With isSeriesVisible false and isShadingVisible true, the band and line still show,
        // because both share this flag.
        val scaleVisible = indicatorSettings.isSeriesVisible || indicatorSettings.isShadingVisible
        columnSeries.isVisible = showHistogram
        bandSeries.isVisible = scaleVisible
        lineSeries.isVisible = scaleVisible
        // The existing provider is updated in place because columnSeries keeps a reference to this
        // instance.
        paletteProvider.setThresholds(
            borderPoint = 0.0,
            upperColor = indicatorSettings.positiveBarColor.toPaletteColor(),
            lowerColor = indicatorSettings.negativeBarColor.toPaletteColor()
        )
        bandSeries.strokeStyle = createSolidPenStyle(indicatorSettings.negativeDmiColor.toStrokeColor())
        bandSeries.strokeY1Style = createSolidPenStyle(indicatorSettings.positiveDmiColor.toStrokeColor())
        bandSeries.fillY1BrushStyle = SolidBrushStyle(
            indicatorSettings.negativeDmiColor.fillColor(indicatorSettings.isShadingVisible)
        )
        bandSeries.fillBrushStyle = SolidBrushStyle(
            indicatorSettings.positiveDmiColor.fillColor(indicatorSettings.isShadingVisible)
        )
        lineSeries.strokeStyle = createSolidPenStyle(indicatorSettings.adxColor)
    }

    override fun appendOhlcs(ohlcs: List<OhlcQuote>) {
        // All three calculators receive the same candles. Each extends its own series, which the
        // chart series are bound to.
        columnCalc.addCandles(ohlcs)
        bandCalc.addCandles(ohlcs)
        lineCalc.addCandles(ohlcs)
    }

    override fun setTimeFrame(timeFrame: CandleTimeFrame) {
        // Only stores the value. Existing calculators keep their old timeFrame until clear
        // recreates them.
        this.timeFrame = timeFrame
    }

    override fun replaceOhlcs(ohlcs: List<OhlcQuote>?) {
        super.replaceOhlcs(ohlcs)
    }

    override fun clear() {
        // Assigning through the setters rebinds each chart series to the fresh calculator's
        // series.
        columnCalc = createColumnCalc()
        bandCalc = createBandCalc()
        lineCalc = createLineCalc()
    }


    private fun Int.toPaletteColor() = ColorUtil.argb(this, 0.6f)

    private fun Int.toStrokeColor() = ColorUtil.argb(this, 0.6f)
    /**
     * With shading off, this returns an ARGB int of 0, whose alpha is zero, so the band fill draws
     * nothing. Otherwise the fill uses alpha 0.08.
     */
    private fun Int.fillColor(isVisible: Boolean) =
        if (isVisible) ColorUtil.argb(this, 0.08f) else 0

    companion object
}
