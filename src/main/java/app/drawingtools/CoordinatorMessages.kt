/*
 * Shows a SnackbarData value as a snackbar on this CoordinatorLayout, picking the action or
 * plain-text variant by its subtype.
 */
package app.drawingtools

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.snackbar.analytics.showActionSnackbar
import app.snackbar.analytics.showSnackbar

fun CoordinatorLayout.showMessage(vo: SnackbarData) {
    // Only type and text reach a TextSnackbar, while the action branch also forwards duration,
    // gravity and the listener.
    when (vo) {
        is ActionSnackbar -> this.showActionSnackbar(
            type = vo.type,
            text = vo.text,
            actionText = vo.actionText,
            duration = vo.duration,
            listener = vo.action,
            gravity = vo.gravity
        )
        is TextSnackbar -> {

            this.showSnackbar(
                type = vo.type,
                text = vo.text
            )
        }
    }
}
