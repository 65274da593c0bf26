package MelnoLia

import kotlinx.serialization.Serializable

/** A page of the user's conversations. */
@Serializable
data class ConversationsResponseDto(
    val conversations: List<ConversationDto>,
    val hasMore: Boolean = false,
    val appUsers: Map<String, AppUser> = emptyMap(),
)
