/*
 * Shared base that keeps a Glide request builder and loads it into a view, with crossFade swapping
 * the builder for one that has the chosen transition.
 */
package app.asset

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

internal abstract class ImageRequestBase : ImageRequest {
    /**
     * Must be assigned before into or crossFade, or Kotlin throws
     * UninitializedPropertyAccessException; the subclass factories set it right after
     * construction.
     */
    protected lateinit var request: RequestBuilder<Drawable>

    override fun into(imageView: ImageView) {
        request.into(imageView)
    }

    override fun crossFade(isWithCrossFade: Boolean): ImageRequest {
        // The wildcard type lets both the drawable cross-fade and the generic no-transition option
        // go in one variable.
        val transition: TransitionOptions<*, in Drawable> = if (isWithCrossFade) {
            DrawableTransitionOptions.withCrossFade()
        } else {
            GenericTransitionOptions.withNoTransition()
        }
        // Stores the returned builder so a later into uses this transition, and returns this for
        // chaining.
        request = request.transition(transition)
        return this
    }
}
