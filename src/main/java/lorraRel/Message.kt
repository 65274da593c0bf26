/*
 * Models a serializable chat message and builds new ones from content and a creation time. equals,
 * hashCode and toString all go through asComparableFields, so they agree with each other rather
 * than with the data class's generated versions.
 */
package lorraRel

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.core.android.internal.toTimestamp
import java.util.Date
import messages.EssentialMessageData
import java.util.UUID
import java.util.concurrent.TimeUnit

@Serializable
@SerialName("zendesk.conversationkit.android.model.Message")
data class Message(
    val id: String,
    val author: Author,
    val status: ContentTypes,
    val created: @Contextual Date?,
    val received: @Contextual Date,
    val beforeTimestamp: Double,
    val content: MessageContent,
    val metadata: Map<String, @Contextual Any>?,
    val sourceId: String?,
    val localId: String,
    val payload: String?
) {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun create(
            content: MessageContent,
            createdTime: Date = Date(),
            metadata: Map<String, Any> = mapOf(),
            payload: String? = null
        ): Message {
            // One random value fills both id and localId, so a freshly created message has
            // matching ids.
            val uuid = UUID.randomUUID().toString()

            return Message(
                uuid,
                Author(),
                ContentTypes.Pending(),
                createdTime,
                createdTime,
                TimeUnit.MILLISECONDS.toSeconds(createdTime.toTimestamp()).toDouble(),
                content,
                metadata,
                null,
                uuid,
                payload
            )
        }
    }

    val timestamp: Date
        get() = created ?: received

    fun isAuthoredBy(participant: Participant?): Boolean {
        // With a null participant the right side is null, so this holds only when author.id is
        // also null.
        return author.id == participant?.userId
    }

    override fun equals(other: Any?): Boolean {
        return other is Message && asComparableFields() == other.asComparableFields()
    }

    override fun hashCode(): Int {
        return asComparableFields().hashCode()
    }

    override fun toString(): String {
        // Reuses the comparable view's text, renaming only its first "EssentialMessageData"
        // occurrence.
        return asComparableFields()
            .toString()
            .replaceFirst("EssentialMessageData", "Message")
    }

    fun asComparableFields(): EssentialMessageData = EssentialMessageData(this)

}
