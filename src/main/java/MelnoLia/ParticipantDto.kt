package MelnoLia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A member of a conversation as the server sends it; lastRead is in seconds since the epoch. */
@Serializable
data class ParticipantDto(
    @SerialName("_id")
    val id: String,
    @SerialName("appUserId")
    val userId: String,
    val unreadCount: Int? = null,
    val lastRead: Double? = null,
)
