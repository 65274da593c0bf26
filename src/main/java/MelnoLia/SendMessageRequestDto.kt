package MelnoLia

import kotlinx.serialization.Serializable

/** Body of a send-message call: who sends it and what. */
@Serializable
data class SendMessageRequestDto(
    val author: AuthorDto,
    val message: OutboundMessage,
)
