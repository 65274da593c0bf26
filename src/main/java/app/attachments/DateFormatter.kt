package app.attachments

import java.util.Calendar
import java.util.Date
import java.util.Locale
import zendesk.core.android.internal.dayAndMonth
import zendesk.core.android.internal.fullMonthAndDay
import zendesk.core.android.internal.fullMonthDayAndYear
import zendesk.core.android.internal.monthDayAndYear

/**
 * Year is omitted only for dates in the current year, checked with the default Calendar;
 * isFullMonthFormat selects the full-month formatters.
 */
private fun Date.formatDateAdaptive(locale: Locale, isFullMonthFormat: Boolean): String {
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    val yearFromTime = Calendar.getInstance().also { it.time = this }.get(Calendar.YEAR)

    return if (yearFromTime == currentYear) {
        if (isFullMonthFormat) {
            this.fullMonthAndDay(locale)
        } else {
            this.dayAndMonth(locale)
        }
    } else {
        if (isFullMonthFormat) {
            this.fullMonthDayAndYear(locale)
        } else {
            this.monthDayAndYear(locale)
        }
    }
}
