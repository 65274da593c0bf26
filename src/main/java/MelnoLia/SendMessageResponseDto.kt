/*
 * Holds the messages list of a send-message response; the list is required because it has no
 * default.
 */
package MelnoLia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.SendMessageResponseDto")
data class SendMessageResponseDto(
    val messages: List<Message>,
)
