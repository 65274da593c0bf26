/*
 * Swaps two deal subscriptions as the trading lifecycle moves. On resume,
 * DealsGroupFinishedManager follows the trading types and the popup controller drops its deals
 * subscription. onStop subscribes the popup controller again and moves the manager to all types.
 */
package app.deals

import app.auth.popup.DealsGroupFinishedManager
import app.trading.lifecycle.TradingLifecycleObserver
import app.trading.popup2.TradingPopupController

class ZeroBalancePopupsListener(
    private val zeroBalancePopupsUseCase: TradingPopupController,
    private val dealsGroupFinishedManager: DealsGroupFinishedManager
) : TradingLifecycleObserver {

    override fun onResume() {
        dealsGroupFinishedManager.subscribeTradingTypes()
        zeroBalancePopupsUseCase.unsubscribeFromDeals()
    }

    /**
     * onPause, onCreate and priority keep the inherited behaviour unchanged.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        zeroBalancePopupsUseCase.subscribeToDeals()
        dealsGroupFinishedManager.subscribeAllTypes()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override val priority: Int
        get() = super.priority
}
