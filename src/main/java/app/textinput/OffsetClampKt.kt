package app.textinput

import androidx.compose.ui.geometry.Rect

/**
 * Ограничивает упакованное смещение (x в старших 32 битах, y в младших) границами [rect].
 */
fun Long.coerceOffsetIn(rect: Rect): Long {
    val x = Float.fromBits((this shr 32).toInt())
    // Example: x = 120 with left 0 and right 100 gives 100.
    val clampedX = if (x < rect.left) rect.left else if (x > rect.right) rect.right else x
    // A NaN coordinate fails both comparisons and passes through unclamped.
    val y = Float.fromBits((this and 0xffffffffL).toInt())
    val clampedY = if (y < rect.top) rect.top else if (y > rect.bottom) rect.bottom else y
    return (
        (clampedX.toRawBits().toLong() shl 32) or (clampedY.toRawBits().toLong() and 0xffffffffL)
    )
}
