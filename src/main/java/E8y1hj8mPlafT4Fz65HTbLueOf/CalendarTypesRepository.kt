/*
 * Derives the calendar pages to show from calendar availability, either as a one-time snapshot or
 * as a flow that rebuilds the list on each availability update; both paths share one builder, so
 * page order matches.
 */
package E8y1hj8mPlafT4Fz65HTbLueOf

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.calendar.CalendarAvailability
import app.calendar.CalendarAvailabilityUseCase
import app.calendar.CalendarNewsType
import calendar.CalendarPage

class CalendarTypesRepository(
    private val calendarAvailabilityUseCase: CalendarAvailabilityUseCase
) {
    /**
     * Reads availability once per call; later changes need the flow.
     */
    fun getTypes(): List<CalendarPage> = buildTypes(calendarAvailabilityUseCase.getAvailability().isCryptoCalendarEnabled)

    fun getTypesFlow(): Flow<List<CalendarPage>> = typesFlow

    /**
     * Cold: each collector starts its own collection of the availability flow.
     */
    private val typesFlow: Flow<List<CalendarPage>> =
        TypesFlow(calendarAvailabilityUseCase.getAvailabilityFlow())

    // Maps each availability update to the list of calendar pages it allows.
    private inner class TypesFlow(
        private val source: Flow<CalendarAvailability>
    ) : Flow<List<CalendarPage>> {
        override suspend fun collect(collector: FlowCollector<List<CalendarPage>>) {
            source.collect { availability ->
                collector.emit(buildTypes(availability.isCryptoCalendarEnabled))
            }
        }
    }

    /**
     * ECONOMIC always comes first; e.g. enabled gives [ECONOMIC, CRYPTO], disabled gives
     * [ECONOMIC].
     */
    private fun buildTypes(isCryptoCalendarEnabled: Boolean): List<CalendarPage> {
        return buildList {
            add(CalendarPage(CalendarNewsType.ECONOMIC))
            if (isCryptoCalendarEnabled) {
                add(CalendarPage(CalendarNewsType.CRYPTO))
            }
        }
    }
}
