/*
 * Builds a whole-text ExtractedText snapshot from a Compose TextFieldValue, carrying over the
 * selection and a single-line flag.
 */
package app.textinput

import android.view.inputmethod.ExtractedText
import androidx.compose.ui.text.input.TextFieldValue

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
        // min and max put the selection in order even when it is reversed, so TextRange(5, 2)
        // gives start 2 and end 5.
        it.selectionStart = source.selection.min
        it.selectionEnd = source.selection.max
        // The single-line flag is set only when there is no newline, so empty text counts as
        // single-line.
        it.flags = if ('\n' in source.text) {
            0
        } else {
            ExtractedText.FLAG_SINGLE_LINE
        }
    }
}
