package chat.repository

import lorraRel.Conversation
import zendesk.conversationkit.android.model.ProactiveMessageStatus

/** What the messaging core reports to its listeners. */
sealed class ChatEvent {

    /** The connection to the messaging server changed. */
    data class ConnectionStatus(val connectionStatus: chat.repository.ConnectionStatus) : ChatEvent()

    /** The user's [message] was sent in [conversationId]. */
    data class MessageSent(val conversationId: String, val message: lorraRel.Message) : ChatEvent()

    /** The messages of [conversationId] were read. */
    data class ReadEvent(val conversationId: String) : ChatEvent()

    /** [conversation] was added or changed. */
    data class ConversationEvent(val conversation: Conversation) : ChatEvent()

    /** The user's conversations changed. */
    data class ConversationListEvent(val conversations: List<Conversation>) : ChatEvent()

    /** An agent joined [conversationId]. */
    data class AgentJoinedEvent(val conversationId: String) : ChatEvent()

    /** A proactive message changed its [status]. */
    data class ProactiveEvent(val status: ProactiveMessageStatus) : ChatEvent()

    /** A proactive message of a conversation changed its [status]. */
    data class Message(val status: chat.message.MessageStatus) : ChatEvent()

    /** Signing the user in failed with [error] (an expired token, for one). */
    data class AuthenticationFailed(val error: Throwable) : ChatEvent()

    data object LogoutEvent : ChatEvent()

    data object SessionExpiredEvent : ChatEvent()
}
