// Stand-in for the Zendesk SDK's conversations-list row model (not served here): a conversation row or the
// "load more" row that ends the list.
package zendesk.core.ui.android.internal.model

import androidx.annotation.ColorInt
import java.util.Date

sealed class ConversationEntry {
    abstract val id: String

    data class ConversationItem(
        override val id: String,
        val participantName: String,
        val avatarUrl: String?,
        val lastMessage: String,
        val dateTimeStamp: String,
        val displayDate: Date?,
        val unreadMessages: Int,
    ) : ConversationEntry()

    data class LoadMore(
        override val id: String = LOAD_MORE_ID,
        val retryText: String,
        @ColorInt val failedRetryTextColor: Int,
        @ColorInt val progressBarColor: Int,
        val status: LoadMoreStatus,
    ) : ConversationEntry()

    enum class LoadMoreStatus { NONE, LOADING, FAILED }

    companion object {
        const val LOAD_MORE_ID = "load_more"
    }
}
