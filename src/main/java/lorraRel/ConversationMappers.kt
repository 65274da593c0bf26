package lorraRel

import dto.AppUserSource
import dto.ConversationSource
import dto.ConversationWithMessages
import zendesk.core.android.internal.toDate

/**
 * Maps conversation models from service layer format to SDK format.
 */

/**
 * Maps [ConversationSource] to SDK [Conversation].
 * 
 * @param currentUserId The current user's ID to determine "my" participant
 * @param appUsers Map of app users
 * @param altMessages Messages to include, by default the source's own messages
 * @param hasPrevious Whether there are previous messages
 * @param metadata Optional metadata map
 * @return SDK [Conversation] domain model
 */
internal fun ConversationSource.toConversation(
    currentUserId: String,
    appUsers: Map<String, AppUserSource>? = emptyMap(),
    altMessages: List<dto.Message>? = messages,
    hasPrevious: Boolean = false,
    metadata: Map<String, Any?>? = null,
): Conversation {
    // Only "personal" maps to PERSONAL and only "active" maps to ACTIVE; any other value, null
    // included, falls to GROUP or IDLE. Null participants, members or messages become empty lists.
    // myParticipant is the first participant whose userId equals currentUserId, or null when there
    // is none.
    return Conversation(
        id = id,
        displayName = displayName,
        iconUrl = iconUrl,
        description = description,
        type =
            when (type) {
                "personal" -> ConversationType.PERSONAL
                else -> ConversationType.GROUP
            },
        isDefault = isDefault,
        memberIds = memberIds ?: emptyList(),
        createdAt = createdAt.toDate(),
        unreadCount = unreadCount,
        myParticipant = participants?.firstOrNull { it.userId == currentUserId }?.toParticipant(),
        participants = participants?.map { it.toParticipant() } ?: emptyList(),
        messages = altMessages?.map { it.toMessageContent() } ?: emptyList(),
        hasPrevious = hasPrevious,
        status = when (status) {
            "active" -> ConversationStatus.ACTIVE
            else -> ConversationStatus.IDLE
        },
        metadata = metadata?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap(),
        routingStatus = routingStatus,
        lastUpdatedAt = lastUpdatedAt
    )
}

/**
 * Returns a copy of this [Conversation] whose messages are mapped against the conversation.
 * 
 * @return [Conversation] with the mapped messages set
 */
internal fun Conversation.withMappedMessages(): Conversation {
    // Map every message against this conversation
    val messagesWithQuotedText = this.messages.map { msg ->
        msg.getQuotedText(this)
    }
    
    // Each message is mapped against this conversation, not the copy, and keeps its order; all
    // other fields stay unchanged.
    return copy(messages = messagesWithQuotedText)
}

/**
 * Maps [ConversationWithMessages] directly to SDK [Conversation] with its messages.
 * 
 * @param currentUserId The current user's ID to determine "my" participant
 * @return SDK [Conversation] domain model with messages
 */
internal fun ConversationWithMessages.toConversationFromSource(
    currentUserId: String,
): Conversation {
    // Add lastMessage to the app users map, keyed by its id
    val allAppUsers = appUsers + (lastMessage.id to lastMessage)
    
    // First, create the base conversation with messages
    val baseConversation = source.toConversation(
        currentUserId = currentUserId,
        appUsers = allAppUsers,
        altMessages = messages,
        hasPrevious = hasPrevious ?: false,
        metadata = source.metadata
    )

    // Messages come from the wrapper, not from source.messages, and a null hasPrevious counts as
    // false. In allAppUsers, the lastMessage entry replaces any app user with the same key.
    return baseConversation
}
