/*
 * Pairs drawable load callbacks with the typed view they render into.
 */
package image.target

import android.view.View

interface ViewProvider<T : View> : DrawableCallback {
    val view : T
}
