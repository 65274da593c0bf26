package app.image.request

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.transform.Transformation

/** An image to load into a view: what to load, what to show meanwhile or instead, and how to transform it. */
class ImageRequest private constructor(builder: Builder) {
    val context: Context = builder.context
    val data: Any? = builder.data
    val placeholder: Drawable? = builder.placeholder
    val error: Drawable? = builder.error
    val fallback: Drawable? = builder.fallback
    val target: ImageView? = builder.target
    val transformations: List<Transformation> = builder.transformations

    class Builder(internal val context: Context) {
        internal var data: Any? = null
        internal var placeholder: Drawable? = null
        internal var error: Drawable? = null
        internal var fallback: Drawable? = null
        internal var target: ImageView? = null
        internal var transformations: List<Transformation> = emptyList()

        /** A URL, URI, file or resource id; null shows the fallback. */
        fun data(data: Any?) = apply { this.data = data }
        fun placeholder(drawable: Drawable?) = apply { placeholder = drawable }
        fun error(drawable: Drawable?) = apply { error = drawable }
        fun fallback(drawable: Drawable?) = apply { fallback = drawable }
        fun target(imageView: ImageView) = apply { target = imageView }
        fun transformations(vararg transformations: Transformation) = apply { this.transformations = transformations.toList() }
        fun build() = ImageRequest(this)
    }
}

/** A load in progress; disposing it stops it and keeps its result off the view. */
fun interface ImageDisposable {
    fun dispose()
}
