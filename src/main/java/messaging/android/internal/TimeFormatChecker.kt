/*
 * Reports whether the given Context uses 24-hour time, via DateFormat.is24HourFormat.
 */
package messaging.android.internal

import android.content.Context
import android.text.format.DateFormat

internal class TimeFormatChecker() {
    internal fun is24HourFormat(context: Context): Boolean {
        return DateFormat.is24HourFormat(context)
    }
}
