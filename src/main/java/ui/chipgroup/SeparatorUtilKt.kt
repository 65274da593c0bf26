package ui.chipgroup

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator as Separator
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent as TextChar

/**
 * Accepts null so lastOrNull() or an unset last item can be passed; null gives false.
 */
fun TextChar?.isSeparator(): Boolean {
    return this == Separator
}
