/*
 * Sets a menu item icon wrapped in an InsetDrawable that adds equal horizontal padding on both
 * sides.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.util.TypedValue
import android.view.MenuItem

fun MenuItem.setIconWithInset(context: Context, drawable: Drawable) {
    // Converts 2dp to pixels and truncates; at density 3 this gives 6px.
    val horizontalInsetPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics
    ).toInt()
    icon = InsetDrawable(
        drawable, horizontalInsetPx, 0, horizontalInsetPx, 0
    )
}
