package app.chart.annotation2

/**
 * A style that defines the styling properties of a drawing tool.
 */
data class LineDrawingToolStyle(
    /**
     * The color of the drawing tool.
     */
    val color: Int,
    /**
     * The thickness of the drawing tool in DP.
     */
    val thicknessDp: Float,

    /**
     * This is the line style, solid or dashed etc.
     */
    val lineStyle : StrokeStyle,
): Annotation2.Style2
