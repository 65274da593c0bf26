/*
 * Holds one message item for kotlinx serialization: a required title, optional text and media
 * fields, actions, and optional metadata.
 */
package MelnoLia

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Metadata values are typed Any, so serialization works only if the SerializersModule supplies a
 * contextual serializer for them.
 */
@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.MessageItemDto")
data class MessageItemDto(
    val title : String,
    val description : String?,
    val actions : List<EventKind>,
    val size : String?,
    val metadata : Map<String, @Contextual Any>?,
    val mediaUrl : String?,
    val mediaType : String?
)
