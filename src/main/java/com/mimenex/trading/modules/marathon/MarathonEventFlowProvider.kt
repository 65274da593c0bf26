/*
 * Narrows marathon socket events to those that belong to the marathon the repository currently
 * holds, and exposes them as flows. Participation events match on event id, while stage start and
 * completion events match on stage id, and marathonEvents merges both kinds. The repository is
 * read again for each emitted event, so the filter follows whichever marathon is current when an
 * event arrives, not when the flow was built.
 */
package com.mimenex.trading.modules.marathon

import com.mimenex.trading.data.types.marathon.stageIds
import com.mimenex.trading.data.websockets.phoenix.response.MarathonEventData
import com.mimenex.trading.data.websockets.phoenix.response.MarathonParticipationEventData
import com.mimenex.trading.data.websockets.phoenix.response.MarathonStageAdditionalInfoEventData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics.MarathonTopic

class MarathonEventFlowProvider(
    private val phoenixSocketConnection: PhoenixSocketConnection,
    private val marathonRepository: MarathonRepository,
) {

    private fun participationEvents(): Flow<MarathonParticipationEventData> {
        return phoenixSocketConnection.getEventFlow<MarathonParticipationEventData>(MarathonTopic.marathonChangedPayload)
            .filter {
                val event = marathonRepository.marathonEvent

                // When no marathon is loaded, event is null, so this passes only events whose
                // eventId is also null.
                it.eventId == event?.id
            }
    }

    fun stageInfoEvents(): Flow<MarathonStageAdditionalInfoEventData> {
        val stageEvents = MarathonTopic.let {
            merge(
                phoenixSocketConnection.getEventFlow<MarathonStageAdditionalInfoEventData>(it.marathonStageStarted),
                phoenixSocketConnection.getEventFlow<MarathonStageAdditionalInfoEventData>(it.marathonStageCompleted),
            )
        }

        return stageEvents
            .filter {
                // With no marathon loaded the id list is empty, so every stage event is dropped.
                val stageIds = marathonRepository.marathonEvent?.stageIds().orEmpty()

                it.stageId in stageIds
            }
    }

    fun marathonEvents(): Flow<MarathonEventData> {
        return merge(
            stageInfoEvents(),
            participationEvents()
        )
    }
}
