/*
 * Holds one message form field as a kotlinx.serialization data class, mapping the JSON key "_id"
 * to id and leaving the remaining fields nullable.
 */
package MelnoLia

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.MessageFieldDto")
data class MessageFieldDto(
    @SerialName("_id")
    val id: String,
    val name: String,
    val label: String,
    val type: String,
    val metadata: Map<String, @Contextual Any>?,
    val placeholder: String?,
    val text: String?,
    val minSize: Int?,
    val maxSize: Int?,
    val email: String?,
    val options: List<OptionDto>?,
    val select: List<OptionDto>?,
    val selectSize: Int?,
)
