/*
 * Holds the annotation selected as the drawing tool, which the mapper reads for its style.
 */
package app.drawing.tools

import app.chart.annotation2.Annotation2

data class DrawingToolsPanelState(val selectedDrawingTool: Annotation2)
