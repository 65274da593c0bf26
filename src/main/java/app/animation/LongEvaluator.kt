/*
 * Interpolates Longs in Double and rounds: 0 to 10 at fraction 0.25 gives 2.5, rounded to 3.
 */
package app.animation

import android.animation.TypeEvaluator

import kotlin.math.roundToLong

class LongEvaluator : TypeEvaluator<Long> {

    override fun evaluate(
        fraction: Float,
        startValue: Long,
        endValue: Long,
    ): Long {
        return (startValue + fraction.toDouble() * (endValue - startValue)).roundToLong()
    }
}
