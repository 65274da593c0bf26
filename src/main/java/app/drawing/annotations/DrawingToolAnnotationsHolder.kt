/*
 * Pairs a numeric id with a list of drawing-tool annotations.
 */
package app.drawing.annotations

import app.chart.drawing.DrawingToolAnnotation

internal data class DrawingToolAnnotationsHolder(val id: Long, val annotations: List<DrawingToolAnnotation>)
