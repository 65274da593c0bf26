/*
 * Animates a Long value; ValueAnimator has no long factory, so values go through ofObject with
 * LongEvaluator doing the interpolation.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.animation.Interpolator

class LongAnimatedValue(
    initialValue: Long,
    defaultDurationMs: Long,
    defaultInterpolator: Interpolator,
    updateListener: (Long) -> Unit,
) : AnimatedValue<Long>(
    initialValue = initialValue,
    defaultDurationMs = defaultDurationMs,
    evaluator = LongEvaluator(),
    defaultInterpolator = defaultInterpolator,
    updateListener = updateListener,
) {
    override fun createAnimator(values: List<Long>): ValueAnimator {
        val typeEvaluator = evaluator
        // A boxed Array<Long> is needed because ofObject takes Objects; a LongArray would not
        // match the vararg.
        val longArray = values.toTypedArray()
        @Suppress("UsePropertyAccessSyntax")
        return ValueAnimator.ofObject(
            typeEvaluator,
            *longArray
        )
    }
}
