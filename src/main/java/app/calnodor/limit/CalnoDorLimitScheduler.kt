/*
 * Ties the limit refresh to the trading lifecycle: on each resume it waits until availability
 * emits true, then refreshes the limit once.
 */
package app.calnodor.limit

import app.trading.lifecycle.TradingLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CalnoDorLimitScheduler(
    private val scope: CoroutineScope,
    private val calnoDorLimitUseCase: CalnoDorLimitManager,
    private val calnoDorLimitAvailabilityUseCase: CalnoDorLimitAvailabilityUseCase,
) : TradingLifecycleObserver {

    override val priority: Int = 1

    override fun onResume() {
        scope.launch {
            calnoDorLimitAvailabilityUseCase.availabilityFlow.first { it }
            calnoDorLimitUseCase.refreshLimit()
        }
    }

    override fun onStop() {
        // Cancels the scope's job, which also stops a resume coroutine still suspended waiting for
        // availability.
        scope.coroutineContext.cancel()
    }
}
