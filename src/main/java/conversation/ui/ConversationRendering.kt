/*
 * Keeps a fixed set of listeners, a load-more status and a cell state for the conversation list,
 * built through a mutable Builder. A fresh Builder holds no-op listeners, NONE status and a
 * default cell state. Its setters and updateCellState change it and return it for chaining, and
 * build hands it to the constructor, which copies each value through the getters. newBuilder seeds
 * a Builder from an existing rendering, so a caller can change one value and build a new rendering
 * that keeps the rest.
 */
package conversation.ui

import app.conversation.cell.ConversationCellState
import zendesk.core.ui.android.internal.model.ConversationEntry

internal class ConversationRendering(builder: Builder) {
    val listItemClickListener: (ConversationEntry.ConversationItem) -> Unit
    val retryClickListener: (ConversationEntry.LoadMore) -> Unit
    val loadMoreStatus: ConversationEntry.LoadMoreStatus
    val lastItemScrolledListener: () -> Unit
    val cellState: ConversationCellState

    /**
     * Values are copied once here, so changing the builder after build leaves this rendering as it
     * was.
     */
    init {
        listItemClickListener = builder.getListItemClickListener()
        retryClickListener = builder.getRetryClickListener()
        loadMoreStatus = builder.getLoadMoreStatus()
        lastItemScrolledListener = builder.getLastItemScrolledListener()
        cellState = builder.getCellState()
    }

    /**
     * With a fresh builder every listener does nothing, status is NONE and the cell state is a
     * default ConversationCellState.
     */
    constructor() : this(Builder())

    class Builder {

        constructor()

        // Every value, including the last-item-scrolled listener, is carried over.
        constructor(rendering: ConversationRendering) {
            listItemClickListener = rendering.listItemClickListener
            retryClickListener = rendering.retryClickListener
            loadMoreStatus = rendering.loadMoreStatus
            lastItemScrolledListener = rendering.lastItemScrolledListener
            cellState = rendering.cellState
        }

        // Default listeners ignore their argument and do nothing.
        private var listItemClickListener: (ConversationEntry.ConversationItem) -> Unit = { defaultListItemClick(it) }

        private var retryClickListener: (ConversationEntry.LoadMore) -> Unit = { defaultRetryClick(it) }
        private var loadMoreStatus: ConversationEntry.LoadMoreStatus = ConversationEntry.LoadMoreStatus.NONE
        private var lastItemScrolledListener: () -> Unit = { defaultLastItemScrolled() }
        private var cellState: ConversationCellState = ConversationCellState()

        fun setListItemClickListener(onListItemClickLambda: (ConversationEntry.ConversationItem) -> Unit): Builder {
            listItemClickListener = onListItemClickLambda
            return this
        }

        fun setLastItemScrolledListener(onLastItemScrolled: () -> Unit): Builder {
            lastItemScrolledListener = onLastItemScrolled
            return this
        }

        fun setRetryClickListener(onRetryItemClickLambda: (ConversationEntry.LoadMore) -> Unit): Builder {
            retryClickListener = onRetryItemClickLambda
            return this
        }

        fun getListItemClickListener() = listItemClickListener
        fun getRetryClickListener() = retryClickListener
        fun getLoadMoreStatus() = loadMoreStatus
        fun getLastItemScrolledListener() = lastItemScrolledListener
        fun getCellState() = cellState

        fun build(): ConversationRendering {
            return ConversationRendering(this)
        }

        // The lambda gets the current cell state and its result replaces it, so chained calls
        // apply in order, each seeing the previous result.
        fun updateCellState(stateUpdate: (ConversationCellState) -> ConversationCellState): Builder {
            this.cellState = stateUpdate.invoke(cellState)
            return this
        }

        private fun defaultListItemClick(it: ConversationEntry.ConversationItem): Unit = Unit
        private fun defaultRetryClick(it: ConversationEntry.LoadMore): Unit = Unit
        private fun defaultLastItemScrolled(): Unit = Unit
    }

    /**
     * The new builder starts with every value of this rendering, and building it leaves this
     * rendering as it was.
     */
    fun newBuilder(): Builder {
        return Builder(this)
    }
}
