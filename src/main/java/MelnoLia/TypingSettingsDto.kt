/*
 * Wraps one serializable Boolean; the serial name above replaces the Kotlin class name in
 * serialization.
 */
package MelnoLia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.TypingSettingsDto")
data class TypingSettingsDto(
    val enabled: Boolean
)
