package lorraRel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether a conversation is still open for messages. */
@Serializable
@SerialName("zendesk.conversationkit.android.model.ConversationStatus")
enum class ConversationStatus {
    @SerialName("active") ACTIVE,
    @SerialName("idle") IDLE,
}

/** Where the conversation is in routing to an agent; UNKNOWN until the server says. */
@Serializable
@SerialName("zendesk.conversationkit.android.model.RoutingStatus")
enum class RoutingStatus { UNKNOWN }
