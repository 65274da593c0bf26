/*
 * Builds a Compose Painter for an ImageBitmap. It remembers a BitmapPainter and returns the result
 * of passing it, with the plugin list, through composePainterPlugins.
 */
package image.painter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import feJu4a56xlltyJM2vojmwPa0S5dm.ImagePlugin
import feJu4a56xlltyJM2vojmwPa0S5dm.composePainterPlugins

@Composable
public fun rememberBitmapPainter(
    imagePlugins: List<ImagePlugin>,
    imageBitmap: ImageBitmap,
): Painter {
    // Keyed on both arguments, so a new painter is built only when the bitmap or the plugin list
    // changes.
    val painter = remember(imageBitmap, imagePlugins) { BitmapPainter(imageBitmap) }
    return painter.composePainterPlugins(
        imagePlugins,
        imageBitmap,
    )
}
