/*
 * Sealed family of Compose hooks for the stages of image loading: loading, success and error
 * plugins each return an ImagePlugin, ContentPlugin wraps composable content, and PainterPlugin
 * replaces the painter. Each nested type is a fun interface, so it can be given as a lambda.
 */
package feJu4a56xlltyJM2vojmwPa0S5dm

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.skydoves.landscapist.ImageLoadState
import androidx.compose.foundation.layout.BoxScope
import com.skydoves.landscapist.ImageOptions

sealed interface ImagePlugin {
	fun interface LoadingPlugin : ImagePlugin {
		@Composable
		fun loading(
			imageLoadState: ImageLoadState,
			imageData: Any?,
			useCase: ImageOptions,
			placeholderBitmap: ImageBitmap?
		): ImagePlugin
	}

	fun interface SuccessPlugin : ImagePlugin {
		@Composable
		fun success(
			imageLoadState: ImageLoadState,
			useCase: ImageOptions,
			content: @Composable (BoxScope) -> Unit
		): ImagePlugin
	}

	fun interface ErrorPlugin : ImagePlugin {
		@Composable
		fun error(
			imageLoadState: ImageLoadState,
			useCase: ImageOptions,
			throwable: Throwable?
		): ImagePlugin
	}

	fun interface ContentPlugin : ImagePlugin {
		@Composable
		fun content(content: @Composable () -> Unit)
	}

	/**
	 * Receives the painter produced so far and returns the one to draw; composePainterPlugins
	 * chains these in list order.
	 */
	fun interface PainterPlugin : ImagePlugin {
		@Composable
		fun transformPainter(
			bitmap: ImageBitmap,
			painter: Painter
		): Painter
	}
}
