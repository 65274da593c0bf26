/*
 * Wraps a lambda in an anonymous ThrottledTextWatcher that forwards each onThrottledTextChanged
 * call to it, with a 20 ms default interval.
 */
package app.ui.extensions

import android.text.Editable

inline fun throttledTextWatcher(
    minimumIntervalMillis: Long = 20L,
    crossinline afterTextChanged: (Editable) -> Unit
) = object : ThrottledTextWatcher(minimumIntervalMillis = minimumIntervalMillis) {
    override fun onThrottledTextChanged(text: Editable) = afterTextChanged(text)
}
