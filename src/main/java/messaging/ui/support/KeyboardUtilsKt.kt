/*
 * Hides the soft keyboard for the focused view, and does nothing when there is no input method
 * manager or no focused view.
 */
package messaging.ui.support

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    val view = this.currentFocus ?: return
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
