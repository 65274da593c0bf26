/*
 * Formats dates for display in the locale from LocaleProvider, following a 12- or 24-hour choice
 * fixed at construction. formatTime delegates to timeOnly. formatDate passes the shared dateFormat
 * and the current locale to formatToLocalisedNumbers.
 */
package app.conversation.repository

import java.text.SimpleDateFormat
import java.util.Date
import zendesk.core.android.internal.formatToLocalisedNumbers
import zendesk.core.android.internal.timeOnly
import zendesk.core.ui.android.internal.local.LocaleProvider

class TimestampFormatter(
    private val localeProvider: LocaleProvider,
    private val is24HourFormat: Boolean
) {
    /**
     * Pattern and locale are set once here, so month names keep the construction-time locale. In
     * an English locale, 24-hour gives "March 5, 14:07" and 12-hour gives "March 5, 2:07 PM".
     */
    private val dateFormat = SimpleDateFormat(
        if (is24HourFormat) "MMMM d, H:mm" else "MMMM d, h:mm a",
        localeProvider.getLocale()
    )

    fun formatTime(timestamp: Date): String =
        timestamp.timeOnly(localeProvider.getLocale(), is24HourFormat)

    fun formatDate(timestamp: Date): String =
        timestamp.formatToLocalisedNumbers(dateFormat, localeProvider.getLocale())
}
