/*
 * Forwards chart annotation selection and drag events to a DrawingToolChangeListener, keyed by
 * each DrawingToolAnnotation's drawingToolId. Selection changes become selected or removed calls,
 * a drag start triggers a clear, and only the drag end reports the annotation's start point and
 * optional end point as ChartPoint values.
 */
package app.drawing.annotations

import app.chart.annotation2.ChartPoint
import app.chart.drawing.DrawingToolAnnotation
import com.ixvevio.charting.visuals.annotations.IAnnotation
import com.ixvevio.charting.visuals.annotations.OnAnnotationDragListener
import com.ixvevio.charting.visuals.annotations.OnAnnotationSelectionChangeListener
import java.util.Date

class DrawingToolAnnotationListener(
    drawingToolAnnotationActionInteractor: DrawingToolChangeListener
) : OnAnnotationSelectionChangeListener, OnAnnotationDragListener {

    private val interactor = drawingToolAnnotationActionInteractor

    override fun onUnselected(annotation: IAnnotation) {
        // require throws IllegalArgumentException for any other annotation type, and its smart
        // cast is what makes drawingToolId reachable.
        require(annotation is DrawingToolAnnotation)
        interactor.onDrawingToolRemoved(annotation.drawingToolId)
    }

    override fun onSelected(annotation: IAnnotation) {
        require(annotation is DrawingToolAnnotation)
        interactor.onDrawingToolSelected(annotation.drawingToolId)
    }

    override fun onDragEnded(annotation: IAnnotation) {
        require(annotation is DrawingToolAnnotation)
        interactor.onChartPointsChanged(
            toStartPoint(annotation),
            toEndPoint(annotation)
        )
    }

    override fun onDragDelta(annotation: IAnnotation, dx: Float, dy: Float) {
        // Points are only reported once dragging ends
    }

    override fun onDragStarted(annotation: IAnnotation) {
        require(annotation is DrawingToolAnnotation)
        interactor.onDrawingToolsCleared()
    }

    /**
     * x1 and y1 are cast without a safe check, so x1 must be a Date and y1 a Double, or the cast
     * throws.
     */
    private fun toStartPoint(annotation: DrawingToolAnnotation) = ChartPoint(
        xTimeMs = (annotation.x1 as Date).time,
        yValue = annotation.y1 as Double
    )

    private fun toEndPoint(annotation: DrawingToolAnnotation): ChartPoint? {
        val time = (annotation.x2 as? Date)?.time
        val value = annotation.y2
        // The end point exists only when x2 is a Date and y2 is set; with y2 null the listener
        // receives null as the end point.
        return if (time != null && value != null) {
            ChartPoint(
                xTimeMs = time,
                yValue = value as Double
            )
        } else {
            null
        }
    }
}
