/*
 * Stores analytics events and posts them in batches to a frontend events API. trackEvent and
 * sendEventsInBackground each read every stored event under one mutex, split them into batches of
 * the configured size and post each batch on the IO dispatcher. Failed posts are logged, and
 * successful batches are mapped back to events and passed to the storage's saveEvents. trackEvent
 * posts only full batches, while the background send also posts the last partial one.
 */
package analytics.api

import analytics.api.dto.AnalyticsEventDtoMapper
import analytics.api.dto.AnalyticsEventsBatchDto
import analytics.storage.AnalyticsStorage
import app.conversation.AnalyticsEvent
import app.conversation.AnalyticsSettings
import app.conversation.toFullConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import zendesk.logger.Logger
import java.util.UUID

internal class AnalyticsRepository(
    private val analyticsSettings: AnalyticsSettings,
    private val analyticsService: FrontendEventsApi,
    private val analyticsStorage: AnalyticsStorage,
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Generated once per instance, so it stays the same for this repository's lifetime.
     */
    val sessionId: String = UUID.randomUUID().toString()

    /**
     * Kotlin's Mutex is not reentrant, so helpers called while it is held must not lock it again.
     */
    private val mutex: Mutex = Mutex()

    private suspend fun processEvent(
        requestDto: AnalyticsEventsBatchDto
    ): Result<AnalyticsEventsBatchDto> = withContext<Result<AnalyticsEventsBatchDto>>(
        context = ioDispatcher
    ) {
        try {
            analyticsService.postEvents(
                clientId = analyticsSettings.apiKey,
                events = requestDto,
            )
            
            Result.Companion.success<AnalyticsEventsBatchDto>(value = requestDto)
        } catch (exception: Exception) {
            // Rethrown so that cancelling the caller stops the coroutine instead of turning into a
            // failed Result.
            if (exception is CancellationException) throw exception

            Result.failure<AnalyticsEventsBatchDto>(exception)
        }
    }

    private suspend fun sendEvents(analyticsEvents: List<AnalyticsEvent>, shouldProcessAllEvents: Boolean = false) {
        val batchSize = analyticsSettings.batchSize

        // For example, a batchSize of 10 with 23 events gives batches of 10, 10 and 3. chunked
        // throws if batchSize is not positive.
        val events: List<AnalyticsEventsBatchDto> = analyticsEvents
            .chunked(size = batchSize)
            .map { eventsChunk ->
                AnalyticsEventsBatchDto(
                    events = eventsChunk.map { analyticsEvent ->
                        analyticsEvent.toFullConfig()
                    },
                )
            }
        // Incomplete batches are held back unless all events are to be sent.
        val eventsToProcess = events.filter { analyticsEventsBatchDto ->
            shouldProcessAllEvents || analyticsEventsBatchDto.events.size >= batchSize
        }

        // Batches are posted one after another, and a failed batch is only logged before the loop
        // moves on.
        eventsToProcess.forEach { analyticsEventsBatchDto ->
            processEvent(analyticsEventsBatchDto)
                .onSuccess { analyticsEventsBatchDto ->
                    saveEvents(analyticsEventsBatchDto)
                }
                .onFailure { throwable ->
                    Logger.e("AnalyticsRepository", throwable.message)
                }
        }
    }

    private suspend fun saveEvents(analyticsEventsDto: AnalyticsEventsBatchDto) {
        val events: List<AnalyticsEvent> = analyticsEventsDto
            .events
            .map(transform = AnalyticsEventDtoMapper::toAnalyticsEvent)

        analyticsStorage.saveEvents(events)
    }

    /**
     * Returns at once, and the send waits for the mutex inside coroutineScope.
     */
    fun sendEventsInBackground() {
        coroutineScope.launch {
            mutex.withLock {
                val events = analyticsStorage.getAllEvents()
                sendEvents(events, shouldProcessAllEvents = true)
            }
        }
    }

    suspend fun trySendPendingEvents(): Boolean {
        // Returns whatever the storage's sendPendingEvents reports, read while the mutex is held.
        return mutex.withLock {
            analyticsStorage.sendPendingEvents()
        }
    }

    suspend fun trackEvent(analyticsEvent: AnalyticsEvent) {
        mutex.withLock {
            // Stored before the read, so the new event is part of the batches built below.
            analyticsStorage.addEvent(analyticsEvent)

            val events: List<AnalyticsEvent> = analyticsStorage.getAllEvents()
            sendEvents(events)
        }
    }

    companion object
}
