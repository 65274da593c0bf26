/*
 * Routes each chat event from the flow to the matching DefaultMessaging handler, so EventCollector
 * holds no state of its own and every effect lands on messaging.
 */
package app.attachments

import chat.repository.ChatEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import zendesk.conversationkit.android.model.ProactiveMessageStatus

internal class EventCollector(private val messaging: DefaultMessaging) : FlowCollector<ChatEvent> {
    override suspend fun emit(value: ChatEvent) {
        // Events without a branch here, and proactive statuses other than NotificationWillDisplay,
        // fall through to Unit and are dropped.
        when (value) {
            is ChatEvent.MessageSent -> {
                messaging.sendMessageBridge(value.conversationId, value.message)
            }
            is ChatEvent.ReadEvent -> {
                messaging.handleReadEvent(value)
            }
            is ChatEvent.ConversationEvent -> {
                messaging.onConversationEvent(value)
            }
            is ChatEvent.ConversationListEvent -> {
                messaging.onConversationListEvent(value)
            }
            is ChatEvent.LogoutEvent, is ChatEvent.SessionExpiredEvent -> {
                // Logout and session expiry take the same path: onLogout runs first, then
                // clearState, in that order within this emit call.
                messaging.onLogout()
                messaging.clearState()
            }
            is ChatEvent.ProactiveEvent -> {
                when (val status = value.status) {
                    is ProactiveMessageStatus.NotificationWillDisplay -> {
                        val message = status.notification
                        // Values are read before the notification coroutine starts
                        val priority = message.priority
                        val title = message.title
                        val body = message.body
                        val link = message.link
                        // Launching in messaging's scope lets emit return without waiting on
                        // sendLocalNotification, so the next event is not held up by it.
                        messaging.coroutineScope.launch {
                            messaging.sendLocalNotification(
                                priority, title, body, link, message
                            )
                        }
                    }
                    else -> Unit
                }
            }
            is ChatEvent.AgentJoinedEvent -> {
                messaging.onAgentJoined(value)
            }
            else -> Unit
        }
    }
}
