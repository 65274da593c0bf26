/*
 * Converts color resource ids into color ints through the Context, with one getter for each color
 * role used by transaction screens.
 */
package app.transaction.providers

import android.content.Context
// Aliased so the helper is not shadowed by the Context.getColor member
import app.contextutil.getColorCompat
import com.mimenex.trading.R

class ColorResolver(private val context: Context) {
    /**
     * These are get() getters with no backing field, so nothing is cached and every read calls
     * getColorCompat again.
     */
    val textNegativeColor: Int
        get() = context.getColorCompat(R.color.textNegative)
    val strokeActiveColor: Int
        get() = context.getColorCompat(R.color.strokeActive)
    val strokePositiveColor: Int
        get() = context.getColorCompat(R.color.strokePositive)
    val strokeAccentColor: Int
        get() = context.getColorCompat(R.color.strokeAccent)
    val textSecondaryColor: Int
        get() = context.getColorCompat(R.color.textSecondary)
}
