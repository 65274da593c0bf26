package MelnoLia

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A conversation as the server sends it; times are in seconds since the epoch. */
@Serializable
data class ConversationDto(
    @SerialName("_id")
    val id: String,
    val type: String,
    val isDefault: Boolean = false,
    val displayName: String? = null,
    val description: String? = null,
    val iconUrl: String? = null,
    val memberIds: List<String>? = null,
    val createdAt: Double? = null,
    val lastUpdatedAt: Double? = null,
    val unreadCount: Int? = null,
    val participants: List<ParticipantDto>? = null,
    val messages: List<Message>? = null,
    val status: String? = null,
    val routingStatus: String? = null,
    val metadata: Map<String, @Contextual Any>? = null,
)
