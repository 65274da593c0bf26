/*
 * Theme colour helpers: one resolves a colour attribute against this context's theme, and the
 * other rescales an ARGB colour's alpha while keeping its red, green and blue.
 */
package app.ui.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import kotlin.math.roundToInt

fun Context.resolveThemeColor(@AttrRes colorAttr: Int): Int {
    val typedValue = TypedValue()
    // Passing true resolves references, so an attribute that points at a colour resource yields
    // the final colour in data.
    theme.resolveAttribute(colorAttr, typedValue, true)
    return typedValue.data
}

/**
 * Returns this color with its alpha channel scaled by the given multiplier.
 */
fun Int.withAlphaFactor(factor: Float): Int {
    // For example, alpha 255 with factor 0.12 gives 30.6, which rounds to 31.
    val alpha = (android.graphics.Color.alpha(this) * factor).roundToInt()
    val red = android.graphics.Color.red(this)
    val green = android.graphics.Color.green(this)
    val blue = android.graphics.Color.blue(this)
    return android.graphics.Color.argb(alpha, red, green, blue)
}
