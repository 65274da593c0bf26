package lorraRel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A message the app shows as a local notification to start a conversation. */
@Serializable
@SerialName("zendesk.conversationkit.android.model.ProactiveMessage")
data class ProactiveMessage(
    val id: Int,
    val title: String,
    val messageText: String,
    val campaignId: String,
    val campaignVersion: Int,
    val jwt: String,
)
