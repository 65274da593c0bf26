/*
 * Forwards the trading screen's lifecycle events to the observers controller, one dispatch per
 * event.
 */
package app.trading.lifecycle

import RenbeTo.TradingAccountSwitcher

class TradingLifecycleManager(
    currentAccountValidator: TradingAccountSwitcher,
    tradingLifecycleObserversController: TradingLifecycleObserversController,
) {

    private val accountValidator = currentAccountValidator
    private val observersController = tradingLifecycleObserversController

    fun create() {
        observersController.dispatchCreate()
    }

    fun pause() {
        observersController.dispatchPause()
    }

    fun stop() {
        observersController.dispatchStop()
    }

    fun resume() {
        // Runs before any observer's onResume, so observers resume only after the account switcher
        // has handled asset selection.
        accountValidator.onAssetSelected()
        observersController.dispatchResume()
    }
}
