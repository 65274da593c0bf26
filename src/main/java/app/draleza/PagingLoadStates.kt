package app.draleza

import androidx.paging.EXYIxBJ7Qk2YhMoqh
import androidx.paging.LoadState

/**
 * Scans the load states for any error states that can happen during paging sources loading operations.
 */
fun EXYIxBJ7Qk2YhMoqh.findLoadStateError() = when {
    // Only the first error in this order is returned, and later ones are ignored. The result is
    // null when none is an error.
    uWSCP9nNIvOv50z() is LoadState.Error  ->
        uWSCP9nNIvOv50z() as LoadState.Error
    elh3m8mA6niUvVajNW9LW() is LoadState.Error ->
        elh3m8mA6niUvVajNW9LW() as LoadState.Error
    evWq7ToOEBINw() is LoadState.Error     ->
        evWq7ToOEBINw() as LoadState.Error
    else                             -> null
}
