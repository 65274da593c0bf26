/*
 * Checks whether list items lie fully inside the viewport, and scrolls to them, using the state's
 * current layoutInfo. The other visibility helpers build on isItemVisible.
 * scrollToIndexIfNotVisible launches scrollToItem in the caller's scope only when that check
 * fails.
 */
package compose.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState

fun LazyListState.scrollToIndexIfNotVisible(
    index: Int,
    coroutineScope: CoroutineScope
) {
    if (isItemNotVisible(index)) {
        coroutineScope.launch {
            scrollToItem(index)
        }
    }
}

/**
 * An empty list gives index -1, which matches no item, so this returns false.
 */
fun LazyListState.isLastItemVisible(): Boolean = isItemVisible(layoutInfo.totalItemsCount - 1)

fun LazyListState.isItemNotVisible(index: Int): Boolean = !isItemVisible(index)

suspend fun LazyListState.scrollToItemCentered(index: Int) {
    scrollToItem(index, centerOffset(index))
}

fun LazyListState.isItemVisible(index: Int): Boolean {
    val layoutInfo = layoutInfo
    val itemInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }?:return false
    val itemStart = itemInfo.offset
    val itemEnd = itemInfo.offset + itemInfo.size
    val viewportStart = layoutInfo.viewportStartOffset
    val viewportEnd = layoutInfo.viewportEndOffset
    // Both edges must fall inside the viewport, so a partly clipped item counts as not visible.
    return viewportStart <= itemStart && itemStart <= viewportEnd &&
            viewportStart <= itemEnd && itemEnd <= viewportEnd
}

// Negative scroll offset that puts the item in the middle of the viewport.
private fun LazyListState.centerOffset(index: Int): Int {
    val viewportHeight = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
    // The size is 0 when the item is not laid out: a viewport of 1000 then gives -500, while a 200
    // item gives -400.
    val itemSize = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }?.size ?: 0
    return -((viewportHeight - itemSize) / 2)
}
