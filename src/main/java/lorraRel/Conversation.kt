/*
 * Models one conversation (participants, messages, status and routing) as an immutable
 * serializable class; both Date fields and the metadata values are @Contextual, so encoding or
 * decoding needs serializers for them in the serializers module.
 */
package lorraRel

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only routingStatus has a default, so input lacking it decodes as UNKNOWN; the SerialName keeps
 * this type's serial name apart from its Kotlin package.
 */
@Serializable
@SerialName("zendesk.conversationkit.android.model.Conversation")
public data class Conversation(
    val id: String,
    val displayName: String?,
    val description: String?,
    val iconUrl: String?,
    val type: ConversationType,
    val isDefault: Boolean,
    val business:List<String>,
    @Contextual val businessLastRead: Date?,
    val lastUpdatedAt: Double?,
    val myself: Participant?,
    val participants: List<Participant>,
    val messages: List<Message>,
    val hasPrevious: Boolean,
    val status: ConversationStatus,
    val metadata: Map<String, @Contextual Any>?,
    val routingStatus: RoutingStatus = RoutingStatus.UNKNOWN,
    @Contextual val createdAt: Date?
)
