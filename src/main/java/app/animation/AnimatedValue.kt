package app.animation

import android.animation.Animator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.view.animation.Interpolator

/**
 * A value that moves to each new target through an animator and reports every frame to
 * [updateListener]. A new target cancels the running animation and starts from the current value.
 */
abstract class AnimatedValue<T : Any>(
    initialValue: T,
    private val defaultDurationMs: Long,
    protected val evaluator: TypeEvaluator<T>,
    private val defaultInterpolator: Interpolator,
    private val updateListener: (T) -> Unit,
) {
    var value: T = initialValue
        private set

    private var animator: ValueAnimator? = null

    /** An animator over [values]; the evaluator is set on it afterwards. */
    protected abstract fun createAnimator(values: List<T>): ValueAnimator

    fun setValue(newValue: T, animate: Boolean) {
        if (animate) animateTo(newValue) else snapTo(newValue)
    }

    fun setValueAndAnimate(newValue: T) = animateTo(newValue)

    fun animate(newValue: T) = animateTo(newValue)

    fun snapTo(newValue: T) {
        animator?.cancel()
        animator = null
        value = newValue
        updateListener(newValue)
    }

    /** Moves to [newValue] at once; [notify] says whether [updateListener] hears of it. */
    fun jumpTo(newValue: T, notify: Boolean) {
        animator?.cancel()
        animator = null
        value = newValue
        if (notify) updateListener(newValue)
    }

    fun animateTo(newValue: T) = animateTo(newValue, defaultDurationMs, defaultInterpolator, null)

    /** Like [animateTo], with its own duration and interpolator; [listener] hears the animator's start, end, cancel and repeat. */
    fun animateTo(newValue: T, durationMs: Long, interpolator: Interpolator, listener: Animator.AnimatorListener?) {
        animator?.cancel()
        animator = createAnimator(listOf(value, newValue)).apply {
            setEvaluator(evaluator)
            duration = durationMs
            this.interpolator = interpolator
            listener?.let(::addListener)
            addUpdateListener {
                @Suppress("UNCHECKED_CAST")
                val frame = it.animatedValue as T
                value = frame
                updateListener(frame)
            }
            start()
        }
    }
}
