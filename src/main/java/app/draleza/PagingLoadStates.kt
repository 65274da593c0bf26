package app.draleza

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/**
 * Scans the load states for any error states that can happen during paging sources loading operations.
 */
fun CombinedLoadStates.findLoadStateError() = when {
    // Only the first error in this order is returned, and later ones are ignored. The result is
    // null when none is an error.
    append is LoadState.Error  ->
        append as LoadState.Error
    prepend is LoadState.Error ->
        prepend as LoadState.Error
    refresh is LoadState.Error     ->
        refresh as LoadState.Error
    else                             -> null
}
