package app.providers2

import app.conversations2.ConversationsListState
import app.conversations2.ConversationsStatus
import app.conversations2.ScreenStatus
import zendesk.core.ui.android.internal.model.ConversationEntry
import zendesk.logger.Logger

private const val TAG = "ConversationsListState"

/** The list after a fetch of conversations: [entries] shown, [loadMore] when the server has more. */
internal fun withLoadResult(
    state: ConversationsListState,
    conversationsStatus: ConversationsStatus,
    entries: List<ConversationEntry>,
    loadMore: Boolean,
    cachedCount: Int = entries.size,
): ConversationsListState = state.copy(
    entries = entries,
    loadMore = loadMore,
    cachedCount = cachedCount,
    conversationsStatus = conversationsStatus,
    screenStatus = ScreenStatus.SUCCESS,
)

/** The list after a failed fetch: it keeps what it shows and records [conversationsStatus]. */
internal fun withError(
    cause: Throwable,
    state: ConversationsListState,
    conversationsStatus: ConversationsStatus,
): ConversationsListState {
    Logger.e(TAG, "Conversations could not be loaded", cause)
    return state.copy(conversationsStatus = conversationsStatus)
}

internal fun withConversationsStatus(
    state: ConversationsListState,
    conversationsStatus: ConversationsStatus,
): ConversationsListState = state.copy(conversationsStatus = conversationsStatus)
