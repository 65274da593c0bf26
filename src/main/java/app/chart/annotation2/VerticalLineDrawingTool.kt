package app.chart.annotation2

data class VerticalLineDrawingTool(
    override val id: Long,
    override val timeUpdated: Long,
    override val style: LineDrawingToolStyle,
    val chartPoint: ChartPoint
) : Annotation2 {
    /**
     * Body property: fixed per class and ignored by equals, hashCode and copy.
     */
    override val type: Annotation2.LineType = Annotation2.LineType.VerticalLine
}
