/*
 * Holds a serializable coordinate pair; no range checks, so any Double, including NaN, is
 * accepted.
 */
package MelnoLia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.CoordinatesDto")
data class CoordinatesDto(
    val lat: Double,
    val long: Double
)
