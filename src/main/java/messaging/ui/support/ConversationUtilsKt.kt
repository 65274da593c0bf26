/*
 * Picks conversations from a list by recency or by status, and tells whether a conversation's last
 * message came from the business side.
 */
package messaging.ui.support

import lorraRel.Conversation
import lorraRel.ConversationStatus
import conversations.MessageContent

/**
 * Returns the most recently updated conversation, or null for an empty list; take(10) leaves the
 * first element unchanged.
 */
internal fun List<Conversation>.getLatestConversation(): Conversation? {
    return this
        .sortedByDescending { it.lastUpdatedAt }
        .take(10)
        .firstOrNull()
}

/**
 * False when there are no messages, when the last message has no content, or when its content is
 * none of the five listed types.
 */
internal val Conversation.isLastMessageFromBusiness: Boolean
    get() = this.messages.lastOrNull()?.content?.let { content ->
        // Only these content types carry the business flag
        when (content) {
            is MessageContent.Text,
            is MessageContent.Image,
            is MessageContent.File,
            is MessageContent.Carousel,
            is MessageContent.Form,
            -> content.fromBusiness
            else -> false
        }
    } ?: false

/**
 * Works like getLatestConversation but only among conversations with the given status, and returns
 * null when none match.
 */
internal fun List<Conversation>.findConversationByStatus(
    status: ConversationStatus,
): Conversation? {
    return this
        .filter { it.status == status }
        .sortedByDescending { it.lastUpdatedAt }
        .take(10)
        .firstOrNull()
}
