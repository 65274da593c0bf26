package app.conversation.repository

import lorraRel.Message
import lorraRel.MessageContent

/**
 * An extension function to [Message] to resolve the original message of a quoted one
 *
 * @param quotedMessageFinder a function to find the [Message] that we need to do the lookup.
 * @return a [Message] with the original message properties, if not found uses the current ones.
 */
internal fun Message.resolveQuotedMessage(
    quotedMessageFinder: (messageId: String) -> Message?
): Message {
    return if (content is MessageContent.FormResponse) {
        val quotedMessage = quotedMessageFinder(content.quotedMessageId)

        // Only author, created and received come from the original; id, content and everything
        // else stay from the quoting message. An unknown id returns this unchanged.
        quotedMessage?.let { message ->
            copy(
                author = message.author,
                created = message.created,
                received = message.received
            )
        } ?: this
    } else {
        this
    }
}
