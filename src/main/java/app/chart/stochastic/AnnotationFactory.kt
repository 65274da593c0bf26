/*
 * Builds the annotations for the stochastic pane: text labels pinned to the Y axis and horizontal
 * zone lines. The constructor resolves the palette colour and initialises the builder from the
 * context. Both create methods then draw from that builder, and each call returns a new annotation
 * object.
 */
package app.chart.stochastic

import android.content.Context
import androidx.annotation.ColorInt
import app.chart.helpers.createSolidPenStyle
import app.contextutil.getColor
import com.ixvevio.charting.visuals.annotations.AnnotationCoordinateMode
import com.ixvevio.charting.visuals.annotations.AnnotationSurfaceEnum
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import com.ixvevio.charting.visuals.annotations.TextAnnotation
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint
import com.ixvevio.drawing.common.FontStyle
import com.ixvevio.drawing.utility.ColorUtil
import com.ixvevio.extensions.builders.IxveVioBuilder
import com.mimenex.trading.R

internal class AnnotationFactory(context: Context) {

    @ColorInt private val lineColor: Int
    private val builder: IxveVioBuilder

    init {
        lineColor = getColor(context, R.color.paletteMain50)
        // Runs before instance() is read, so the builder that both create methods use has already
        // been set up with this context.
        IxveVioBuilder.init(context)
        builder = IxveVioBuilder.instance()
    }

    companion object

    /**
     * Relative mode with X1 at 1.0 places the label at the axis edge, and position sets its height
     * as a fraction, for example 0.3 or 0.7.
     */
    fun createAxisLabel(fontStyle: FontStyle, position: Double): TextAnnotation {
        return builder.newTextAnnotation()
                .withCoordinateMode(AnnotationCoordinateMode.Relative)
                .withX1(1.0)
                .withY1(position)
                .withPadding(2)
                .withAnnotationSurface(AnnotationSurfaceEnum.YAxis)
                .withHorizontalAnchorPoint(HorizontalAnchorPoint.Right)
                .withVerticalAnchorPoint(VerticalAnchorPoint.Center)
                .withFontStyle(fontStyle)
                .build()
    }

    fun createZoneLine(): HorizontalLineAnnotation {
        return builder.newHorizontalLineAnnotation()
                .withStroke(createSolidPenStyle(ColorUtil.argb(lineColor, 0.5F)))
                .build()
    }

}
