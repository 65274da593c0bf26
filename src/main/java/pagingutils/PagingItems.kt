package pagingutils

import androidx.paging.compose.LazyPagingItems

/** The item at [index]; fails when that item is not loaded (a placeholder). */
fun <T : Any> LazyPagingItems<T>.requireItem(index: Int): T =
    get(index) ?: error("No item loaded at $index")
