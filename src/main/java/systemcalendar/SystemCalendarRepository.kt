/*
 * Stores one calendar preference flag: the boolean passed to setInfoViewed is what isInfoViewed
 * later returns.
 */
package systemcalendar

import app.calendar.CalendarPreferences
import javax.inject.Inject

class SystemCalendarRepository
@Inject
constructor(private val calendarPrefs: CalendarPreferences) {

  fun setInfoViewed(value: Boolean) {
    calendarPrefs.isSystemCalendarUnseen = value
  }

  fun isInfoViewed(): Boolean = calendarPrefs.isSystemCalendarUnseen
}
