/*
 * Shows placeholder, error, success or cleared drawables in one ImageView and, as a lifecycle
 * observer, lets an animatable drawable run only between onStart and onStop. Every swap goes
 * through setDrawable, which then applies the started flag to the new drawable. Equality and hash
 * use only the view, so two targets over the same ImageView compare equal.
 */
package image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import render.RenderTarget

open class ImageViewTarget(override val view: ImageView) : ClearableViewTarget<ImageView>, RenderTarget, DefaultLifecycleObserver {


    /**
     * Stays false until lifecycle onStart, so any drawable set before then is left stopped.
     */
    private var isStarted = false

    override fun onSuccess(result: Drawable) = setDrawable(result)

    override fun onError(error: Drawable?) = setDrawable(error)

    override fun onStart(placeholder: Drawable?) = setDrawable(placeholder)

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    override fun onClear() = setDrawable(null)

    // Runs the current drawable's animation only while the lifecycle is started.
    protected open fun updateAnimation() {
        (view.drawable as? Animatable)?.run {
            if (isStarted) start() else stop()
        }
    }

    protected open fun setDrawable(drawable: Drawable?) {
        (view.drawable as? Animatable)?.stop()
        view.setImageDrawable(drawable)
        updateAnimation()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ImageViewTarget && view == other.view)
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }

    override fun toString(): String {
        return "ImageViewTarget(view=$view)"
    }

}
