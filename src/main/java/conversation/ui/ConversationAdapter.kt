/*
 * Feeds conversation entries to a RecyclerView as two row kinds: conversation cells and load-more
 * rows. getItemViewType maps each entry subtype to a ViewType ordinal, onCreateViewHolder turns
 * that ordinal back into the matching holder, and onBindViewHolder casts the entry to the subtype
 * that holder expects. Click listeners live in mutable fields, and the holders get lambdas that
 * read those fields only when a click happens, so a listener set after holders exist still reaches
 * them.
 */
package conversation.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.providers2.PopupScope

import zendesk.core.ui.android.internal.model.ConversationEntry

internal class ConversationAdapter : ListAdapter<ConversationEntry, ConversationViewHolder>(CONVERSATION_ENTRY_COMPARATOR) {

    /**
     * Both listeners start as no-ops, so clicks before a setter call are ignored.
     */
    private var listItemClickListener: (ConversationEntry.ConversationItem) -> Unit = { defaultItemClick(it) }
    private var retryClickListener: (ConversationEntry.LoadMore) -> Unit = { defaultLoadMoreClick(it) }

    fun setRetryClickListener(retryClickListener: (ConversationEntry.LoadMore) -> Unit) {
        this.retryClickListener = retryClickListener
    }

    fun setListItemClickListener(listItemClickListener: (ConversationEntry.ConversationItem) -> Unit) {
        this.listItemClickListener = listItemClickListener
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        if (holder is ConversationCellViewHolder) {
            // The cast holds because getItemViewType gave this position the CONVERSATION type,
            // which created this holder kind.
            holder.bind(PopupScope.createConversationCellState(getItem(position) as ConversationEntry.ConversationItem, holder.itemView){item -> listItemClickListener.invoke(item)})
        }
        if (holder is LoadMoreViewHolder) {
            holder.bind(getItem(position) as ConversationEntry.LoadMore)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // -1 means no position
        return when (position) {
            -1 -> -1
            else -> when (getItem(position)) {
                is ConversationEntry.ConversationItem -> ViewType.CONVERSATION.ordinal
                is ConversationEntry.LoadMore -> ViewType.LOAD_MORE.ordinal
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        // viewType is an ordinal from getItemViewType, so 0 builds a cell holder and the other
        // ordinal, 1, builds a load-more holder.
        return when (ViewType.values()[viewType]) {
            ViewType.CONVERSATION -> ConversationCellViewHolder(PopupScope.customPopupMapper(parent = parent) { item -> listItemClickListener.invoke(item) })
            else -> LoadMoreViewHolder(PopupScope.createLoadMoreView(parent)) { loadMoreItem -> retryClickListener.invoke(loadMoreItem) }
        }
    }

    private fun defaultItemClick(it: ConversationEntry.ConversationItem): Unit = Unit

    private fun defaultLoadMoreClick(it: ConversationEntry.LoadMore): Unit = Unit
}
