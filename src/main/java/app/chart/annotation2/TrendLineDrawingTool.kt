/*
 * Holds a trend line annotation spanning two chart points, with its style.
 */
package app.chart.annotation2

data class TrendLineDrawingTool(
    override val id: Long,
    val timeUpdated: Long,
    override val style: LineDrawingToolStyle,
    val chartPoint1: ChartPoint,
    val chartPoint2: ChartPoint
) : Annotation2 {
    override val type: Annotation2.LineKind = Annotation2.LineKind.TrendLine
    /**
     * Read on every access, so copy(timeUpdated = t) also changes timestamp.
     */
    override val timestamp: Long get() = timeUpdated
}
