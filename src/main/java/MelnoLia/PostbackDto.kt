/*
 * Carries one action identifier that kotlinx.serialization still encodes, even though the property
 * is private.
 */
package MelnoLia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.PostbackDto")
data class PostbackDto(
    private val actionId: String
)
