package app.asset

import android.content.Context
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Builds the image requests the rows and banners load their pictures with (Glide underneath).
 * A request does nothing until it is put [ImageRequest.into] a view.
 */
class ImageLoader(context: Context) {

    private val requestManager = Glide.with(context.applicationContext)

    fun load(url: String?): ImageRequest = GlideImageRequest.create(requestManager.load(url), url)

    /** [defaultResId] stands in while the picture loads and when there is none or it fails. */
    fun load(url: String?, @DrawableRes defaultResId: Int): ImageRequest = GlideImageRequest.create(
        requestManager.load(url).placeholder(defaultResId).error(defaultResId).fallback(defaultResId),
        url,
    )

    fun create(url: String?): ImageRequest = load(url)

    fun createRequest(url: String?, @DrawableRes defaultResId: Int): ImageRequest = load(url, defaultResId)

    /** Crops the picture to the view by [gravity] and rounds its corners by [radius] (none when 0). */
    fun loadImage(url: String?, radius: Int, gravity: Int): ImageRequest =
        RoundedCornersImageRequest.create(requestManager.load(url), url, radius, gravity)
}
