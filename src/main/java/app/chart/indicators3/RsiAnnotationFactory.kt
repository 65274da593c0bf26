/*
 * Creates the annotation objects for an RSI chart pane: a line stroked in a tint of the palette
 * color, boxes stretched across the full pane width and filled by a drawable or a solid color, and
 * text labels drawn on the Y-axis surface. IxveVioBuilder is initialized with the context before
 * its instance is taken. Every create method starts a new builder chain from that instance, so
 * each call returns a fresh annotation.
 */
package app.chart.indicators3

import android.content.Context
import app.chart.helpers.createSolidPenStyle
import app.contextutil.getColorCompat
import com.ixvevio.charting.visuals.annotations.AnnotationCoordinateMode
import com.ixvevio.charting.visuals.annotations.AnnotationSurfaceEnum
import com.ixvevio.charting.visuals.annotations.BoxAnnotation
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import com.ixvevio.charting.visuals.annotations.TextAnnotation
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint
import com.ixvevio.drawing.common.FontStyle
import com.ixvevio.drawing.utility.ColorUtil
import com.ixvevio.extensions.builders.IxveVioBuilder
import com.mimenex.trading.R

/**
 * Builds the RSI pane's annotations from one IxveVioBuilder bound to the given context.
 */
class RsiAnnotationFactory(context: Context) {
    companion object

    /**
     * Resolved once per factory. createHorizontalLine passes it with 0.5F to ColorUtil.argb to
     * build the line's stroke.
     */
    private val lineColor = context.getColorCompat(R.color.paletteMain50)
    private val chartBuilder: IxveVioBuilder

    init {
        IxveVioBuilder.init(context)
        chartBuilder = IxveVioBuilder.instance()
    }

    fun createHorizontalLine(): HorizontalLineAnnotation = chartBuilder.newHorizontalLineAnnotation()
        .withStroke(createSolidPenStyle(ColorUtil.argb(lineColor, 0.5F)))
        .build()

    /**
     * RelativeX with X1 0.0 and X2 1.0 spans the whole width whatever the visible X range is. The
     * Y edges are left unset for the caller to assign.
     */
    fun createBackgroundBox(drawableResId: Int): BoxAnnotation = chartBuilder.newBoxAnnotation()
        .withCoordinateMode(AnnotationCoordinateMode.RelativeX)
        .withX1(0.0)
        .withX2(1.0)
        .withBackgroundDrawableId(drawableResId)
        .build()

    fun createColorBox(color: Int): BoxAnnotation = chartBuilder.newBoxAnnotation()
        .withCoordinateMode(AnnotationCoordinateMode.RelativeX)
        .withX1(0.0)
        .withX2(1.0)
        .withBackgroundColor(color)
        .build()

    /**
     * X1 1.0 with a right anchor pins each label to the far edge of the axis surface, while
     * position picks its relative height.
     */
    fun createAxisLabel(
        fontStyleAxis: FontStyle,
        position: Double,
    ): TextAnnotation = chartBuilder.newTextAnnotation()
        .withCoordinateMode(AnnotationCoordinateMode.Relative)
        .withX1(1.0)
        .withY1(position)
        .withPadding(2)
        .withAnnotationSurface(AnnotationSurfaceEnum.YAxis)
        .withHorizontalAnchorPoint(HorizontalAnchorPoint.Right)
        .withVerticalAnchorPoint(VerticalAnchorPoint.Center)
        .withFontStyle(fontStyleAxis)
        .build()
}
