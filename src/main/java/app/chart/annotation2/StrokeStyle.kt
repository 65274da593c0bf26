/*
 * Models a stroke as solid, or dashed with dash and gap lengths.
 */
package app.chart.annotation2

sealed interface StrokeStyle {
    data object Solid : StrokeStyle
    data class Dashed(val dashDp: Float, val dashGapDp: Float) : StrokeStyle
}
