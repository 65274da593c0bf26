package app.textinput

import android.view.inputmethod.ExtractedText
import editing.TextFieldValue
import textrange.maxOffset
import textrange.minOffset

/**
 * Converts a TextFieldValue to an Android ExtractedText.
 * */
private fun TextFieldValue.toExtractedText(): ExtractedText {
    val source = this
    return ExtractedText().also {
        it.text = source.text
        it.startOffset = 0
        it.partialEndOffset = source.text.length
        it.partialStartOffset = -1 // -1 means full text
        // Min and max keep selectionStart <= selectionEnd, so a reversed selection 5..2 becomes 2
        // and 5.
        it.selectionStart = source.selection.minOffset
        it.selectionEnd = source.selection.maxOffset
        // A single newline anywhere clears FLAG_SINGLE_LINE.
        it.flags = if ('\n' in source.text) {
            0
        } else {
            ExtractedText.FLAG_SINGLE_LINE
        }
    }
}
