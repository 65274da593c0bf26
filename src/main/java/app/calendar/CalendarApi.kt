/*
 * Wraps the calendar service exposed by ApiServices in suspend calls. Each call builds one
 * request, awaits it through awaitResponse and hands back only the response's data field, so a
 * null payload reaches the caller unchanged. Paging values pass straight through, and LocalDate
 * bounds are sent in their toString form, the ISO yyyy-MM-dd text.
 */
package app.calendar

import app.cookies.awaitResponse
import app.network.ApiServices
import com.mimenex.trading.data.rest.api.response.CalendarEventResponse
import com.mimenex.trading.data.rest.api.response.CalendarPostResponse
import com.mimenex.trading.data.rest.api.response.CalendarShortPostResponse
import com.mimenex.trading.data.types.calendar.CalendarDateFilterData
import com.mimenex.trading.data.types.calendar.CalendarEvent
import com.mimenex.trading.data.types.calendar.CalendarEventFilterData
import com.mimenex.trading.data.types.calendar.CalendarPost
import com.mimenex.trading.data.types.calendar.CalendarShortPost
import java.time.LocalDate

class CalendarApi(private val apiServiceProvider: ApiServices) {

    /**
     * Looks up a single post by its id; the result is null when the response carries no data.
     */
    suspend fun getCalendarPost(id: String): CalendarPost? {
        val res = apiServiceProvider.calendarApiService.getPost(id)
        return res.awaitResponse().data
    }

    suspend fun getCalendarEvents(
        page: Int,
        size: Int,
        volatilitySet: Set<String>,
        dateFrom: LocalDate,
        dateTo: LocalDate
    ): List<CalendarEvent>? {
        // The volatility set and the date range travel together in one filter object, alongside
        // page and size.
        val res = apiServiceProvider.calendarApiService.searchEvents(
            page = page,
            size = size,
            calendarEventFilterData = CalendarEventFilterData(
                volatility = volatilitySet,
                dateFrom = dateFrom.toString(),
                dateTo = dateTo.toString()
            )
        )
        return res.awaitResponse().data
    }

    suspend fun getCalendarShortPosts(
        page: Int,
        size: Int,
        dateFrom: LocalDate,
        dateTo: LocalDate
    ): List<CalendarShortPost>? {
        // Uses the same date-range filter shape as the events search, but with no volatility
        // field.
        val res = apiServiceProvider.calendarApiService.searchPosts(
            page = page,
            size = size,
            calendarDateFilterData = CalendarDateFilterData(
                dateFrom = dateFrom.toString(),
                dateTo = dateTo.toString()
            )
        )
        return res.awaitResponse().data
    }
}
