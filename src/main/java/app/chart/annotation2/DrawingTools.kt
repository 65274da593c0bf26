package app.chart.annotation2

/**
 * Returns the primary anchor point of this drawing tool.
 */
fun Annotation2.chartPointOf(): ChartPoint  = when (this) {
    is TrendLineDrawingTool -> chartPoint1
    is RayDrawingTool -> chartPoint
    is HorizontalLineDrawingTool -> chartPoint
}

/**
 * Every tool here declares its style as LineDrawingToolStyle; any other Style2 makes this cast
 * throw ClassCastException.
 */
fun Annotation2.styleOf(): LineDrawingToolStyle = style as LineDrawingToolStyle

/**
 * Returns a copy with the given line style; omitted values keep the current style.
 */
fun Annotation2.withLineStyle(
    color: Int = styleOf().color,
    thicknessDp: Float = styleOf().thicknessDp,
    lineStyle: StrokeStyle = styleOf().lineStyle
): Annotation2 = when (this) {
    is TrendLineDrawingTool -> withTrendLineStyle(color, thicknessDp, lineStyle)
    is RayDrawingTool -> withRayStyle(color, thicknessDp, lineStyle)
    is HorizontalLineDrawingTool -> withHorizontalStyle(color, thicknessDp, lineStyle)
}

/**
 * Updates the timestamp of this drawing tool.
 */
fun Annotation2.withTimeUpdated(timeUpdated: Long): Annotation2 = when (this) {
    is TrendLineDrawingTool -> copy(timeUpdated = timeUpdated)
    is RayDrawingTool -> copy(timeUpdated = timeUpdated)
    is HorizontalLineDrawingTool -> copy(timeUpdated = timeUpdated)
}

/**
 * Returns a copy anchored at the given points; a trend line keeps its
 * current second point when none is given.
 */
fun Annotation2.withChartPoints(
    chartPoint1: ChartPoint,
    chartPoint2: ChartPoint? = null,
): Annotation2 = when (this) {
    is TrendLineDrawingTool -> copy(chartPoint1 = chartPoint1, chartPoint2 = chartPoint2 ?: this.chartPoint2)
    is RayDrawingTool -> copy(chartPoint = chartPoint1)
    is HorizontalLineDrawingTool -> copy(chartPoint = chartPoint1)
}

/**
 * The copy arguments are positional, so they must keep LineDrawingToolStyle's field order: color,
 * thicknessDp, lineStyle.
 */
private fun TrendLineDrawingTool.withTrendLineStyle(
    color: Int,
    thicknessDp: Float,
    lineStyle: StrokeStyle
): TrendLineDrawingTool = copy(
    style = style.copy(color, thicknessDp, lineStyle)
)

/**
 * Same positional copy as withTrendLineStyle, for rays.
 */
private fun RayDrawingTool.withRayStyle(
    color: Int,
    thicknessDp: Float,
    lineStyle: StrokeStyle
): RayDrawingTool = copy(
    style = style.copy(color, thicknessDp, lineStyle)
)

/**
 * Same positional copy as withTrendLineStyle, for horizontal lines.
 */
private fun HorizontalLineDrawingTool.withHorizontalStyle(
    color: Int,
    thicknessDp: Float,
    lineStyle: StrokeStyle
): HorizontalLineDrawingTool = copy(
    style = style.copy(color, thicknessDp, lineStyle)
)
