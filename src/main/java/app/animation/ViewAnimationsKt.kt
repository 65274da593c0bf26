package app.animation

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import kotlin.time.Duration

private fun View.prepareFadeIn() {
    alpha = 0f
    visibility = View.VISIBLE
}

fun View.fadeIn(duration: Long) {
    // An already visible view is not faded in from 0: a running fade is cancelled so it cannot hide
    // the view, and alpha is brought back to 1 from where it is.
    if (visibility == View.VISIBLE) {
        animate().cancel()
        animate()
            .alpha(1f)
            .setDuration(duration)
            .setInterpolator(DecelerateInterpolator())
        return
    }

    animate()
        .alpha(1f)
        .setDuration(duration)
        .setInterpolator(DecelerateInterpolator())
        .withStartAction {
            // Alpha resets to 0 only when the animation starts, not when fadeIn is called.
            prepareFadeIn()
        }
}

private fun View.setGone() {
    visibility = View.GONE
}

fun View.fadeInDuration(duration: Duration) {
    // Truncated to whole milliseconds.
    fadeIn(duration.inWholeMilliseconds)
}

fun View.fadeOut(duration: Long) {
    // Only GONE skips the fade; an INVISIBLE view still animates.
    if (visibility == View.GONE) return

    animate()
        .alpha(0f)
        .setDuration(duration)
        .setInterpolator(AccelerateInterpolator())
        .withEndAction {
            // GONE is set after the fade so the view stays shown while it fades.
            setGone()
        }
}
