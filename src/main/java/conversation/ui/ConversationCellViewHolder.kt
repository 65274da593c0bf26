/*
 * Wraps a ConversationCellView as a RecyclerView row and redraws it by passing each bound
 * ConversationCellState to render.
 */
package conversation.ui

import app.conversation.cell.ConversationCellState
import app.conversation.cell.ConversationCellView

internal class ConversationCellViewHolder(private val conversationCellView: ConversationCellView) : ConversationViewHolder(conversationCellView) {

    fun bind(conversationCellState: ConversationCellState) {
        conversationCellView.render(conversationCellState)
    }
}
