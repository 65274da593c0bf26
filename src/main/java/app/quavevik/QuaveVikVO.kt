/*
 * Holds the image, texts and the button, loading and error flags that a view uses to show the
 * callback request screen.
 */
package app.quavevik

import android.graphics.drawable.Drawable

data class QuaveVikVO (
        val image: Drawable,
        val header: String,
        val description: CharSequence,
        val isAddNumberButtonVisible: Boolean,
        val isRequestCallbackButtonVisible: Boolean,
        val isRequestCallbackButtonLoading: Boolean,
        val isChangeButtonVisible: Boolean,
        val isErrorVisible: Boolean)
