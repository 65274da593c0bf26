package app.ui.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/**
 * Sets an AnimatedVectorDrawable as the source of an ImageView and starts the animation.
 *
 * A callback is attached that starts the animation again from a posted runnable.
 */
fun ImageView.setAnimatedVectorResource(
    @DrawableRes avdResId: Int,
): AnimatedVectorDrawableCompat? {
    val avd = AnimatedVectorDrawableCompat.create(context, avdResId)
    // The callback posts the restart instead of calling start inside the callback itself.
    avd?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable) {
            post { avd.start() }
        }
    })

    setImageDrawable(avd)
    // create returns null for an unusable resource. The image drawable is then cleared, nothing
    // starts, and null is returned.
    avd?.start()

    return avd
}
