package app.providers2

import android.content.Context
import java.util.Calendar
import java.util.Date
import zendesk.core.android.internal.dayAndMonth
import zendesk.core.android.internal.monthDayAndYear
import zendesk.core.android.internal.timeOnly
import zendesk.core.ui.android.internal.local.LocaleProvider

/**
 * How the conversations list writes the time of a conversation's last activity, in the locale of
 * [localeProvider]: the time of day for today, day and month for another day of this year, and day,
 * month and year for an earlier year.
 */
class LocaleSettings(
    private val context: Context,
    private val localeProvider: LocaleProvider,
    private val is24HourFormat: Boolean,
) {

    fun formatTimestamp(date: Date, now: Date = Date()): String {
        val locale = localeProvider.getLocale()
        val then = Calendar.getInstance().apply { time = date }
        val today = Calendar.getInstance().apply { time = now }
        return when {
            then.get(Calendar.YEAR) != today.get(Calendar.YEAR) -> date.monthDayAndYear(locale)
            then.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR) -> date.dayAndMonth(locale)
            else -> date.timeOnly(locale, is24HourFormat)
        }
    }
}
