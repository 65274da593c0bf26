package analytics.storage

import analytics.api.dto.AnalyticsEventDtoMapper
import analytics.api.dto.AnalyticsEventsBatchDto
import app.conversation.AnalyticsEvent
import storage.Storage

/**
 * The analytics events not yet sent, kept on the device in one list. Callers serialize access
 * (AnalyticsRepository holds a mutex around every call).
 */
class AnalyticsStorage(private val storage: Storage) {

    fun getAllEvents(): List<AnalyticsEvent> =
        storage.get(EVENTS_KEY, AnalyticsEventsBatchDto::class.java)
            ?.events
            ?.map(AnalyticsEventDtoMapper::toAnalyticsEvent)
            .orEmpty()

    fun addEvent(event: AnalyticsEvent) {
        write(getAllEvents() + event)
    }

    /** Records [events] as sent: they leave the pending list. */
    fun saveEvents(events: List<AnalyticsEvent>) {
        write(getAllEvents() - events.toSet())
    }

    /** True when events are still waiting to be sent. */
    fun sendPendingEvents(): Boolean = getAllEvents().isNotEmpty()

    private fun write(events: List<AnalyticsEvent>) {
        storage.set(EVENTS_KEY, AnalyticsEventsBatchDto(events.map(AnalyticsEventDtoMapper::toDto)), AnalyticsEventsBatchDto::class.java)
    }

    private companion object {
        const val EVENTS_KEY = "events"
    }
}
