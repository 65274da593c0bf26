/*
 * Builds the conversations list's row views with full-width, content-height layout params, and
 * turns a conversation entry into the state its cell view shows. createConversationCellState
 * copies the entry's fields and formats its UTC time with the device's date and time settings. It
 * also wraps the click callback so the cell reports its own item.
 */
package app.providers2

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import app.conversation.cell.ConversationCellState
import app.conversation.cell.ConversationCellView
import zendesk.core.ui.android.internal.model.ConversationEntry
import zendesk.ui.android.common.loadmore.LoadMoreView

/** Makes the conversations list's row views and the state a row shows for a conversation. */
internal object PopupScope {

    /**
     * An entry with no display date, or no time in it, gets an empty timestamp instead of a
     * formatted one.
     */
    fun createConversationCellState(
        item: ConversationEntry.ConversationItem,
        view: View,
        onClick: (ConversationEntry.ConversationItem) -> Unit,
    ): ConversationCellState = ConversationCellState(
        conversationId = item.id,
        participantName = item.participantName,
        lastMessage = item.lastMessage,
        timestamp = item.displayDate?.utcTime
            ?.let { DateUtils.formatDateTime(view.context, it, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE) }
            .orEmpty(),
        unreadMessages = item.unreadMessages,
        onClick = { onClick(item) },
    )

    /** The row view; its clicks go through the state that [createConversationCellState] gives it. */
    fun customPopupMapper(
        parent: ViewGroup,
        onClick: (ConversationEntry.ConversationItem) -> Unit,
    ): ConversationCellView = ConversationCellView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Load-more rows use the same layout as conversation rows: full parent width and their own
     * height.
     */
    fun createLoadMoreView(parent: ViewGroup): LoadMoreView = LoadMoreView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
