/*
 * Turns panel state into UI state: it reads the style of the selected annotation, passes its color
 * through, and maps its thickness and stroke type to drawable icons.
 */
package app.drawing.tools

import app.chart.annotation2.StrokeStyle
import app.chart.annotation2.styleOf
import com.mimenex.trading.R

internal class DrawingToolsPanelUiStateMapper {
    private fun mapLineTypeIcon(lineStyle: StrokeStyle): Int = when (lineStyle) {
        is StrokeStyle.Solid -> R.drawable.ic_line_type_solid_16
        is StrokeStyle.Dashed -> R.drawable.ic_line_type_dash_16
    }

    /**
     * Matches exact float values only, so 1, 2 and 3 dp each get an icon while any other value,
     * such as 1.5, throws IllegalStateException.
     */
    private fun mapLineThicknessIcon(lineThicknessDp: Float): Int = when (lineThicknessDp) {
        1f -> R.drawable.ic_line_thickness_s_16
        2f -> R.drawable.ic_line_thickness_m_16
        3f -> R.drawable.ic_line_thickness_l_16
        else -> error("Unsupported DrawingTool lineThicknessDp = $lineThicknessDp")
    }

    /**
     * Throws when the selected tool's thickness is outside 1, 2 or 3 dp.
     */
    fun toUiState(state: DrawingToolsPanelState): DrawingToolsPanelUiState {
        val style = state.selectedDrawingTool.styleOf()
        return DrawingToolsPanelUiState(
            color = style.color,
            lineThicknessIconRes = mapLineThicknessIcon(style.thicknessDp),
            lineTypeIconRes = mapLineTypeIcon(style.lineStyle)
        )
    }
}
