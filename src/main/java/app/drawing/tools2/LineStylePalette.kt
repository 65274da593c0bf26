/*
 * Holds the fixed choices for a line tool's look and cycles through them: six chart colors
 * resolved once from resources at construction, a solid and a dashed stroke, and the shared
 * thickness options. createDefaultStyle picks the first of each.
 */
package app.drawing.tools2

import android.content.Context
import app.chart.annotation2.LineDrawingToolStyle
import app.chart.annotation2.StrokeStyle
import app.chart.annotation2.ThicknessOptions
import app.contextutil.getColor
import com.mimenex.trading.R

class LineStylePalette(
    context: Context,
) {
    private val colors = listOf(
        R.color.chartYellow,
        R.color.chartBlue,
        R.color.chartGreen,
        R.color.chartPink,
        R.color.chartRed,
        R.color.chartOrange,
    ).map { getColor(context, it) }
    private val lineStyles = listOf(
        StrokeStyle.Solid,
        defaultLineStyle,
    )

    fun createDefaultStyle(): LineDrawingToolStyle {
        return LineDrawingToolStyle(
            color = colors.first(),
            thicknessDp = ThicknessOptions.thicknessOptions.first(),
            lineStyle = StrokeStyle.Solid,
        )
    }

    fun nextColor(color: Int): Int = nextItem(color, colors)

    fun nextLineStyle(lineStyle: StrokeStyle): StrokeStyle = nextItem(lineStyle, lineStyles)

    fun nextLineThickness(lineThickness: Float): Float = nextItem(lineThickness, ThicknessOptions.thicknessOptions)

    // Returns the item after currentItem, wrapping around to the first one.
    private fun <T> nextItem(currentItem: T, items: List<T>): T {
        // A value not in the list gives index -1, so the result falls back to the first item. For
        // the six colors, index 5 wraps to (5 + 1) % 6 = 0.
        val index = items.indexOf(currentItem)
        return items[(index + 1) % items.size]
    }

    companion object {
        private val defaultLineStyle = StrokeStyle.Dashed(dashGapDp = 5f, dashDp = 5f)
    }
}
