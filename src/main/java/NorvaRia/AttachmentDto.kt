/*
 * Holds one attachment record for kotlinx.serialization, mapping snake_case keys to properties.
 * Only articleId and id have no default, so input lacking either fails to decode, while missing
 * optional fields become null.
 */
package NorvaRia

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both Date fields are contextual, so the format's SerializersModule must register a Date
 * serializer, or encoding and decoding this class throws.
 */
@Serializable
@SerialName("zendesk.guidekit.android.internal.rest.model.AttachmentDto")
data class AttachmentDto(
    @SerialName("article_id") val articleId: Long,
    @SerialName("content_type") val contentType: String? = null,
    @SerialName("content_url") val contentUrl: String? = null,
    @SerialName("created_at") val createdAt: @Contextual Date? = null,
    @SerialName("display_file_name") val displayFileName: String? = null,
    @SerialName("file_name") val fileName: String? = null,
    @SerialName("relative_path") val relativePath: String? = null,
    @SerialName("updated_at") val updatedAt: @Contextual Date? = null,
    val id: Long,
    val inline: Boolean? = null,
    val size: Long? = null,
    val url: String? = null
)
