/*
 * Holds one page of messages decoded by kotlinx.serialization, with nullable flags telling whether
 * earlier or later pages exist.
 */
package MelnoLia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.MessageListResponseDto")
data class MessageListResponse(val messages: List<Message>,
                                        val hasPrevious: Boolean?,
                                        val hasNext: Boolean?) {
    /**
     * Prints the label "MessageListResponseDto" instead of this class's own name.
     */
    override fun toString(): String =
        "MessageListResponseDto(messages=$messages, hasPrevious=$hasPrevious, hasNext=$hasNext)"
}
