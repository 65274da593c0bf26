/*
 * Builds the conversation row in code and refills it from a ConversationCellState on every render
 * call. The holders are created only after the id-tagged title, timestamp and divider views have
 * been added, while the message view is kept as a direct field.
 */
package app.conversation.cell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resourceids.ResourceIds

/**
 * One row of the conversations list: the participant's name, the time of the last activity, the last message
 * with the unread count, and a divider below.
 */
class ConversationCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val messageView = TextView(context)
    private val titleHolder: ConversationTitleHolder
    private val timestampHolder: TimestampHolder
    private val dividerHolder: DividerHolder

    init {
        orientation = VERTICAL
        addView(TextView(context).apply { id = ResourceIds.conversationMessageTitle })
        addView(TextView(context).apply { id = ResourceIds.conversationTimeStamp })
        addView(messageView)
        // The divider spans the full width at a height of one raw pixel, not one dp.
        addView(View(context).apply { id = ResourceIds.conversationDivider }, LayoutParams(LayoutParams.MATCH_PARENT, 1))
        titleHolder = ConversationTitleHolder(this)
        timestampHolder = TimestampHolder(this)
        dividerHolder = DividerHolder(this)
    }

    fun render(state: ConversationCellState) {
        titleHolder.bindTitle(state.participantName, state.titleColor)
        timestampHolder.bindTimestamp(state.timestamp, state.timestampColor)
        dividerHolder.setDividerColor(state.dividerColor)
        // A positive unread count is appended in brackets: lastMessage "Hi" with 3 unread shows
        // "Hi (3)". A count of zero or less shows the message alone.
        messageView.text = if (state.unreadMessages > 0) "${state.lastMessage} (${state.unreadMessages})" else state.lastMessage
        messageView.setTextColor(state.messageColor)
        // The listener is replaced on each render, so the row runs the onClick of the latest
        // state.
        setOnClickListener { state.onClick() }
    }
}
