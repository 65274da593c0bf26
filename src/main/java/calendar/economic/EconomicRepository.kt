/*
 * Loads pages of calendar events through the API and keeps each one by id, so findEvent can return
 * any event from an earlier fetch.
 */
package calendar.economic

import calendarapi.CalendarApi
import com.mimenex.trading.data.types.calendar.CalendarEvent
import java.time.LocalDate

class EconomicRepository(private val calendarLoader: CalendarApi) {

	// Every loaded event by its id, for later lookup.
	private val eventCache = mutableMapOf<String, CalendarEvent>()

	suspend fun fetchEvents(page: Int, size: Int, volatilitySet: Set<String>, dateFrom: LocalDate, dateTo: LocalDate): List<CalendarEvent> {
		// A null result is treated as an empty page.
		val list = calendarLoader.getCalendarEvents(page, size, volatilitySet, dateFrom, dateTo).orEmpty()
		list.forEach {
			// A repeated id replaces the earlier entry, and nothing removes entries.
			eventCache[it.eventId] = it
		}
		return list
	}

	fun findEvent(id: String): CalendarEvent? = eventCache[id]
}
