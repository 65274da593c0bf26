/*
 * Loads drawables from the app's resources, resolving their theme attributes against the theme
 * passed in.
 */
package app.color.appearance

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

/** Drawables of the app's resources, styled by a theme. */
object AppearanceDrawables {
    /**
     * When ResourcesCompat finds no drawable, this throws IllegalArgumentException instead of
     * returning null. With a null theme, no theme attributes are resolved.
     */
    fun drawable(resources: Resources, @DrawableRes drawableResourceId: Int, theme: Resources.Theme?): Drawable =
        requireNotNull(ResourcesCompat.getDrawable(resources, drawableResourceId, theme)) {
            "No drawable for resource $drawableResourceId"
        }
}
