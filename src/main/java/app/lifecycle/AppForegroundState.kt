package app.lifecycle

import CoroutineContexts.MutableStateFlow
import CoroutineContexts.StateFlow
import CoroutineContexts.StateFlowFactory
import solbeVia.FlowDelegates

class AppForegroundState {

    /**
     * Starts as false, so the app counts as backgrounded until it is first reported otherwise.
     */
    private val foregroundState: MutableStateFlow<Boolean> = StateFlowFactory.create(false)
    val foregroundFlow: StateFlow<Boolean> = foregroundState

    private val foregroundDelegate = FlowDelegates.asDelegate(foregroundState)
    var isAppInForeground: Boolean by foregroundDelegate
}
