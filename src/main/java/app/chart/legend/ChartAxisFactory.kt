/*
 * Builds preconfigured chart parts from one IxveVioBuilder instance: a hidden date axis with time
 * labels, a numeric axis whose label font is given by the caller, and a modifier group for
 * horizontal zoom and pan. Grid and tick line styles come from a ChartStyles object made from the
 * same context. Each call runs the builder again and returns what it builds.
 */
package app.chart.legend

import android.content.Context
import android.view.View
import app.chart.ChartStyles
import app.datetime.DateFormatter
import com.ixvevio.charting.ClipMode
import com.ixvevio.charting.Direction2D
import com.ixvevio.charting.modifiers.ModifierGroup
import com.ixvevio.charting.visuals.axes.AutoRange
import com.ixvevio.charting.visuals.axes.DateAxis
import com.ixvevio.charting.visuals.axes.NumericAxis
import com.ixvevio.data.model.DoubleRange
import com.ixvevio.drawing.common.FontStyle
import com.ixvevio.extensions.builders.IxveVioBuilder
import com.mimenex.trading.modules.trading.charts.ChartDateLabelProvider

/**
 * Date axes start out gone, so callers must make them visible themselves.
 */
private const val DEFAULT_VISIBILITY = View.GONE

class ChartAxisFactory(private val context: Context) {

    companion object {
        /**
         * Passed unchanged to every numeric axis as its grow-by range, 0.1 on each side.
         */
        private val GROW_BY_RANGE = DoubleRange(0.1, 0.1)
    }

    private val styles = ChartStyles(context)

    private val chartBuilder: IxveVioBuilder

    /**
     * The builder is initialised with the context before instance() is read, so chartBuilder is
     * ready for every factory method.
     */
    init {
        IxveVioBuilder.init(context)
        chartBuilder = IxveVioBuilder.instance()
    }

    fun createDateAxis(): DateAxis {
        return chartBuilder.newDateAxis().withVisibility(DEFAULT_VISIBILITY)
            .withTextFormatting("HH:mm:ss")
            .withAutoRangeMode(AutoRange.Never).withDrawLabels(true).withDrawMajorBands(false)
            .withDrawMajorGridLines(true).withDrawMajorTicks(true).withDrawMinorTicks(false)
            .withMajorTickLineStyle(styles.createGridLineStyle())
            .withDrawMajorGridLines(true).withDrawMinorGridLines(false)
            .withMajorGridLineStyle(styles.createGridLineStyle()).withLabelProvider(
                ChartDateLabelProvider(DateFormatter.AndroidDateFormatter(context))
            ).build()
    }

    /**
     * Pinch zoom and zoom-pan both work only in the X direction and also receive events that were
     * already handled. Each inner build() finishes one modifier and returns to the group builder,
     * and the last build() makes the group.
     */
    fun createZoomModifierGroup(): ModifierGroup {
        return chartBuilder.newModifierGroup().withPinchZoomModifier()
            .withXyDirection(Direction2D.XDirection).withScaleFactor(1f).withReceiveHandledEvents(true)
            .withIsUniformZoom(true).build().withZoomPanModifier()
            .withXyDirection(Direction2D.XDirection)
            .withClipModeX(ClipMode.None).withZoomExtentsY(false).withReceiveHandledEvents(true)
            .build().build()
    }

    fun createNumericAxis(fontStyle: FontStyle): NumericAxis {
        return chartBuilder.newNumericAxis().withAutoRangeMode(AutoRange.Never)
            .withTextFormatting("0.0")
            .withDrawMajorBands(false).withDrawMajorTicks(true).withDrawMinorTicks(false)
            .withDrawMajorGridLines(true).withDrawMinorGridLines(false).withMaxAutoTicks(3)
            .withTickLabelStyle(fontStyle).withGrowBy(GROW_BY_RANGE)
            .build()
    }

}
