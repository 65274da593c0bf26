package Nd3VlVY4XmGE4

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 * Lets an ImageView draw an SVG image: a picture drawable is not hardware accelerated, so the view
 * is switched to a software layer when one arrives, and back to no layer for anything else or on a
 * failure. Never consumes the event (returns false), so Glide still sets the image.
 */
class SvgRequestListener : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        target.imageView()?.setLayerType(View.LAYER_TYPE_NONE, null)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        val layer = if (resource is PictureDrawable) View.LAYER_TYPE_SOFTWARE else View.LAYER_TYPE_NONE
        target.imageView()?.setLayerType(layer, null)
        return false
    }

    private fun Target<*>.imageView(): View? = (this as? ImageViewTarget<*>)?.view
}
