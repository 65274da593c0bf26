/*
 * Exposes a display cutout's safe insets, one edge per method, by returning the matching
 * DisplayCutout property unchanged, in pixels.
 */
package app.window

import android.view.DisplayCutout

object DisplayCutoutInsets {

    fun getLeftInset(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetLeft
    }

    fun getBottomInset(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetBottom
    }

    fun getTopInset(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetTop
    }

    fun getRightInset(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetRight
    }
}
