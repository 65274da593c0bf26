/*
 * Serializable body holding one Client; SerialName fixes the serial name regardless of this
 * class's package.
 */
package jtu3AlY2Y2MoyrccckxQVa7obj

import MelnoLia.Client
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.user.model.LogoutRequestBody")
data class LogoutRequestBody(
  val client: Client,
)
