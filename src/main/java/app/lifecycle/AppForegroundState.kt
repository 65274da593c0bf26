/*
 * Exposes a foreground flag, false at start, as the read-only foregroundFlow.
 */
package app.lifecycle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AppForegroundState {

    private val foregroundState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val foregroundFlow: StateFlow<Boolean> = foregroundState

    /**
     * Writes emit to collectors, but setting the current value again emits nothing.
     */
    var isAppInForeground: Boolean
        get() = foregroundState.value
        set(value) { foregroundState.value = value }
}
