package app.ui.extensions

import android.content.Context
import app.image.request.ImageLoader

/** The app's image loader, one for the whole application. */
object ImageLoaderProvider {
    @Volatile
    private var loader: ImageLoader? = null

    fun imageLoader(context: Context): ImageLoader =
        loader ?: synchronized(this) {
            loader ?: ImageLoader(context.applicationContext).also { loader = it }
        }
}
