package ui.chipgroup

import chip.Separator
import chip.TextChar

/**
 * Accepts null so lastOrNull() or an unset last item can be passed; null gives false.
 */
fun TextChar?.isSeparator(): Boolean {
    return this == Separator
}
