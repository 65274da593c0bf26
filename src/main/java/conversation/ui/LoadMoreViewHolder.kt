/*
 * Binds a load-more entry to a LoadMoreView by giving render a function that rebuilds the view's
 * current rendering. That function sets the retry handler and copies the entry's retry text,
 * colours and status into the view state. The status is first mapped to the view's own status
 * enum.
 */
package conversation.ui

import zendesk.core.ui.android.internal.model.ConversationEntry
import zendesk.ui.android.common.loadmore.LoadMoreRendering
import zendesk.ui.android.common.loadmore.LoadMoreView
import zendesk.ui.android.common.loadmore.LoadMoreState

internal class LoadMoreViewHolder(
    private val loadMoreView: LoadMoreView,
    private val onRetryClicked: ((ConversationEntry.LoadMore) -> Unit)?
) : ConversationViewHolder(loadMoreView) {

    fun bind(loadMoreEntry: ConversationEntry.LoadMore) {
        loadMoreView.render { loadMoreRendering ->
            buildLoadMoreRendering(loadMoreRendering, loadMoreEntry)
        }
    }

    private fun buildLoadMoreRendering(
        loadMoreRendering: LoadMoreRendering,
        loadMoreEntry: ConversationEntry.LoadMore
    ): LoadMoreRendering {
        return loadMoreRendering.toBuilder()
            .onRetryClicked {
                // The handler may be null, and then a retry click does nothing. The click reports
                // the entry captured by this bind call.
                onRetryClicked?.invoke(loadMoreEntry)
            }
            .state {
                applyLoadMoreState(loadMoreEntry, it)
            }
            .build()
    }

    private fun applyLoadMoreState(
        loadMoreEntry: ConversationEntry.LoadMore,
        it: LoadMoreState
    ): LoadMoreState {
        val retryText = loadMoreEntry.retryText
        val failedRetryTextColor = loadMoreEntry.failedRetryTextColor
        val progressBarColor = loadMoreEntry.progressBarColor
        val status = transform(loadMoreEntry.status)
        // Arguments are positional, so their order must follow LoadMoreState's constructor: text,
        // progress colour, failed colour, status.
        return it.copy(
                    retryText,
                    progressBarColor,
                    failedRetryTextColor,
                    status
                )
    }

    /**
     * Maps one to one, and as an exhaustive when it needs a branch for any new entry status.
     */
    private fun transform(status: ConversationEntry.LoadMoreStatus): LoadMoreState.Status {
        return when (status) {
            ConversationEntry.LoadMoreStatus.LOADING -> LoadMoreState.Status.LOADING
            ConversationEntry.LoadMoreStatus.FAILED -> LoadMoreState.Status.FAILED
            ConversationEntry.LoadMoreStatus.NONE -> LoadMoreState.Status.NONE
        }
    }
}
