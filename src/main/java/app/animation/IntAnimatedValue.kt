/*
 * Base for Int animated values: the evaluator is a constructor argument so subclasses can choose
 * it, while createAnimator builds a ValueAnimator.ofInt.
 */
package app.animation

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.view.animation.Interpolator

open class IntAnimatedValue(
    initialValue: Int,
    defaultDurationMs: Long,
    defaultEvaluator: TypeEvaluator<Int>,
    defaultInterpolator: Interpolator,
    updateListener: (Int) -> Unit,
) : AnimatedValue<Int>(
    initialValue = initialValue,
    defaultDurationMs = defaultDurationMs,
    evaluator = defaultEvaluator,
    defaultInterpolator = defaultInterpolator,
    updateListener = updateListener,
) {
    override fun createAnimator(values: List<Int>): ValueAnimator {
        // Unboxed into an IntArray to spread into the vararg, one keyframe per value in order.
        val intArray = values.toIntArray()
        @Suppress("UsePropertyAccessSyntax")
        return ValueAnimator.ofInt(
            *intArray
        )
    }
}
