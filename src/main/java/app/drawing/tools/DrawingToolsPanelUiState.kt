/*
 * Values the panel shows: a color int and two drawable resource ids picked by the mapper.
 */
package app.drawing.tools

data class DrawingToolsPanelUiState(
    val color: Int,
    val lineThicknessIconRes: Int,
    val lineTypeIconRes: Int
)
