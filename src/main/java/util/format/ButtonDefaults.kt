package util.format

import androidx.compose.ui.graphics.Color

/** The colours of a button, enabled and disabled. */
typealias ButtonColors = androidx.compose.material3.ButtonColors

object ButtonDefaults {
    /** The colours of a filled button: its background and content, normally and when disabled. */
    fun buttonColors(
        backgroundColor: Color,
        contentColor: Color,
        disabledBackgroundColor: Color,
        disabledContentColor: Color,
    ): ButtonColors = ButtonColors(
        containerColor = backgroundColor,
        contentColor = contentColor,
        disabledContainerColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
    )
}
