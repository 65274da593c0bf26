/*
 * Feeds a positional pager with events for a fixed volatility set and date range, passing each
 * requested page and count to the repository, which also caches the results.
 */
package calendar.economic

import app.paging.positional.PositionalPageSource
import com.mimenex.trading.data.types.calendar.CalendarEvent
import java.time.LocalDate

class EventPagingSource(
    private val economicRepository: EconomicRepository,
    private val volatilitySet: Set<String>,
    private val dateFrom: LocalDate,
    private val dateTo: LocalDate,
    pageSize: Int,
) : PositionalPageSource<CalendarEvent>(0, pageSize) {

	override suspend fun loadItems(page: Int, count: Int): List<CalendarEvent> {
		return economicRepository.fetchEvents(page, count, volatilitySet, dateFrom, dateTo)
	}
}
