package app.trading.assets

import solbeVia.FlowDelegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ChartViewModel {

    /**
     * Starts at INITIAL, so observers get a value before any load begins.
     */
    private val _state = MutableStateFlow(ChartState.INITIAL)
    /**
     * Read-only view; writes go through chartState.
     */
    val state: StateFlow<ChartState> = _state

    // Reads and writes go straight through the state flow
    var chartState: ChartState by FlowDelegates.stateFlowProperty(_state)
}
