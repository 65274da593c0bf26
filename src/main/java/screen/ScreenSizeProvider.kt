package screen

import android.content.Context

/**
 * The size of the device screen in pixels, read when asked (it changes with the orientation).
 */
class ScreenSizeProvider(private val context: Context) {

    val width: Int
        get() = context.resources.displayMetrics.widthPixels

    val height: Int
        get() = context.resources.displayMetrics.heightPixels
}
