package app.conversation.repository

import lorraRel.Author
import lorraRel.Conversation

/**
 * An extension function to [Conversation] to find the last [Author] of a message.
 *
 * @return the [Author] of the last message in this conversation that isn't authored by the current user, null otherwise.
 */
internal fun Conversation?.findLastAuthor(): Author? {
    val conversation = this ?: return null

    // Walks from the newest message back. Null when messages are null or every message is from
    // myself.
    return conversation.messages
        ?.asReversed()
        ?.firstOrNull { it.isAuthoredBy(conversation.myself).not() }?.author
}
