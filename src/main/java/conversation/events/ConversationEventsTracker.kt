package conversation.events

import analyticsevents.model.ProactiveCampaignAction
import analyticsevents.model.ProactiveCampaignEvent
import chat.repository.ChatEvent
import chat.repository.ChatRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import connection.ConnectionManager
import chat.message.MessageStatus
import zendesk.core.android.internal.currentIso8601UtcTimestamp
import java.util.UUID

/**
 * Tracks and sends events related to the messaging conversation.
 *
 * This class listens to events from the [conversationKit] and sends corresponding tracking events to the
 * Frontend Events service.
 */
internal class ConversationEventsTracker(
    private val frontendEventsRepository: ConnectionManager,
    private val coroutineScope: CoroutineScope,
    private val conversationKit: ChatRepository,
) {
    /**
     * Random generated session identifier, this is used to be able to differentiate between the events that
     * happened in this current instance/conversation.
     */
    private val sessionId: String = UUID.randomUUID().toString()

    /**
     * Method to start tracking the conversation events.
     */
    fun start() {
        conversationKit.addListener(this::handleEvent)
    }

    /**
     * Observes conversation events and sends appropriate tracking events.
     *
     * @param event The conversation event to handle.
     */
    private fun handleEvent(event: ChatEvent) {
        // Only message status changes are tracked. Every other event type is ignored.
        if (event is ChatEvent.Message) {
            val message = event.status

            // Opened, sent and replied-to statuses map to a campaign action plus their proactive
            // ids. Any other status yields null.
            val action = when (message) {
                is MessageStatus.Opened -> Triple(
                    ProactiveCampaignAction.OPENED,
                    message.metadata.proactiveId, message.metadata.proactiveRunId
                )

                is MessageStatus.Sent -> Triple(
                    ProactiveCampaignAction.SENT, message.metadata.proactiveId, message.metadata.proactiveRunId
                )

                is MessageStatus.RepliedTo -> Triple(
                    ProactiveCampaignAction.REPLIED_TO,
                    message.metadata.proactiveId,
                    message.metadata.proactiveRunId
                )

                else -> null
            }
            // Statuses without a campaign action produce no tracking event.
            if (null == action) return

            val (actionType, proactiveId, proactiveRunId) = action
            // Sending runs in the given scope, so handling an event does not wait for the send to
            // finish.
            coroutineScope.launch {
                // The timestamp is taken when the coroutine runs, not when the event arrived.
                // Every event carries this tracker's session id, so events from one instance can
                // be grouped.
                val event = ProactiveCampaignEvent(
                    actionType = actionType,
                    timestamp = currentIso8601UtcTimestamp(),
                    proactiveRunId = proactiveRunId,
                    sessionId = sessionId,
                    proactiveId = proactiveId
                )
                frontendEventsRepository.sendEvent(event)
            }
        }
    }
}
