package lorraRel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A conversation's place in the agents' queue and the expected wait, as the wait-time banner shows it. */
@Serializable
@SerialName("zendesk.conversationkit.android.model.ConversationDetails")
data class ConversationDetails(
    val conversationId: String,
    val queuePosition: Int? = null,
    val lowestQueuePosition: Int? = null,
    val waitTimeLowerMinutes: Long? = null,
    val waitTimeUpperMinutes: Long? = null,
)
