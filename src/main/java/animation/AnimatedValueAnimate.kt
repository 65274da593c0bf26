package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.Interpolator
import app.animation.AnimatedValue

/**
 * Animates the value to [newValue] over [durationMs] with [interpolator]. [onStart], [onCancel],
 * [onRepeat] and [onEnd] run when the animator starts, is cancelled (a later target cancels the running
 * animation), repeats and ends (after a cancel too).
 */
fun <T : Any> AnimatedValue<T>.animate(
    newValue: T,
    durationMs: Long,
    interpolator: Interpolator,
    onCancel: () -> Unit = {},
    onStart: () -> Unit = {},
    onRepeat: () -> Unit = {},
    onEnd: () -> Unit = {},
) = animateTo(newValue, durationMs, interpolator, object : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) = onStart()
    override fun onAnimationCancel(animation: Animator) = onCancel()
    override fun onAnimationRepeat(animation: Animator) = onRepeat()
    override fun onAnimationEnd(animation: Animator) = onEnd()
})
