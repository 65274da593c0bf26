/*
 * Returns crypto calendar posts from yesterday through today, newest first, only while crypto
 * content is available. Availability is exposed as a flow for observers and checked as a current
 * value before each load; the repository fetches the posts and caches them by id.
 */
package app.calendar.sidebar

import app.calendar.CalendarAvailabilityUseCase
import app.datetime.DateRanges
import com.mimenex.trading.data.types.calendar.CalendarShortPost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CalendarPostsUseCase(
    private val cryptoRepository: CalendarRepository,
    private val calendarAvailabilityUseCase: CalendarAvailabilityUseCase
) {
    val availabilityFlow: Flow<Boolean>
        get() = calendarAvailabilityUseCase.getAvailabilityFlow().map { it.isCryptoContentAvailable }
    
    val isAvailable: Boolean get() = calendarAvailabilityUseCase.getAvailability().isCryptoContentAvailable
    
    /**
     * Newest posts first
     */
    suspend fun getSortedPosts(): List<CalendarShortPost> {
        // When unavailable, no request is made and nothing is cached.
        if (!isAvailable) return emptyList()
        // Only page 0 is fetched, so at most 100 posts come back.
        val posts = cryptoRepository.loadPosts(
            page = 0,
            size = PAGE_SIZE,
            dateFrom = DateRanges.yesterday(),
            dateTo = DateRanges.today()
        )
        return posts.sortedByDescending { it.publicationDate }
    }

    companion object {
        private const val PAGE_SIZE = 100
    }
}
