package app.provider2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The content of a proactive message.
 */
@Serializable
@SerialName("zendesk.android.internal.proactivemessaging.campaigntriggerservice.model.jwt.ProactiveMessageContent")
data class ProactiveMessageContent(
    val text: String,
)
