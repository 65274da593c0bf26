package MelnoLia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Why a conversation is started: by the user, or by a proactive message. */
@Serializable
enum class ExecutionContext {
    @SerialName("conversation:start")
    CONVERSATION_START,

    @SerialName("proactive")
    PROACTIVE,
}
