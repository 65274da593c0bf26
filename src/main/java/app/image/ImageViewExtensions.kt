/*
 * Loads an ImageData into an ImageView through Glide, using the application context so the request
 * follows the application lifecycle rather than the view's Activity. loadImage builds a Drawable
 * request from the concrete ImageData subtype. It then chains the transition, the scale transform
 * and a ready listener, and calls into() last to start the load into this view.
 */
package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import Nd3VlVY4XmGE4.SvgRequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * onResourceReady defaults to a no-op and runs whenever Glide reports the resource as ready.
 */
fun ImageView.loadImage(imageData: ImageData, onResourceReady: () -> Unit = ::noOp) {
    val requestManager = Glide.with(context.applicationContext)
    requestManager.buildRequest(imageData).applyTransition(
        imageData.isWithCrossFade
    ).applyScaleType(
        imageData.scaleType
    ).addReadyListener(
        onResourceReady
    ).into(
        this
    )
}

private fun RequestManager.buildRequest(imageData: ImageData): RequestBuilder<Drawable> {
    // The when is exhaustive over the sealed interface, so a new ImageData subtype needs a branch
    // here. The SVG branch attaches SvgRequestListener via listener(), and addReadyListener later
    // adds to it rather than replacing it.
    return when (imageData) {
        is UrlImageData -> load(imageData.url)
        is UrlSvgImageData -> load(imageData.url)
            .listener(SvgRequestListener())
        is ResourceImageData -> load(imageData.drawableRes)
    }
}

private fun noOp() = Unit

private fun RequestBuilder<Drawable>.applyTransition(
    isWithCrossFade: Boolean
): RequestBuilder<Drawable> {
    // With crossfade the drawable fades in; otherwise withNoTransition shows it at once.
    val de = if (isWithCrossFade) DrawableTransitionOptions.withCrossFade() else GenericTransitionOptions.withNoTransition<Drawable>()
    return transition(de)
}

private fun RequestBuilder<Drawable>.applyScaleType(scaleType: ImageData.ScaleType): RequestBuilder<Drawable> {
    return when (scaleType) {
        ImageData.ScaleType.CENTER_CROP -> centerCrop()
        ImageData.ScaleType.FIT_CENTER -> fitCenter()
        // centerInside only scales images down to fit, so a smaller image keeps its own size.
        ImageData.ScaleType.CENTER -> centerInside()
    }
}

private fun RequestBuilder<Drawable>.addReadyListener(onResourceReady: () -> Unit): RequestBuilder<Drawable> {
    return addListener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            // Returning false leaves failure handling, such as an error drawable, to Glide.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            onResourceReady.invoke()
            // Returning false still lets Glide set the drawable on the target and run the
            // transition after the callback.
            return false
        }
    })
}
