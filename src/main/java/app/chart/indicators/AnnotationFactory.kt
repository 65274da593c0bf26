/*
 * Hands out freshly built chart annotations and a point marker, all from one IxveVio builder
 * obtained when the factory is constructed. The palette color is resolved once in the constructor,
 * and the level lines reuse it at half opacity, while the box takes its color from the caller.
 * Axis labels and the box are placed in relative coordinates, so their fixed positions are
 * fractions of the axis or pane. Their data-valued Y positions are set later by the caller, as
 * CciIndicator does for its thresholds.
 */
package app.chart.indicators

import android.content.Context
import android.graphics.Color
import app.chart.helpers.createSolidPenStyle
import app.contextutil.getColor
import com.ixvevio.charting.visuals.annotations.AnnotationCoordinateMode
import com.ixvevio.charting.visuals.annotations.AnnotationSurfaceEnum
import com.ixvevio.charting.visuals.annotations.BoxAnnotation
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import com.ixvevio.charting.visuals.annotations.TextAnnotation
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint
import com.ixvevio.charting.visuals.pointmarkers.EllipsePointMarker
import com.ixvevio.drawing.common.FontStyle
import com.ixvevio.drawing.utility.ColorUtil
import com.ixvevio.extensions.builders.IxveVioBuilder
import com.mimenex.trading.R

/**
 * Builds the point marker, axis labels, level lines and band box for an indicator pane, sharing
 * one palette color and one IxveVio builder.
 */
internal class AnnotationFactory(context: Context) {

    private val paletteColor = getColor(context, R.color.paletteMain50)
    private val chartBuilder: IxveVioBuilder

    /**
     * IxveVioBuilder.init must run before instance(), so this order cannot be swapped.
     */
    init {
        IxveVioBuilder.init(context)
        chartBuilder = IxveVioBuilder.instance()
    }

    /**
     * Anchors the label's right edge at x1 = 1.0 on the Y-axis surface, and y1 is a fraction of
     * the axis height, so CciIndicator's 0.3 and 0.7 keep the labels at fixed heights whatever the
     * threshold values are.
     */
    fun createAxisLabel(fontStyleAxis: FontStyle, y1: Double): TextAnnotation = chartBuilder.newTextAnnotation()
        .withCoordinateMode(AnnotationCoordinateMode.Relative)
        .withX1(1.0)
        .withY1(y1)
        .withPadding(2)
        .withAnnotationSurface(AnnotationSurfaceEnum.YAxis)
        .withHorizontalAnchorPoint(HorizontalAnchorPoint.Right)
        .withVerticalAnchorPoint(VerticalAnchorPoint.Center)
        .withFontStyle(fontStyleAxis)
        .build()

    /**
     * The stroke is the palette color with alpha 0.5; no Y value is set here, so the line sits at
     * its default until the caller assigns y1.
     */
    fun createHorizontalLine(): HorizontalLineAnnotation = chartBuilder.newHorizontalLineAnnotation()
        .withStroke(createSolidPenStyle(ColorUtil.argb(paletteColor, 0.5f)))
        .build()

    fun createPointMarker(): EllipsePointMarker = chartBuilder.newPointMarker(EllipsePointMarker())
        .withFill(Color.WHITE)
        .withSize(4)
        .build()

    /**
     * RelativeX makes the box span the full pane width from 0.0 to 1.0, while Y stays in data
     * units, so the caller's y1 and y2 bound the band in indicator values.
     */
    fun createBoxAnnotation(color: Int): BoxAnnotation {
        return chartBuilder.newBoxAnnotation()
            .withCoordinateMode(AnnotationCoordinateMode.RelativeX)
            .withX1(0.0)
            .withX2(1.0)
            .withBackgroundColor(color)
            .build()
    }

    companion object
}
