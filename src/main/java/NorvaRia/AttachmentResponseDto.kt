/*
 * Holds the attachment list decoded from the "article_attachments" key, which stays null when that
 * key is absent.
 */
package NorvaRia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.guidekit.android.internal.rest.model.AttachmentResponseDto")
data class AttachmentResponseDto(
    @SerialName("article_attachments")
    val articleAttachments: List<AttachmentDto>? = null
)
