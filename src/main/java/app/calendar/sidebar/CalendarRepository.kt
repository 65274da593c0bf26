package app.calendar.sidebar

import app.calendar.CalendarApi
import com.mimenex.trading.data.types.calendar.CalendarPost
import com.mimenex.trading.data.types.calendar.CalendarShortPost
import java.time.LocalDate

class CalendarRepository(
    private val calendarLoader: CalendarApi
) {
    /**
     * Keyed by post id; entries are only added or overwritten, never removed, so it holds every
     * post loaded so far.
     */
    private val postCache = mutableMapOf<String, CalendarShortPost>()

    /**
     * Load calendar post short data by date range and cache the result
     */
    suspend fun loadPosts(
        page: Int,
        size: Int,
        dateFrom: LocalDate,
        dateTo: LocalDate
    ): List<CalendarShortPost> {
        val posts = calendarLoader.getCalendarShortPosts(page, size, dateFrom, dateTo).orEmpty()
        // A later load that returns the same id replaces the earlier entry.
        posts.forEach { postCache[it.id] = it }
        return posts
    }

    /**
     * Fetch full post data from the loader
     */
    suspend fun fetchPost(id: String): CalendarPost? = calendarLoader.getCalendarPost(id)

    /**
     * Get short post by id from cache
     */
    fun getCachedPost(id: String): CalendarShortPost? = postCache[id]
}
