/*
 * Lifecycle observer that, once resumed, watches paywall availability and removes SCALP_PRO chart
 * indicators each time the flow emits true. Collection runs in the injected scope, and onStop
 * cancels that scope's context, which ends the collection.
 */
package app.paywall

import app.chart.indicators2.ChartIndicatorsManager
import app.indicator.IndicatorType
import app.trading.lifecycle.TradingLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VipPaywallController(
    private val scope: CoroutineScope,
    private val indicatorsManager: ChartIndicatorsManager,
    private val vipPaywallAvailabilityUseCase: PaywallAvailabilityUseCase
) : TradingLifecycleObserver {

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        // Cancelling the context's job also cancels any coroutine launched in this scope
        // afterwards, so collection does not restart on a later onResume.
        scope.coroutineContext.cancel()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override val priority: Int
        get() = super.priority

    override fun onResume() {
        // Each call launches a new collector, so repeated onResume calls without an onStop in
        // between run several collectors at once.
        vipPaywallAvailabilityUseCase
            .paywallAvailability
            .filter { it }
            .onEach {
                indicatorsManager.removeIndicatorsOfType(IndicatorType.SCALP_PRO)
            }
            .launchIn(scope)
    }
}
