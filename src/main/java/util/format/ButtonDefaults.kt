package util.format

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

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
