/*
 * Builds an Intent that asks a calendar app to insert an event with the given title, starting at
 * the given date and lasting one hour.
 */
package elvaVan

import android.content.Intent
import android.provider.CalendarContract
import java.util.Calendar
import java.util.Date

object CalendarEventIntents {

    private fun getBeginTimeMillis(beginDate: Date): Long =
        Calendar.getInstance().apply { time = beginDate }.timeInMillis

    /**
     * Adds one hour in the default time zone, so a 09:30 start gives a 10:30 end, and 23:30 moves
     * to 00:30 the next day.
     */
    private fun getEndTimeMillis(beginDate: Date): Long = Calendar.getInstance()
        .apply { time = beginDate; add(Calendar.HOUR_OF_DAY, 1) }
        .timeInMillis

    fun createInsertIntent(
        title: String,
        beginDate: Date,
    ): Intent = Intent(Intent.ACTION_INSERT)
        .setData(CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, getBeginTimeMillis(beginDate))
        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, getEndTimeMillis(beginDate))
        .putExtra(CalendarContract.Events.TITLE, title)
}
