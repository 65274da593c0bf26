package app.chart.annotation2

import app.ui.DimensionUtils

/**
 * Returns a dash and gap pair; dashed values are converted from dp to pixels.
 */
fun StrokeStyle.dashPattern(): FloatArray = when (this) {
    is StrokeStyle.Solid -> floatArrayOf(1000f, 0f) // draw a bigger dash so you see line continuously
    is StrokeStyle.Dashed -> floatArrayOf(
        DimensionUtils.dpToPx(this.dashDp),
        DimensionUtils.dpToPx( this.dashGapDp)
    )
}
