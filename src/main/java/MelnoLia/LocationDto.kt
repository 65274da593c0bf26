/*
 * Holds an optional name and address for a location; either field may be null.
 */
package MelnoLia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.LocationDto")
data class LocationDto(
    val name: String?,
    val address: String?
)
