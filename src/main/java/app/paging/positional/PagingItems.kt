package app.paging.positional

import androidx.paging.compose.LazyPagingItems

/**
 * Returns the presented item at the specified position, or throws [IllegalArgumentException] if
 * the item at that position has not been loaded.
 */
fun <T : Any> LazyPagingItems<T>.getNonNullItem(index: Int): T {
    // Indexing also signals access, which can trigger loading nearby pages.
    return requireNotNull(this[index])
}
