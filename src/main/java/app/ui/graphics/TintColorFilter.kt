package app.ui.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/** A filter painting an icon in [color]. */
fun tintColorFilter(color: Color): ColorFilter = ColorFilter.tint(color)
