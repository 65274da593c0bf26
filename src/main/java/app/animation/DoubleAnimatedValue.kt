/*
 * Animates a Double value; since ValueAnimator has no double factory, values are boxed into an
 * array and interpolated through ofObject with DoubleEvaluator.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

class DoubleAnimatedValue(
    initialValue: Double,
    defaultDurationMs: Long,
    defaultInterpolator: Interpolator = AccelerateDecelerateInterpolator(),
    updateListener: (Double) -> Unit,
) : AnimatedValue<Double>(
    initialValue = initialValue,
    defaultDurationMs = defaultDurationMs,
    evaluator = DoubleEvaluator(),
    defaultInterpolator = defaultInterpolator,
    updateListener = updateListener,
) {
    /**
     * Each listed value becomes a keyframe in order, so [0.0, 5.0] animates from 0.0 to 5.0.
     */
    override fun createAnimator(values: List<Double>): ValueAnimator {
        val typeEvaluator = evaluator
        val doubleArray = values.toTypedArray()
        @Suppress("UsePropertyAccessSyntax")
        return ValueAnimator.ofObject(
            typeEvaluator,
            *doubleArray
        )
    }
}
