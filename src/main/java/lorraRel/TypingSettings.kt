/*
 * Serializable holder for a single flag that turns typing on or off.
 */
package lorraRel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.TypingSettings")
data class TypingSettings(
  val enabled: Boolean
)
