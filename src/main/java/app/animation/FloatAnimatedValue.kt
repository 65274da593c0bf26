/*
 * Animates a Float value using ValueAnimator.ofFloat on the listed values; FloatEvaluator2 is
 * passed to the base class.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.animation.Interpolator

class FloatAnimatedValue(
    initialValue: Float,
    defaultDurationMs: Long,
    defaultInterpolator: Interpolator,
    updateListener: (Float) -> Unit,
) : AnimatedValue<Float>(
    initialValue = initialValue,
    defaultDurationMs = defaultDurationMs,
    evaluator = FloatEvaluator2(),
    defaultInterpolator = defaultInterpolator,
    updateListener = updateListener,
) {
    override fun createAnimator(values: List<Float>): ValueAnimator {
        // Unboxes to a primitive array for the vararg; values [0f, 1f, 0f] go up then back down.
        val floatArray = values.toFloatArray()
        @Suppress("UsePropertyAccessSyntax")
        return ValueAnimator.ofFloat(
            *floatArray
        )
    }
}
