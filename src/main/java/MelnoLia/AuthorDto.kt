/*
 * Holds a message author's app user id, role and client; sessionId decodes as null when missing
 * from input.
 */
package MelnoLia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.AuthorDto")
data class AuthorDto(
    val appUserId: String,
    val role: String,
    val client: Client,
    val sessionId: String? = null,
)
