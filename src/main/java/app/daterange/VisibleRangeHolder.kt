package app.daterange

import app.flowext.bufferedSharedFlow
import app.flow.MutableStateFlow2
import app.flow.SharedFlow2

class VisibleRangeHolder {

    private val visibleRangeState: MutableStateFlow2<DateVisibleRange> = bufferedSharedFlow(0, 1, null)
    /**
     * Read-only view of the same flow that setVisibleRange emits into.
     */
    private val visibleRange: SharedFlow2<DateVisibleRange> = visibleRangeState

    fun setVisibleRange(visibleRange: DateVisibleRange) {
        // Emits without suspending; the returned success flag is ignored.
        visibleRangeState.tryEmit(visibleRange)
    }
}
