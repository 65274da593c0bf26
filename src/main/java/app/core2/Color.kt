package app.core2

import android.content.res.ColorStateList

/**
 * The same color applies to every view state.
 */
fun toColorStateList(color: Int): ColorStateList {
    return ColorStateList.valueOf(color)
}
