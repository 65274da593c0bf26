package app.text

import status.StatusUseCase
import textlayout.EditableText

// True when the text is empty or the class at [offset] differs from the classes on both sides.
private fun EditableText.isBoundary(offset: Int): Boolean {
    if (content.value.isNotEmpty()) {
        val charClass = charClassAt(offset)
        // && binds tighter than ||, so each neighbour check is skipped at its own end of the text.
        if (offset != 0 && charClass == charClassAt(offset - 1) ||
            offset != content.value.length && charClass == charClassAt(offset + 1)
        ) {
            return false
        }
    }
    return true
}

fun EditableText.getWordRangeAt(offset: Int): StatusUseCase {
    if (isBoundary(offset)) {
        return wordRangeAt(offset)
    }
    return fallbackRangeAt(offset)
}
