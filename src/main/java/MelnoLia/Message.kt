package MelnoLia

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A message as the server sends it: [type] tells which content fields are filled (text, file,
 * image, form, formResponse, carousel); the rest stay null.
 */
@Serializable
data class Message(
    @SerialName("_id")
    val id: String,
    val authorId: String,
    val role: String,
    val type: String,
    val received: Double,
    val displayName: String? = null,
    val avatarUrl: String? = null,
    val author: Source? = null,
    val text: String? = null,
    val textFallback: String? = null,
    val contentId: String? = null,
    val isEnabled: Boolean = true,
    val items: List<EventKind>? = null,
    val carouselItems: List<MessageItemDto>? = null,
    val fields: List<MessageFieldDto>? = null,
    val formId: String? = null,
    val mimeType: String? = null,
    val fileId: String? = null,
    val url: String? = null,
    val size: Long? = null,
    val caption: String? = null,
    val metrics: List<String>? = null,
    val metadata: Map<String, @Contextual Any>? = null,
    val payload: String? = null,
    val unknownType: String? = null,
) {
    /** The seconds since the epoch at which the server received the message. */
    val timestamp: Double
        get() = received

    /** Where the message came from: the channel [id], the sender's own [sourceId] and [name]. */
    @Serializable
    data class Source(
        val id: String? = null,
        val sourceId: String? = null,
        val name: String? = null,
    )
}
