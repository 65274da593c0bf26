package app.provider2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The author of a proactive message.
 */
@Serializable
@SerialName("zendesk.android.internal.proactivemessaging.campaigntriggerservice.model.jwt.ProactiveMessageAuthor")
data class ProactiveMessageAuthor(
    val displayName: String,
)
