package lorraRel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Root of a wait time data response.
 */
@Serializable
@SerialName("zendesk.conversationkit.android.model.WaitTimeDataResponse")
data class WaitTimeDataResponse(
    @SerialName("data") val waitTimeData: ConversationDetails
)
