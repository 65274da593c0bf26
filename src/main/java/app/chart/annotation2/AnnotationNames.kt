/*
 * Maps annotation drawing tool types to short analytics labels.
 */
package app.chart.annotation2

fun Annotation2.analyticsName(): String =
    when (this) {
        is TrendLineDrawingTool -> "segment"
        is VerticalLineDrawingTool -> "vertical"
        is HorizontalLineDrawingTool -> "horizontal"
    }
