package app.core2

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * The same color applies to every view state.
 */
fun toColorStateList(color: Int): ColorStateList {
    return ColorStateList.valueOf(color)
}

/** True for colours closer to white than to black (relative luminance above one half). */
fun isLightColor(@ColorInt color: Int): Boolean = ColorUtils.calculateLuminance(color) > 0.5
