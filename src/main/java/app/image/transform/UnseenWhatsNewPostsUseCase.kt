package app.image.transform

import android.graphics.Canvas

/**
 * Implementations paint onto the canvas they are given and report the result as an Opacity.
 */
internal interface UnseenWhatsNewPostsUseCase {
    /** Draws onto [canvas] and returns the resulting [Opacity]. */
    fun paint(canvas: Canvas): Opacity
}
