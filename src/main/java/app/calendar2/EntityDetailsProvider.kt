/*
 * Fetches one calendar entry's details by id, using the economic repository for ECONOMIC entries
 * and the calendar repository for CRYPTO ones. A null lookup becomes a RequestException whose
 * cause is a not-found throwable.
 */
package app.calendar2

import app.calendar.CalendarNewsType
import app.calendar.sidebar.CalendarRepository
import app.network.RequestException
import calendar.economic.EconomicRepository
import com.mimenex.trading.data.types.calendar.CalendarEntityDetails

class EntityDetailsProvider(
    private val economicRepository: EconomicRepository,
    private val cryptoRepository: CalendarRepository,
) {
    suspend fun getDetails(id: String, type: CalendarNewsType): CalendarEntityDetails {
        return when(type) {
            CalendarNewsType.ECONOMIC -> economicRepository.findEvent(id) ?: throwNotFound()
            CalendarNewsType.CRYPTO -> cryptoRepository.fetchPost(id) ?: throwNotFound()
        }
    }

    /**
     * Typed Nothing so it fits after ?: and each when branch still yields CalendarEntityDetails.
     */
    private fun throwNotFound(): Nothing = throw RequestException(CacheMissException())

    private class CacheMissException : Throwable("Calendar event not found in cache")
}
