/*
 * Bundles the full list of drawing tools with the set of those that were updated.
 */
package app.drawing.annotations

import app.chart.annotation2.Annotation2

data class DrawingToolsData(
    val allDrawingTools: List<Annotation2>,
    val updatedDrawingTools: Set<Annotation2>
)
