/*
 * Tracks whether the VIP paywall is in the foreground. The property is delegated to the same state
 * flow that getForegroundFlow exposes, which starts false, and isBackground is its negation.
 */
package app.paywall

import solbeVia.FlowDelegates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ForegroundState {

    private val mutableForeground = MutableStateFlow(false)
    private val inForegroundFlow: Flow<Boolean> = mutableForeground
    var isVipPaywallInForeground: Boolean
            by FlowDelegates.stateFlowProperty(mutableForeground)

    fun getForegroundFlow(): Flow<Boolean> = inForegroundFlow

    val isBackground: Boolean
        get() = isVipPaywallInForeground.not()
}
