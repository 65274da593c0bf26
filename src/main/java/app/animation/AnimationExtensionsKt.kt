/*
 * Adds Animation helpers: an end-only callback listener, and a wrapper that plays an animation
 * backwards through its interpolator.
 */
package app.animation

import android.view.animation.Animation
import android.view.animation.Interpolator

fun Animation.setOnEndListener(action: () -> Unit) = setAnimationListener(
    object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) = Unit
        override fun onAnimationRepeat(animation: Animation) = Unit

        override fun onAnimationEnd(animation: Animation) {
            action()
        }
    }
)

fun Animation.reverseInterpolator(reverse: Boolean = true): Animation = apply {
    if (reverse) {
        // apply reverse so it plays the forward animation, backwards
        val prevInterpolator: Interpolator = interpolator
        // Captured before reassigning so the lambda does not call itself; time 0.25 maps to the
        // old curve at 0.75.
        interpolator = Interpolator { interpolatedTime ->
            prevInterpolator.getInterpolation(1 - interpolatedTime)
        }
    }
}
