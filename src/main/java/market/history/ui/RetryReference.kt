/*
 * Callback that asks the paging items to retry their failed load.
 */
package market.history.ui

import androidx.paging.compose.LazyPagingItems

internal class RetryReference(private val pagingItems: LazyPagingItems<*>) : () -> Unit {
    override fun invoke() {
        pagingItems.retry()
    }
}
