package app.conversations2

import chat.messages.MessagingTheme
import zendesk.core.ui.android.internal.model.ConversationEntry

/** Whether the conversations list screen is loading, loaded or failed. */
enum class ScreenStatus { IDLE, LOADING, SUCCESS, FAILED }

/** Whether the last fetch of the user's conversations succeeded. */
enum class ConversationsStatus { IDLE, SUCCESS, FAILED_CONVERSATIONS }

/** What the conversations list shows. */
data class ConversationsListState(
    val theme: MessagingTheme = MessagingTheme.default,
    val entries: List<ConversationEntry> = emptyList(),
    val loadMore: Boolean = false,
    val cachedCount: Int = 0,
    val screenStatus: ScreenStatus = ScreenStatus.IDLE,
    val conversationsStatus: ConversationsStatus = ConversationsStatus.IDLE,
) {
    fun withConversations(entries: List<ConversationEntry>) = copy(entries = entries)

    fun withScreenStatus(screenStatus: ScreenStatus) = copy(screenStatus = screenStatus)
}
