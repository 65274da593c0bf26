/*
 * Holds one form field's description as decoded from JSON: numeric id, type name, optional choices
 * and validation pattern.
 */
package normetro

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.messaging.android.internal.rest.model.NormeTroDto")
internal data class NormeTroDto(
    val id: Long,
    val type: String,
    val options: List<String>? = null,
    @SerialName("regexp_for_validation")
    val regexp: String? = null
)
