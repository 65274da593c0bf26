/*
 * Supplies economic calendar events in two forms: a short list of the next high-importance events
 * for the selected asset, and a paged flow of calendar items for a date range and importance
 * filter. getEvents builds a Pager over EventPagingSource, wraps it so each PagingData is
 * converted to CalendarItem by the mapper, and caches the result in the given scope. The cached
 * flow and its query parameters are mutable state shared across calls, reused while the same range
 * and filter are requested.
 */
package calendar.economic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import app.auth.popup.AssetSelector
import app.calendar.CalendarItemMapper
import calendar.ui2.CalendarItem
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.mimenex.trading.data.types.calendar.CalendarEvent
import java.time.LocalDate
import java.util.Date

class EconomicCalendarPager(
    private val scope: CoroutineScope,
    private val economicRepository: EconomicRepository,
    private val tabManager: AssetSelector,
    private val calendarCardMapper: CalendarItemMapper,
    private val economicDateProvider: CalendarDates,
) {

    /**
     * Data class equality compares all three fields, so getEvents sees any change of range or
     * filter; the null defaults stand for no query made yet.
     */
    private data class QueryParams(
        val dateFrom: LocalDate? = null,
        val dateTo: LocalDate? = null,
        val volatilitySet: Set<String>? = null,
    )

    companion object {
        /**
         * Passed both to PagingConfig and to the paging source, so the pager and the source agree
         * on page size.
         */
        private const val PAGE_SIZE = 5
    }

    /**
     * The factory lambda runs on each invalidation, building a fresh EventPagingSource with the
     * same captured range and filter.
     */
    private fun createPager(
        dateFrom: LocalDate,
        dateTo: LocalDate,
        volatilitySet: Set<String>,
    ): Flow<PagingData<CalendarEvent>> =
        Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 5,
            ),
            pagingSourceFactory = {
                EventPagingSource(
                    economicRepository = economicRepository,
                    volatilitySet = volatilitySet,
                    dateFrom = dateFrom,
                    dateTo = dateTo,
                    pageSize = PAGE_SIZE,
                )
            },
        ).flow

    suspend fun getUpcomingEvents(): List<CalendarEvent> {
        // requireNotNull throws IllegalArgumentException when no asset is selected.
        val currentAssetId = requireNotNull(tabManager.currentAsset2).id
        val importanceSet = importanceFilter(true)
        // Only one page of up to 100 high-importance events, from today to a week ahead, is
        // fetched; later events are never considered.
        val events = economicRepository.fetchEvents(
            page = 0,
            size = 100,
            volatilitySet = importanceSet,
            dateFrom = economicDateProvider.today(),
            dateTo = economicDateProvider.weekFromToday(),
        )
        // Keeps future events tied to the current asset, sorts them by date ascending and returns
        // at most three, so five matches yield the three earliest.
        return events
            .filter { event ->
                event.assets.contains(currentAssetId) &&
                    event.date.after(Date())
            }
            .sortedWith(EventDateComparator())
            .take(3)
    }

    private var cachedPagingFlow: Flow<PagingData<CalendarItem>>? =
        null
    private var queryParams: QueryParams = QueryParams()

    private fun importanceFilter(isImportantOnly: Boolean): Set<String> {
        // For example, true gives only "high", false gives "medium" and "high".
        return if (isImportantOnly) setOf("high") else setOf("medium", "high")
    }

    fun getEvents(
        dateFrom: LocalDate,
        dateTo: LocalDate,
        isImportantOnly: Boolean,
    ): Flow<PagingData<CalendarItem>> {
        val importanceSet = importanceFilter(isImportantOnly)
        val newParams = QueryParams(
            dateFrom = dateFrom,
            dateTo = dateTo,
            volatilitySet = importanceSet,
        )
        // The paging flow is rebuilt only when the query changes.
        if (queryParams != newParams || cachedPagingFlow == null) {
            queryParams = newParams
            val pagingFlow = createPager(
                dateFrom = dateFrom,
                dateTo = dateTo,
                volatilitySet = importanceSet,
            )
            // Mapping runs before cachedIn, so the cached pages already hold CalendarItem and
            // repeated collection reuses loaded pages instead of reloading.
            cachedPagingFlow = pagingFlow
                .mapEvents(calendarCardMapper)
                .cachedIn(scope)
        }
        return requireNotNull(cachedPagingFlow)
    }

    private fun Flow<PagingData<CalendarEvent>>.mapEvents(
        converter: CalendarItemMapper,
    ): Flow<PagingData<CalendarItem>> {
        return MappedEventFlow(
            source = this,
            converter = converter,
        )
    }

    private class EventDateComparator : Comparator<CalendarEvent> {
        override fun compare(a: CalendarEvent, b: CalendarEvent) =
            compareValues(a.date, b.date)
    }

    /**
     * collect subscribes to the source with a collector that converts each emission before handing
     * it downstream.
     */
    private class MappedEventFlow(
        private val source: Flow<PagingData<CalendarEvent>>,
        private val converter: CalendarItemMapper,
    ) : Flow<PagingData<CalendarItem>> {
        override suspend fun collect(
            collector: FlowCollector<PagingData<CalendarItem>>,
        ) {
            source.collect(
                MappedEventCollector(
                    downstream = collector,
                    converter = converter,
                ),
            )
        }

        private class MappedEventCollector(
            private val downstream:
                FlowCollector<PagingData<CalendarItem>>,
            private val converter: CalendarItemMapper,
        ) : FlowCollector<PagingData<CalendarEvent>> {
            override suspend fun emit(
                value: PagingData<CalendarEvent>,
            ) {
                // Each PagingData is converted whole by mapPagingEvents and emitted downstream in
                // the collecting coroutine.
                downstream.emit(converter.mapPagingEvents(value))
            }
        }
    }
}
