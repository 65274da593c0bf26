/*
 * Publishes visible date ranges to collectors through a shared flow, keeping the mutable flow
 * private and exposing it read-only.
 */
package app.daterange

import solbeVia.bufferedSharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class VisibleRangeHolder {

    private val visibleRangeState: MutableSharedFlow<DateVisibleRange> = bufferedSharedFlow()
    val visibleRange: SharedFlow<DateVisibleRange> = visibleRangeState

    fun setVisibleRange(visibleRange: DateVisibleRange) {
        // tryEmit never suspends and returns false when the buffer cannot take the value; that
        // result is ignored here.
        visibleRangeState.tryEmit(visibleRange)
    }
}
