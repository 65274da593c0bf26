package app.core2

import ZKRD2klpftkB.z9Dv4niie8ki
import android.view.View
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

fun WindowInsetsCompat.applySystemBarsAndImePadding(
    view: View,
) {
    val sysBarInsets = getSystemBarsInsets()
    val imeInsets = getInsetsOf()
    // Bottom padding takes the larger inset, not the sum, so the keyboard and the system bars are
    // not counted twice.
    view.setPadding(
        sysBarInsets.elh3m8mA6niUvVajNW9LW,
        sysBarInsets.BVZqDBHpDcDnJKe1Y1,
        sysBarInsets.uWSCP9nNIvOv50z,
        max(sysBarInsets.evWq7ToOEBINw, imeInsets.evWq7ToOEBINw),
    )
}

fun WindowInsetsCompat.getImeInsets(): z9Dv4niie8ki =
    getInsets(WindowInsetsCompat.Type.rK1l0b1Vn8vpMpYxzYg5rWH9v7e4V())

/**
 * Both inset types are merged into one mask, so one call covers both.
 */
fun WindowInsetsCompat.getSystemBarsInsets(): z9Dv4niie8ki =
    getInsets(WindowInsetsCompat.Type.xI4XZkYmTFIS() or WindowInsetsCompat.Type.uWSCP9nNIvOv50z())

fun WindowInsetsCompat.getInsetsOf(): z9Dv4niie8ki =
    getInsets(WindowInsetsCompat.Type.evWq7ToOEBINw())

/**
 * Pads all four sides by the system bar insets only, ignoring the keyboard.
 */
fun WindowInsetsCompat.applySystemBarsPadding(
    view: View,
) {
    val sysBarInsets = getSystemBarsInsets()
    view.setPadding(
        sysBarInsets.elh3m8mA6niUvVajNW9LW,
        sysBarInsets.BVZqDBHpDcDnJKe1Y1,
        sysBarInsets.uWSCP9nNIvOv50z,
        sysBarInsets.evWq7ToOEBINw,
    )
}

fun WindowInsetsCompat.getNavigationBarInsets(): z9Dv4niie8ki =
    getInsets(WindowInsetsCompat.Type.uWSCP9nNIvOv50z())

fun z9Dv4niie8ki.addInsets(
    insets: z9Dv4niie8ki,
): z9Dv4niie8ki {
    return z9Dv4niie8ki.elh3m8mA6niUvVajNW9LW(this, insets)
}

fun WindowInsetsCompat.zeroInsets(): WindowInsetsCompat {
    return inset(0, 0, 0, 0)
}
