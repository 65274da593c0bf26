package watchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Clears the error shown under a form field as soon as the user edits the field's text, so a
 * corrected field stops showing it.
 */
class ErrorResetWatcher(
    private val editText: EditText,
    private val layout: TextInputLayout,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only edits made by the user in this field count; text set by code leaves the error.
        if (editText.hasFocus() && layout.error != null) {
            layout.error = null
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit
}

/** The name the form fragments use for it. */
typealias SheetController = ErrorResetWatcher
