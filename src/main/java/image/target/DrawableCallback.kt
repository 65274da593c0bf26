/*
 * Hooks for an image load: start placeholder, error drawable and success result.
 */
package image.target

import android.graphics.drawable.Drawable

interface DrawableCallback {

    fun onError(error: Drawable?)

    fun onStart(placeholder: Drawable?)

    fun onSuccess(result: Drawable)
}
