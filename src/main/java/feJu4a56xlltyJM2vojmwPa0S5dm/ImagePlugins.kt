/*
 * Chains every PainterPlugin in list order, each transforming the previous painter; other plugins
 * are skipped, and with none the receiver is returned.
 */
package feJu4a56xlltyJM2vojmwPa0S5dm

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun Painter.composePainterPlugins(
	imagePlugins: List<ImagePlugin>,
	imageBitmap: ImageBitmap
): Painter {
	return imagePlugins.filterIsInstance<ImagePlugin.PainterPlugin>()
		.fold(this) { acc, plugin ->
			plugin.transformPainter(
				imageBitmap,
				acc
			)
		}
}
