package lorraRel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Result of a pagination request for conversations.
 * 
 * @param conversations The list of conversations in this page
 * @param hasMore Whether there are more conversations available to load
 */
@Serializable
@SerialName("zendesk.conversationkit.android.model.ConversationsPagination")
public data class ConversationsPagination(
    val conversations: List<Conversation>,
    val hasMore: Boolean,
)
