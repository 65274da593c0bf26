package ui

import app.ui.DimensionUtils

/** [DimensionUtils.dpToPx] under the name this package's callers use. */
fun dpToPx(dp: Float): Float = DimensionUtils.dpToPx(dp)
