/*
 * Interface for a chainable image load: crossFade returns an ImageRequest and into starts the
 * load.
 */
package app.asset

import android.widget.ImageView

interface ImageRequest {
    fun into(imageView: ImageView)
    fun crossFade(isWithCrossFade: Boolean): ImageRequest
    val url: String?
}
