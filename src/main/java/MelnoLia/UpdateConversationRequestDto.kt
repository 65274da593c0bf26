package MelnoLia

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** Body of an update-conversation call: new metadata from this client. */
@Serializable
data class UpdateConversationRequestDto(
    val client: Client? = null,
    val metadata: Map<String, @Contextual Any?>? = null,
)
