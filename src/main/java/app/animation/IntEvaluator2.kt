package app.animation

import android.animation.TypeEvaluator

/** Moves each ARGB channel on its own, so colour ints pass through the colours between them. */
class IntEvaluator2 : TypeEvaluator<Int> {

    override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
        var result = 0
        for (shift in intArrayOf(24, 16, 8, 0)) {
            val start = (startValue shr shift) and 0xFF
            val end = (endValue shr shift) and 0xFF
            val channel = (start + fraction * (end - start)).toInt() and 0xFF
            result = result or (channel shl shift)
        }
        return result
    }
}
