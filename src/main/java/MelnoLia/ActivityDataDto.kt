/*
 * Wraps one activity type string for kotlinx.serialization, registered under the explicit serial
 * name below.
 */
package MelnoLia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.ActivityDataDto")
data class ActivityDataDto(
    private val type: String
)
