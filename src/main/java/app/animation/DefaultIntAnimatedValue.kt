/*
 * An IntAnimatedValue preset to use IntEvaluator2 as its evaluator, so callers supply only start
 * value, duration, interpolator and listener.
 */
package app.animation

import android.view.animation.Interpolator


class DefaultIntAnimatedValue(
    initialValue: Int,
    defaultDurationMs: Long,
    defaultInterpolator: Interpolator,
    updateListener: (Int) -> Unit,
) : IntAnimatedValue(
    initialValue = initialValue,
    defaultDurationMs = defaultDurationMs,
    defaultEvaluator = IntEvaluator2(),
    defaultInterpolator = defaultInterpolator,
    updateListener = updateListener
)
