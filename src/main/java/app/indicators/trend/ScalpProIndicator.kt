/*
 * Draws a MACD line, its smoothed signal line, and up and down crossing markers for a chart. It
 * also publishes annotations built by TrendSignalBuilder. Each batch of quotes passes to four
 * IndicatorData2 objects, and then the annotation list is rebuilt into a StateFlow that ohlcSource
 * exposes. Periods and time frame are kept in mutable fields and are read only when clear()
 * rebuilds the data objects, so changes from applySettings or setTimeFrame take effect only after
 * a following clear(). The render series are bound to data only through the set*Data setters,
 * which clear() calls.
 */
package app.indicators.trend

import delegates.stateFlowDelegate
import android.content.Context
import app.chart.helpers.TintedDrawableMarkerDrawer
import app.chart.helpers.createSolidPenStyle
import app.chart.indicators2.AxisConfig
import app.chart.indicators2.ChartSeries
import app.chart.indicators2.DefaultPadding
import app.chart.indicators2.TechnicalIndicatorChartConfig
import app.chart.legend.LocalizedLabel
import app.contextutil.getColor
import app.contextutil.getDimensionPixelSize
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import chart.indicator.PriceSource
import com.ixvevio.charting.visuals.annotations.IAnnotation
import com.ixvevio.charting.visuals.pointmarkers.SpritePointMarker
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.XyScatterRenderableSeries
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Config
import indicator.IndicatorData2
import indicator.crossover.CrossDownIndicator
import indicator.crossover.CrossUpIndicator
import indicator.macd.Macd
import indicator.macd.MacdWithSignal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import beldeTec.IndicatorSettings
import beldeTec.ScalpProSettings
import kotlin.math.pow

/*
 *
 * Indicator will gather MACD value and compute based on them some more values
 * - Marker (up and down)
 * - SignalLine
 * - SignalMarker - marker provided by [TrendSignalBuilder]
 *
 * [mainLineSeries] is main series of ScalpPro indicator
 * [signalLineSeries] is another series of ScalpPro indicator
 */
