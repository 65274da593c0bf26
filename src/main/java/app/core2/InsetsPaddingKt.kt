/*
 * Reads system bar and keyboard insets from WindowInsetsCompat and sets them as view padding,
 * replacing all four existing padding values.
 */
package app.core2

import androidx.core.graphics.Insets
import android.view.View
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

fun WindowInsetsCompat.applySystemBarsAndImePadding(
    view: View,
) {
    val sysBarInsets = getSystemBarsInsets()
    val imeInsets = getInsetsOf()
    // Bottom takes the larger of bar and keyboard insets: navigation bar 48 and keyboard 900 give
    // 900; with the keyboard hidden its inset is 0, giving 48.
    view.setPadding(
        sysBarInsets.left,
        sysBarInsets.top,
        sysBarInsets.right,
        max(sysBarInsets.bottom, imeInsets.bottom),
    )
}

fun WindowInsetsCompat.getImeInsets(): Insets =
    getInsets(WindowInsetsCompat.Type.ime())

/**
 * Status and navigation bars combined, so each side takes the larger of the two.
 */
fun WindowInsetsCompat.getSystemBarsInsets(): Insets =
    getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())

fun WindowInsetsCompat.getInsetsOf(): Insets =
    getInsets(WindowInsetsCompat.Type.ime())

fun WindowInsetsCompat.applySystemBarsPadding(
    view: View,
) {
    val sysBarInsets = getSystemBarsInsets()
    view.setPadding(
        sysBarInsets.left,
        sysBarInsets.top,
        sysBarInsets.right,
        sysBarInsets.bottom,
    )
}

fun WindowInsetsCompat.getNavigationBarInsets(): Insets =
    getInsets(WindowInsetsCompat.Type.navigationBars())

/**
 * Sums each side of both insets.
 */
fun Insets.addInsets(
    insets: Insets,
): Insets {
    return Insets.add(this, insets)
}

fun WindowInsetsCompat.zeroInsets(): WindowInsetsCompat {
    return inset(0, 0, 0, 0)
}
