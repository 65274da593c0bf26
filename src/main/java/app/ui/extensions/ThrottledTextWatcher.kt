package app.ui.extensions

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher

/**
 * Hands text changes to [onThrottledTextChanged], at most one every [minimumIntervalMillis];
 * changes that come sooner after the last handled one are dropped.
 */
abstract class ThrottledTextWatcher(private val minimumIntervalMillis: Long) : TextWatcher {

    private var lastHandledAt = Long.MIN_VALUE

    abstract fun onThrottledTextChanged(text: Editable)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        val now = SystemClock.uptimeMillis()
        if (lastHandledAt == Long.MIN_VALUE || now - lastHandledAt >= minimumIntervalMillis) {
            lastHandledAt = now
            onThrottledTextChanged(s)
        }
    }
}
