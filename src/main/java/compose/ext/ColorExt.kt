/*
 * Returns a copy of the color with alpha zero, keeping its RGB channels.
 */
package compose.ext

import androidx.compose.ui.graphics.Color

fun Color.transparent(): Color = copy(alpha = 0f)
