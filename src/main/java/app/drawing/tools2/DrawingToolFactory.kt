/*
 * Builds a new, unplaced line annotation for a requested line kind. Each tool gets the palette's
 * default style, empty chart points, and the current clock time as both its id and its update
 * time.
 */
package app.drawing.tools2

import app.chart.annotation2.VerticalLineDrawingTool
import app.chart.annotation2.Annotation2
import app.chart.annotation2.ChartPoint
import app.chart.annotation2.HorizontalLineDrawingTool
import app.chart.annotation2.TrendLineDrawingTool

class DrawingToolFactory(private val drawingToolStyleProvider: LineStylePalette) {

    /**
     * The id and the update time come from two separate clock reads, so they can differ by a
     * millisecond.
     */
    private val timestampMillis: Long get() = System.currentTimeMillis()

    /**
     * The when has no else branch, so every LineKind needs its own case here.
     */
    fun createTool(drawingToolType: Annotation2.LineKind): Annotation2 {
        return when (drawingToolType) {
            Annotation2.LineKind.TrendLine -> createAddPoint1Tool()
            Annotation2.LineKind.VerticalLine -> createInactivityTool()
            Annotation2.LineKind.HorizontalLine -> createAddPoint2Tool()
        }
    }

    private fun createInactivityTool(): VerticalLineDrawingTool {
        return VerticalLineDrawingTool(
            id = timestampMillis,
            timeUpdated = clockMillis,
            style = style,
            chartPoint = ChartPoint(),
        )
    }

    private fun createAddPoint1Tool(): TrendLineDrawingTool {
        return TrendLineDrawingTool(
            id = timestampMillis,
            timeUpdated = clockMillis,
            style = style,
            chartPoint1 = ChartPoint(),
            chartPoint2 = ChartPoint(),
        )
    }

    private fun createAddPoint2Tool(): HorizontalLineDrawingTool {
        return HorizontalLineDrawingTool(
            id = timestampMillis,
            timeUpdated = clockMillis,
            style = style,
            chartPoint = ChartPoint(),
        )
    }

    private val clockMillis get() = System.currentTimeMillis()

    /**
     * This is a getter, so every tool gets a fresh createDefaultStyle result.
     */
    private val style get() = drawingToolStyleProvider.createDefaultStyle()
}
