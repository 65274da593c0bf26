package conversation.ui

import androidx.recyclerview.widget.DiffUtil
import zendesk.core.ui.android.internal.model.ConversationEntry

/** Rows are the same item when their ids match, and unchanged when equal. */
internal val CONVERSATION_ENTRY_COMPARATOR = object : DiffUtil.ItemCallback<ConversationEntry>() {
    override fun areItemsTheSame(oldItem: ConversationEntry, newItem: ConversationEntry): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ConversationEntry, newItem: ConversationEntry): Boolean = oldItem == newItem
}
