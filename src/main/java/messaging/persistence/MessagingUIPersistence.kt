/*
 * Serializable snapshot of one conversation's composer text and its stored forms, keyed by string.
 */
package messaging.persistence

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the serialized identifier independent of this class's own package
 * and name.
 */
@Serializable
@SerialName("zendesk.messaging.android.internal.conversationscreen.cache.MessagingUIPersistence")
data class MessagingUIPersistence(
    val conversationId: String,
    val composerText: String = "", // <-- the text you’re typing
    val forms: MutableMap<String, StoredForm> = mutableMapOf()
)
