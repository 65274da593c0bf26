/*
 * Builds the drawing-tools screen model from a list of line kinds. Each kind becomes an adapter
 * item whose icon and label resources are picked by exhaustive when blocks, and a string resource
 * is formatted into the limit text.
 */
package app.drawing.limit

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.chart.annotation2.Annotation2.LineKind
import contextutil.lazyString
import com.mimenex.trading.R
import drawingtools.ui.DrawingToolAdapterItem

class DrawingToolsMapper(context: Context) {

    /**
     * Resolved through the lazyString delegate from the constructor's context, which is used for
     * nothing else.
     */
    private val deleteAllLinesDescription: String by lazyString(context, R.string.delete_all_lines_desc)

    @DrawableRes
    private fun LineKind.getDrawableRes(): Int {
        // Because the when is used as an expression, adding a LineKind forces a matching branch
        // here and in getLabelRes.
        return when (this) {
            LineKind.TrendLine -> R.drawable.ic_line_trend
            LineKind.VerticalLine -> R.drawable.ic_line_vertical
            LineKind.HorizontalLine -> R.drawable.ic_line_horizontal
        }
    }

    @StringRes
    private fun LineKind.getLabelRes(): Int {
        return when (this) {
            LineKind.TrendLine -> R.string.trend_line
            LineKind.VerticalLine -> R.string.vertical_line
            LineKind.HorizontalLine -> R.string.horizontal_line
        }
    }

    private fun LineKind.toDrawingToolItem(): DrawingToolAdapterItem {
        return DrawingToolAdapterItem(
            id = this.toString(),
            iconRes = this.getDrawableRes(),
            nameRes = this.getLabelRes(),
            this
        )
    }

    fun mapToScreen(drawingToolTypes: List<LineKind>): DrawingToolsScreenVO {
        // The fixed "20" fills the description's format placeholder.
        val drawingToolsLimitText = String.format(deleteAllLinesDescription, "20")
        val drawingToolAdapterItems = drawingToolTypes.map { it.toDrawingToolItem() }
        return DrawingToolsScreenVO(drawingToolAdapterItems, drawingToolsLimitText)
    }
}
