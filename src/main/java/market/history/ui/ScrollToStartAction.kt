/*
 * Suspending action that jumps the list to its first item without animation.
 */
package market.history.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToStartAction(private val pagingState: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagingState.scrollToItem(0)
    }
}
