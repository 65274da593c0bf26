/*
 * Text-only SnackbarData variant with no action, printed under the TextSnackbarVO prefix.
 */
package app.drawingtools

import app.snackbar.analytics.SnackbarType

data class TextSnackbar(
    val type: SnackbarType,
    val text: String,
) : SnackbarData {
    override fun toString(): String = "TextSnackbarVO(type=$type, text=$text)"
}
