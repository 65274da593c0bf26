/*
 * Keeps an EditText's text and input mask in step. Each setMaskedText call takes one of two paths.
 * If the mask is unchanged, it only updates the text. Otherwise it replaces the active MaskedText,
 * removing the old one as a text-change listener before it creates a new one or clears it. The
 * current mask is the only state, and it decides which path a call takes.
 */
package widget

import textmask.MaskedText
import android.widget.EditText

class MaskedEditTextWatcher(private val editText: EditText) {

        private var currentMask: MaskedText? = null

        private fun setTextIfChanged(text: String) {
            // Skipping identical text avoids resetting the field and firing its text watchers when
            // nothing changed.
            if (text != editText.text.toString()) {
                editText.setTextKeepState(text)
            }
        }

        fun setMaskedText(text: String, mask: String?, showPlaceHolder: Boolean) {
            // This also matches when both masks are null, so a null mask with no current mask only
            // sets the text.
            if (mask == currentMask?.mask) {
                setTextIfChanged(text)
                return
            }

            currentMask =
                if (mask != null) {
                    currentMask?.let { editText.removeTextChangedListener(it) }
                    val maskedText = MaskedText.create(editText, mask)
                    // Empty text becomes the mask's placeholder when showPlaceHolder is set,
                    // otherwise an empty string.
                    val newText = when {
                        text.isNotEmpty() -> text
                        showPlaceHolder -> maskedText.placeholder()
                        else -> ""
                    }
                    maskedText.setText(newText)
                    maskedText
                } else {
                    currentMask?.let { editText.removeTextChangedListener(it) }
                    editText.onFocusChangeListener = null
                    setTextIfChanged(text)
                    null
                }
        }
}
