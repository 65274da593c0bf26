/*
 * Shows a horizontal line annotation kept in step with a HorizontalLineDrawingTool. updateFromTool
 * checks the tool's type and id. Then, inside runSuspended, it applies the shared line style and
 * copies the tool's single chart point into x1 and y1. It invalidates the element last.
 */
package app.chart.drawing

import android.annotation.SuppressLint
import android.content.Context
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import app.chart.annotation2.Annotation2
import app.chart.annotation2.HorizontalLineDrawingTool
import app.chart.annotation2.xDate
import app.chart.helpers.runSuspended

/**
 * Horizontal line based on a [app.chart.annotation2.HorizontalLineDrawingTool]
 */
@SuppressLint("ViewConstructor")
internal class HorizontalLineDrawingView(
    context: Context,
    override val drawingToolId: Long,
) : HorizontalLineAnnotation(context), LineStyleAnnotation {
    override fun updateFromTool(drawingTool: Annotation2) {
        // Throws IllegalArgumentException for any other tool type. On success it smart-casts
        // drawingTool so syncWithTool can accept it.
        require(drawingTool is HorizontalLineDrawingTool)
        validateDrawingTool(drawingTool)
        runSuspended {
            syncWithTool(drawingTool)
        }
    }

    /**
     * Apply style and update coordinates from the [HorizontalLineDrawingTool].
     */
    private fun syncWithTool(tool: HorizontalLineDrawingTool) {
        applyLineStyle(this, tool.style)
        this.x1 = tool.chartPoint.xDate()
        this.y1 = tool.chartPoint.yValue
        // Runs once, after the style and both coordinates are set.
        invalidateElement()
    }
}
