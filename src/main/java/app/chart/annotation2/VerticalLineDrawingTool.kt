/*
 * Holds a vertical line annotation anchored at one chart point.
 */
package app.chart.annotation2

data class VerticalLineDrawingTool(
    override val id: Long,
    val timeUpdated: Long,
    override val style: LineDrawingToolStyle,
    val chartPoint: ChartPoint
) : Annotation2 {
    override val type: Annotation2.LineKind = Annotation2.LineKind.VerticalLine
    /**
     * A getter, so timestamp always tracks timeUpdated after copy().
     */
    override val timestamp: Long get() = timeUpdated
}
/**
 * Only another name for this class, so a ray's type is VerticalLine.
 */
typealias RayDrawingTool = VerticalLineDrawingTool
