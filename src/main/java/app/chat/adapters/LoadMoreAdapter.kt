/*
 * Renders the load-more row of a chat list. The adapter claims only ChatItem.LoadMore items and
 * inflates the row layout. Its view holder turns each item's status and retry text into the
 * LoadMoreView's state. Each holder copies the onRetryClicked value when it is created, so the
 * callback should be set before rows are created, because later assignments do not reach existing
 * holders.
 */
package app.chat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import resources.LayoutIds
import resources.ViewIds
import chat.messages.ChatItem
import chat.messages.LoadState
import adapterdelegate.BaseItemAdapter
import zendesk.ui.android.common.loadmore.LoadMoreRendering
import zendesk.ui.android.common.loadmore.LoadMoreState
import zendesk.ui.android.common.loadmore.LoadMoreView

internal class LoadMoreAdapter : BaseItemAdapter<ChatItem.LoadMore, ChatItem, LoadMoreAdapter.LoadMoreViewHolder>() {

    /**
     * Each holder captures this value at creation. When it is null, retry clicks do nothing.
     */
    var onRetryClicked: (() -> Unit)? = null

    override fun isForViewType(item: ChatItem, items: List<ChatItem>, position: Int): Boolean =
        item is ChatItem.LoadMore

    override fun onCreateViewHolder(parent: ViewGroup): LoadMoreViewHolder {
        val viewHolder = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.loadMoreItem, parent, false)

        return LoadMoreViewHolder(viewHolder, onRetryClicked, parent.context)
    }

    override fun onBindViewHolder(item: ChatItem.LoadMore, holder: LoadMoreViewHolder, payloads: List<Any>) {
        holder.bind(item)
    }

    class LoadMoreViewHolder(
        itemView: View,
        private val onRetryClicked: (() -> Unit)?,
        private val context: Context
    ) : RecyclerView.ViewHolder(itemView) {

        private val loadMoreView: LoadMoreView = itemView.findViewById(ViewIds.loadMoreView)

        fun bind(item: ChatItem.LoadMore) {
            loadMoreView.render { messageLoadMoreRendering ->
                renderLoadMore(item, messageLoadMoreRendering)
            }
        }

        private fun renderLoadMore(loadMore: ChatItem.LoadMore, messageLoadMoreRendering: LoadMoreRendering): LoadMoreRendering {
            // The builder starts from the view's current rendering, so only the retry handler and
            // state are replaced.
            return messageLoadMoreRendering.toBuilder()
                .onRetryClicked { onRetryClicked?.invoke() }
                .state { state -> toLoadMoreState(loadMore, state) }
                .build()
        }

        /**
         * The copy keeps every other state field. The when covers all three LoadState values, and
         * each maps to the status of the same name.
         */
        private fun toLoadMoreState(loadMore: ChatItem.LoadMore, state: LoadMoreState): LoadMoreState = state.copy(
            text = loadMore.failedRetryText,
            status = when (loadMore.status) {
                LoadState.LOADING -> LoadMoreState.Status.LOADING
                LoadState.FAILED -> LoadMoreState.Status.FAILED
                LoadState.NONE -> LoadMoreState.Status.NONE
            }
        )
    }
}
