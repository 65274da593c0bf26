/*
 * Shows a vertical line annotation kept in step with a VerticalLineDrawingTool. updateFromTool
 * checks the tool's type and id. Then, inside runSuspended, it applies the shared line style and
 * copies the tool's one chart point into x1 and y1. It invalidates the element last.
 */
package app.chart.drawing

import android.annotation.SuppressLint
import android.content.Context
import com.ixvevio.charting.visuals.annotations.VerticalLineAnnotation
import app.chart.annotation2.Annotation2
import app.chart.annotation2.VerticalLineDrawingTool
import app.chart.annotation2.xDate
import app.chart.helpers.runSuspended

/**
 * Represents a vertical line based on a
 * [app.chart.annotation2.VerticalLineDrawingTool]
 */
@SuppressLint("ViewConstructor")
internal class VerticalLineDrawingView(
    context: Context,
    override val drawingToolId: Long,
) : VerticalLineAnnotation(context), LineStyleAnnotation {
    override fun updateFromTool(drawingTool: Annotation2) {
        // Throws IllegalArgumentException for any other tool type. On success it smart-casts
        // drawingTool so syncWithTool can accept it.
        require(drawingTool is VerticalLineDrawingTool)
        validateDrawingTool(drawingTool)
        runSuspended {
            syncWithTool(drawingTool)
        }
    }

    /**
     * Apply style and update coordinates from the [VerticalLineDrawingTool].
     */
    private fun syncWithTool(tool: VerticalLineDrawingTool) {
        applyLineStyle(this, tool.style)
        // Only one chart point is copied, giving both x1 and y1.
        this.x1 = tool.chartPoint.xDate()
        this.y1 = tool.chartPoint.yValue
        invalidateElement()
    }
}
