// Stand-in for the Zendesk SDK's conversations-list row model (not served here): a conversation row or the
// "load more" row that ends the list.
package zendesk.core.ui.android.internal.model

import androidx.annotation.ColorInt

sealed class ConversationEntry {
    abstract val id: String

    /** When the row was last active; the load-more row has none. */
    open val dateTimeStamp: String? get() = null

    data class ConversationItem(
        override val id: String,
        val participantName: String,
        val avatarUrl: String?,
        val lastMessage: String,
        override val dateTimeStamp: String,
        val displayDate: DisplayDate?,
        val unreadMessages: Int,
    ) : ConversationEntry()

    data class LoadMore(
        override val id: String = LOAD_MORE_ID,
        val retryText: String,
        @ColorInt val failedRetryTextColor: Int,
        @ColorInt val progressBarColor: Int,
        val status: LoadMoreStatus,
    ) : ConversationEntry()

    /** The moment a row shows, in UTC milliseconds (null when unknown). */
    data class DisplayDate(val utcTime: Long?)

    enum class LoadMoreStatus { NONE, LOADING, FAILED }

    companion object {
        const val LOAD_MORE_ID = "load_more"
    }
}
