package MelnoLia

import kotlinx.serialization.Serializable

/** One conversation with its latest messages, as the server answers a conversation call. */
@Serializable
data class ConversationResponseDto(
    val conversation: ConversationDto,
    val messages: List<Message>? = null,
    val hasPrevious: Boolean? = null,
    val appUsers: Map<String, AppUser> = emptyMap(),
)
