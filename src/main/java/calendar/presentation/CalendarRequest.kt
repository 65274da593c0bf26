/*
 * Requests from calendar screens; the only case adds a titled entry starting at a given date to
 * the system calendar.
 */
package calendar.presentation

import java.util.Date

sealed class CalendarRequest {
    data class AddToSystemCalendarRequest
        (val title: String,
         val beginDate: Date) : CalendarRequest()
}
