/*
 * Declares the contract for chart annotations that mirror one drawing tool record, matched by
 * drawingToolId. The views shown here call validateDrawingTool from updateFromTool before copying
 * any data. The default methods send selection and drag events to one listener and put an ellipse
 * resizing grip on an annotation.
 */
package app.chart.drawing

import app.chart.annotation2.Annotation2
import app.drawing.annotations.DrawingToolAnnotationListener
import app.drawing.annotations.DrawingToolChangeListener
import app.ui.DimensionUtils
import com.ixvevio.charting.visuals.annotations.AnnotationBase
import com.ixvevio.charting.visuals.annotations.EllipseResizingGrip
import com.ixvevio.charting.visuals.annotations.IAnnotation

interface DrawingToolAnnotation : IAnnotation {
    val drawingToolId: Long

    fun updateFromTool(drawingTool: Annotation2)

    fun validateDrawingTool(drawingTool: Annotation2) {
        // Throws IllegalArgumentException when the ids differ. For example, a view with
        // drawingToolId 5 given a tool with id 7 fails here.
        require(drawingToolId == drawingTool.id) { "Updating annotation not allowed for different DrawingTool" }
    }

    /**
     * Set listeners to track interaction of selected/drag annotation
     */
    fun setAnnotationProxyListener(drawingToolAnnotationActionInteractor: DrawingToolChangeListener) {
        // One wrapper instance serves both the selection and drag callbacks, so both kinds of
        // event reach the same interactor.
        val annotationProxyListener = DrawingToolAnnotationListener(drawingToolAnnotationActionInteractor)
        onAnnotationSelectionChangeListener = annotationProxyListener
        onAnnotationDragListener = annotationProxyListener
    }

    fun applyResizingGrip(annotationBase: AnnotationBase, color: Int) {
        // Replaces any grip already on the given annotation. The grip takes the passed color, and
        // its sizes are converted from dp to pixels.
        annotationBase.resizingGrip = EllipseResizingGrip(
            -1,
            DimensionUtils.dpToPx(1f),
            color,
            DimensionUtils.dpToPx(4f)
        )
    }
}
