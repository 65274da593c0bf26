package app.chart.annotation2

/**
 * A horizontal drawing tool that draws a line at a specific chart point.
 */
data class HorizontalLineDrawingTool(
    override val id: Long,
    val timeUpdated: Long,
    override val style: LineDrawingToolStyle,
    /**
     * The chart point to anchor the horizontal line.
     */
    val chartPoint: ChartPoint
) : Annotation2 {
    /**
     * Set in the body rather than the constructor, so copy() can never change it.
     */
    override val type: Annotation2.LineKind = Annotation2.LineKind.HorizontalLine
    override val timestamp: Long get() = timeUpdated
}
