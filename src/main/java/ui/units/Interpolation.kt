package ui.units

object Interpolation {

    fun lerp(start: Float, stop: Float, amount: Float): Float {
        return start + (stop - start) * amount
    }

    // Maps value from [valueMin, valueMax] onto [rangeMin, rangeMax], clamped to the target range.
    fun remap(rangeMin: Float, rangeMax: Float, valueMin: Float, valueMax: Float, value: Float): Float {
        // remap(0, 100, 10, 20, 25) gives inverseLerp 1.5, clamped to 1, so 100.
        return lerp(rangeMin, rangeMax, maxOf(0.0f, minOf(1.0f, inverseLerp(valueMin, valueMax, value))))
    }

    /**
     * Equal bounds return 0 rather than dividing by zero.
     */
    fun inverseLerp(a:Float, b:Float, value:Float): Float =
        if (a == b) 0.0f
        else (value - a) / (b - a)
}
