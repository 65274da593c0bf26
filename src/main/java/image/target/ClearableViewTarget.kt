/*
 * Adds an onClear hook to a view provider that takes drawable callbacks.
 */
package image.target

import android.view.View

interface ClearableViewTarget<T : View> : ViewProvider<T> {

    fun onClear()
}
