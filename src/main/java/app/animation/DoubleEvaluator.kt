/*
 * Linearly interpolates Doubles: from 10.0 to 20.0 at fraction 0.5 gives 15.0.
 */
package app.animation

import android.animation.TypeEvaluator

class DoubleEvaluator : TypeEvaluator<Double> {

    override fun evaluate(
        fraction: Float,
        startValue: Double,
        endValue: Double,
    ): Double {
        return startValue + fraction * (endValue - startValue)
    }
}
