/*
 * Serializable body with one locale string under an explicitly set serial name.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.UpdateAppUserLocaleDto")
data class UpdateAppUserLocaleDto(
    val locale: String
)
