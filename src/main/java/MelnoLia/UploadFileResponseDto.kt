/*
 * Models a file upload response that carries only the message id.
 */
package MelnoLia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized type name stays fixed, whatever this class's own package.
 */
@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.UploadFileResponseDto")
data class UploadFileResponseDto(val messageId: String)