internal class ScalpProIndicator(
    private val indicatorId: Int,
    indicatorSettings: ScalpProSettings,
    private var timeFrame: CandleTimeFrame,
    private val context: Context,
    private val misaRex: Config.MisaRex,
) : ChartSeries {

    override val name: String = "scalp_pro"

    private val mainLineSeries = FastLineRenderableSeries()
    private val signalLineSeries = FastLineRenderableSeries()
    private val upMarkerSeries = XyScatterRenderableSeries()
    private val downMarkerSeries = XyScatterRenderableSeries()

    /**
     * These three fields must stay declared above the data fields, because Kotlin runs
     * initializers in order and the create*Data calls read them.
     */
    private var firstPeriod = indicatorSettings.fastPeriod
    private var secondPeriod = indicatorSettings.slowPeriod
    private var thirdPeriod = indicatorSettings.smoothness
    private var mainData = createMainData()
    private var signalData = createSignalData()
    private var upMarkerData = createUpMarkerData()
    private var downMarkerData = createDownMarkerData()

    /**
     * The builder keeps the marker data objects it was given, so it has to be created after
     * upMarkerData and downMarkerData.
     */
    private var signalBuilder = createAnnotationProvider()

    /**
     * The line is created once from the first builder and is reused after clear() replaces
     * signalBuilder.
     */
    private val horizontalLine = signalBuilder.createAnnotation()
    private val annotationsFlow = MutableStateFlow<List<IAnnotation>>(emptyList())
    private val annotationsObservable: StateFlow<List<IAnnotation>> = annotationsFlow
    /**
     * Assignments to annotations go through stateFlowDelegate on the same object that ohlcSource
     * exposes as annotationsFlow. The cast succeeds only because annotationsObservable is that
     * MutableStateFlow.
     */
    private var annotations: List<IAnnotation> by stateFlowDelegate(
        annotationsObservable as MutableStateFlow<List<IAnnotation>>
    )

    init {
        mainLineSeries.strokeStyle = createSolidPenStyle(color = getColor(context, R.color.scalpPro))
        val signalColor = getColor(context, R.color.scalpProSignal)
        val dashLength = getDimensionPixelSize(context, R.dimen.chart_grid_line_dash_length).toFloat()
        // The dash array uses one dimension for both the dash and the gap, so the signal line has
        // equal dashes and spaces.
        signalLineSeries.strokeStyle =
            createSolidPenStyle(color = signalColor, strokeDashArray = floatArrayOf(dashLength, dashLength))

        val pointMarkerSize = getDimensionPixelSize(context, R.dimen.scalp_pro_point_marker_size)
        upMarkerSeries.pointMarker = SpritePointMarker(
            TintedDrawableMarkerDrawer(context, R.drawable.ic_crossing_dot_up, false)
        )
        // Width and height share one pixel size, so the up marker is square, and the down marker
        // below matches it.
        upMarkerSeries.pointMarker.width = pointMarkerSize
        upMarkerSeries.pointMarker.height = pointMarkerSize
        downMarkerSeries.pointMarker = SpritePointMarker(
            TintedDrawableMarkerDrawer(context, R.drawable.ic_crossing_dot_down, false)
        )
        downMarkerSeries.pointMarker.width = pointMarkerSize
        downMarkerSeries.pointMarker.height = pointMarkerSize
    }

    private fun createMainData() = IndicatorData2(
        indicator = Macd(firstPeriod, secondPeriod),
        timeFrame = timeFrame,
        priceSource = PriceSource.CLOSE,
    )

    private fun createSignalData() = IndicatorData2(
        indicator = MacdWithSignal(
            fastPeriod = firstPeriod,
            slowPeriod = secondPeriod,
            signalPeriod = thirdPeriod,
        ),
        timeFrame = timeFrame,
        priceSource = PriceSource.CLOSE,
    )

    /**
     * Crossings are detected between the MACD line (high) and the MACD signal line (low), each
     * using the current periods.
     */
    private fun createUpMarkerData() = IndicatorData2(
        indicator = CrossUpIndicator(
            highAlgorithm = Macd(firstPeriod, secondPeriod),
            lowAlgorithm = MacdWithSignal(firstPeriod, secondPeriod, thirdPeriod),
        ),
        timeFrame = timeFrame,
        priceSource = PriceSource.CLOSE,
        shift = -0.5,
    )

    private fun createDownMarkerData() = IndicatorData2(
        indicator = CrossDownIndicator(
            highAlgorithm = Macd(firstPeriod, secondPeriod),
            lowAlgorithm = MacdWithSignal(firstPeriod, secondPeriod, thirdPeriod),
        ),
        timeFrame = timeFrame,
        priceSource = PriceSource.CLOSE,
        shift = -0.5,
    )

    private fun createAnnotationProvider() = TrendSignalBuilder(
        context = context,
        crossover = upMarkerData,
        crossunder = downMarkerData,
        misaRex = misaRex,
    )


    /**
     * A new config is built on each read, but it always wraps the same four series objects and the
     * same annotation flow.
     */
    override val ohlcSource: TechnicalIndicatorChartConfig get() = TechnicalIndicatorChartConfig(
        renderableSeriesList = listOf(mainLineSeries, signalLineSeries, downMarkerSeries, upMarkerSeries),
        annotationsFlow = annotationsObservable,
        legend = LocalizedLabel(R.string.onboarding_scalp_pro, emptyList()),
        yAxisConfig = AxisConfig(
            minimalZoomConstrain = EPSILON,
            textFormatting = "0",
            ticks = listOf(0.0),
            visibleRangeProvider = DefaultPadding(0.9, 0.9),
        ),
        surfaceHeightRes = R.dimen.scalp_pro_indicator_height,
    )

    override val id: Int get() = indicatorId

    /**
     * This rebuilds every data object from the current periods and time frame, and the setters
     * rebind each series. The builder is recreated last so that it reads the new marker data
     * rather than the old.
     */
    override fun clear() {
        setMainData(createMainData())
        setSignalData(createSignalData())
        setUpMarkerData(createUpMarkerData())
        setDownMarkerData(createDownMarkerData())
        signalBuilder = createAnnotationProvider()
    }

    /**
     * Only the time frame is stored here; existing data keeps the old one until clear().
     */
    override fun setTimeFrame(timeFrame: CandleTimeFrame) {
        this.timeFrame = timeFrame
    }

    /**
     * The cast fails with ClassCastException for settings of any other type. The new periods are
     * stored but not applied until clear().
     */
    override fun applySettings(indicatorSettings: IndicatorSettings) {
        (indicatorSettings as ScalpProSettings)
        firstPeriod = indicatorSettings.fastPeriod
        secondPeriod = indicatorSettings.slowPeriod
        thirdPeriod = indicatorSettings.smoothness
    }

    /**
     * All four data objects receive the same quotes so that the lines and markers stay aligned.
     * Annotations are then recomputed from the updated marker data.
     */
    override fun appendOhlcs(ohlcs: List<OhlcQuote>) {
        mainData.appendOhlcs(ohlcs)
        signalData.appendOhlcs(ohlcs)
        upMarkerData.appendOhlcs(ohlcs)
        downMarkerData.appendOhlcs(ohlcs)

        updateAnnotations()
    }

    override fun replaceOhlcs(ohlcs: List<OhlcQuote>?) {
        super.replaceOhlcs(ohlcs)
    }

    /**
     * Applying main data series to related series object
     */
    private fun setMainData(indicatorData: IndicatorData2) {
        this.mainData = indicatorData
        mainLineSeries.dataSeries = indicatorData.dataSeries
    }

    private fun setSignalData(indicatorData: IndicatorData2) {
        this.signalData = indicatorData
        signalLineSeries.dataSeries = indicatorData.dataSeries
    }

    private fun setUpMarkerData(indicatorData: IndicatorData2) {
        this.upMarkerData = indicatorData
        upMarkerSeries.dataSeries = indicatorData.dataSeries
    }

    private fun setDownMarkerData(indicatorData: IndicatorData2) {
        this.downMarkerData = indicatorData
        downMarkerSeries.dataSeries = indicatorData.dataSeries
    }

    private fun updateAnnotations() {
        // listOfNotNull drops the signal marker when the builder returns null, which leaves only
        // the horizontal line.
        annotations = listOfNotNull(
            horizontalLine,
            signalBuilder.createSignalMarker()
        )
    }

    companion object {
        private val EPSILON = 10.0.pow(-10)
    }
}
