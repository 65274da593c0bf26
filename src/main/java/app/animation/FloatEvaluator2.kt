/*
 * Linear Float interpolation: 0f to 4f at fraction 0.25 gives 1f.
 */
package app.animation

import android.animation.TypeEvaluator

class FloatEvaluator2 : TypeEvaluator<Float> {

    override fun evaluate(fraction: Float, startValue: Float, endValue: Float): Float {
        return startValue + fraction * (endValue - startValue)
    }
}
