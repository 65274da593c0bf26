/*
 * Holds a fixed set of a message's core fields, and can be built directly from a Message through
 * the secondary constructor.
 */
package messages

import java.util.Date
import lorraRel.Author
import lorraRel.ContentTypes
import lorraRel.Message
import lorraRel.MessageContent

/**
 * As a data class, equals and hashCode cover all nine properties, so two instances with the same
 * id but different content compare unequal.
 */
data class EssentialMessageData(
    val id: String,
    val author: Author,
    val status: ContentTypes,
    val received: Date,
    val created: Date?,
    val content: MessageContent,
    val metadata: Map<String, Any>?,
    val sourceId: String?,
    val localId: String
) {
    /**
     * Passes each Message property to the primary constructor's parameter of the same name.
     */
    constructor(message: Message) : this(
        id = message.id,
        author = message.author,
        status = message.status,
        received = message.received,
        created = message.created,
        content = message.content,
        metadata = message.metadata,
        sourceId = message.sourceId,
        localId = message.localId
    )
}
