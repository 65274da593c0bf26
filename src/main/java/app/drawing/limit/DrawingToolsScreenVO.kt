/*
 * Holds the adapter items and limit text that DrawingToolsMapper produces.
 */
package app.drawing.limit

import drawingtools.ui.DrawingToolAdapterItem

data class DrawingToolsScreenVO(
    val drawingToolAdapterItems: List<DrawingToolAdapterItem>,
    val drawingToolsLimitText: String
)
