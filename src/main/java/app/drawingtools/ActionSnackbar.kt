/*
 * Holds a snackbar's type, message, action label, click listener, duration and gravity as one
 * SnackbarData variant.
 */
package app.drawingtools

import android.view.View
import app.snackbar.analytics.SnackbarType

data class ActionSnackbar(
    val type: SnackbarType,
    val text: String,
    val actionText: String,
    val action: View.OnClickListener,
    val duration: Int,
    val gravity: Int,
) : SnackbarData {
    /**
     * Prints every field under the ActionSnackbarVO prefix.
     */
    override fun toString(): String =
        "ActionSnackbarVO(type=$type, text=$text, actionText=$actionText, action=$action, " +
            "duration=$duration, gravity=$gravity)"
}
