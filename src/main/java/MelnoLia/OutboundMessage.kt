/*
 * Models what the user sends as a sealed, serializable hierarchy. kotlinx.serialization writes
 * each subclass's SerialName ("text" or "formResponse") as the class discriminator, so the
 * receiver tells plain text from form answers by that value. Both subclasses carry the shared
 * author, metadata and payload.
 */
package MelnoLia

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A message the user sends: plain text, or the answers to a form. */
@Serializable
sealed class OutboundMessage {
    abstract val authorId: String
    abstract val metadata: Map<String, @Contextual Any>?
    abstract val payload: String?

    @Serializable
    @SerialName("text")
    data class Text(
        override val authorId: String,
        override val metadata: Map<String, @Contextual Any>? = null,
        override val payload: String? = null,
        val text: String = "",
        val isEnabled: Boolean = true,
    ) : OutboundMessage()

    /**
     * Unlike Text, fields and formId have no defaults, so both must be given.
     */
    @Serializable
    @SerialName("formResponse")
    data class Interactive(
        override val authorId: String,
        override val metadata: Map<String, @Contextual Any>? = null,
        override val payload: String? = null,
        val fields: List<MessageFieldDto>,
        val formId: String,
    ) : OutboundMessage()
}
