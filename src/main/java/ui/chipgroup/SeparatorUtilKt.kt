/*
 * Reports whether a component is the separator object; a null receiver returns false.
 */
package ui.chipgroup

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent

fun TextContextMenuComponent?.isSeparator(): Boolean {
    return this == TextContextMenuSeparator
}
