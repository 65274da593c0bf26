/*
 * Shows a two-point trend line annotation kept in step with a TrendLineDrawingTool. updateFromTool
 * checks the tool's type and then its id. Then, inside runSuspended, it applies the shared line
 * style and copies both chart points into x1/y1 and x2/y2 before invalidating. Construction also
 * installs a black selection drawable whose two numeric arguments are both zero.
 */
package app.chart.drawing

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.ixvevio.charting.visuals.annotations.DefaultAnnotationSelectionDrawable
import com.ixvevio.charting.visuals.annotations.LineAnnotation
import app.chart.annotation2.Annotation2
import app.chart.annotation2.TrendLineDrawingTool
import app.chart.annotation2.xDate
import app.chart.helpers.runSuspended

/**
 * Represents a line based on a [app.chart.annotation2.TrendLineDrawingTool]
 */
@SuppressLint("ViewConstructor")
class LineDrawingView(context: Context, override val drawingToolId: Long) :
    LineAnnotation(context), LineStyleAnnotation {
    override fun updateFromTool(drawingTool: Annotation2) {
        // Throws IllegalArgumentException for other tool types. It also smart-casts drawingTool to
        // TrendLineDrawingTool for syncWithTool.
        require(drawingTool is TrendLineDrawingTool)
        validateDrawingTool(drawingTool)
        runSuspended {
            syncWithTool(drawingTool)
        }
    }

    /**
     * Apply style and update coordinates from the [TrendLineDrawingTool].
     */
    private fun syncWithTool(tool: TrendLineDrawingTool) {
        applyLineStyle(this, tool.style)
        // chartPoint1 supplies the first end (x1, y1) and chartPoint2 the second (x2, y2), so
        // swapping the tool's points swaps the line's ends.
        x1 = tool.chartPoint1.xDate()
        y1 = tool.chartPoint1.yValue
        x2 = tool.chartPoint2.xDate()
        y2 = tool.chartPoint2.yValue
        invalidateElement()
    }

    init {
        annotationSelectionDrawable = DefaultAnnotationSelectionDrawable(Color.BLACK, 0f, 0f)
    }

    companion object {
        @JvmField
        val DEFAULT_GRIP_SIZE = 8
    }
}
