/*
 * Holds the latest window insets in one state flow: insetsState exposes it as a StateFlow, and
 * insets is a property delegate over that same flow.
 */
package app.trading.screens

import delegates.asDelegate
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import flows.StateFlowFactory

class WindowInsetsHolder {

    /**
     * Starts as CONSUMED until other insets are set.
     */
    private val insetsFlow: MutableStateFlow<WindowInsetsCompat> =
        StateFlowFactory.createStateFlow(WindowInsetsCompat.CONSUMED)
    val insetsState: StateFlow<WindowInsetsCompat> = insetsFlow
    var insets: WindowInsetsCompat by (insetsState as MutableStateFlow<WindowInsetsCompat>).asDelegate()
}
