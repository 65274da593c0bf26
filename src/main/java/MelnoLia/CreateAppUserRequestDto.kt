package MelnoLia

import kotlinx.serialization.Serializable

/** Body of a create-app-user call: the client, why it starts, and the first conversation if any. */
@Serializable
data class CreateAppUserRequestDto(
    val client: Client,
    val intent: ExecutionContext,
    val proactiveMessageText: String? = null,
    val conversation: CreateConversationRequestDto? = null,
)
