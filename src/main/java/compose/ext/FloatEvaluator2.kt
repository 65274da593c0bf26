/*
 * Linearly interpolates between two Float animation values by the given fraction.
 */
package compose.ext

import android.animation.TypeEvaluator

internal class FloatEvaluator2 : TypeEvaluator<Float> {

    override fun evaluate(fraction: Float, startValue: Float, endValue: Float) : Float {
        // For example, fraction 0.25 from 0 to 8 gives 0 + 0.25 × 8 = 2.
        return startValue + (fraction * (endValue - startValue))
    }
}
