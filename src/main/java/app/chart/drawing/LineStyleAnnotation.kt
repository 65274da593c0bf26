/*
 * Adds a default method that copies a LineDrawingToolStyle onto a line annotation. It sets a grip
 * in the style color and a stroke built from that color, the dp thickness and the dash pattern.
 */
package app.chart.drawing

import app.chart.annotation2.LineDrawingToolStyle
import app.chart.annotation2.dashPattern
import app.chart.helpers.createSolidPenStyleDp
import com.ixvevio.charting.visuals.annotations.LineAnnotationBase

interface LineStyleAnnotation : DrawingToolAnnotation {
    fun applyLineStyle(lineAnnotationBase: LineAnnotationBase, style: LineDrawingToolStyle) {
        applyResizingGrip(lineAnnotationBase, style.color)
        lineAnnotationBase.stroke = createSolidPenStyleDp(
            color = style.color,
            thicknessDp = style.thicknessDp,
            strokeDashArray = style.lineStyle.dashPattern()
        )
    }
}
