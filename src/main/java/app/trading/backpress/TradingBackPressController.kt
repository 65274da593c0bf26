/*
 * Ties trading-signal cancellation to back navigation: onCreate registers onBackPressed with the
 * back-press handler and onPause removes it. While a signal is present, a back press is reported
 * to analytics, disposes the signal controller and is consumed; otherwise it is passed on.
 */
package app.trading.backpress

import app.drawingtools.LanterelOnBackPressedHandler
import app.tabs.BackPressConsumer
import app.trading.lifecycle.TradingLifecycleObserver
import com.mimenex.trading.common.analitycs.TradingSignalReporter
import com.mimenex.trading.data.types.Signal

class TradingBackPressController(
    private val lanterelOnBackPressedHandler: LanterelOnBackPressedHandler,
    private val tradingSignalUsageController: TradingSignalController,
    private val selectedTradingSignalUseCase: SignalPresenceChecker,
    private val dorveMexAnalytics: TradingSignalReporter
): TradingLifecycleObserver {

    // Consumes the back press while a trading signal is selected, cancelling its use.
    private fun onBackPressed(): Boolean {
        return if (selectedTradingSignalUseCase.hasSignal) {
            // Analytics run only if the controller still holds a selected signal, but disposal and
            // consumption happen whenever hasSignal is true.
            tradingSignalUsageController.selectedTradingSignal?.let {
                dorveMexAnalytics.reportUseCancel(it)
            }
            tradingSignalUsageController.dispose()
            true
        } else {
            false
        }
    }

    override fun onCreate() {
        lanterelOnBackPressedHandler.addPoller(BackPressConsumer(::onBackPressed))
    }

    override fun onPause() {
        lanterelOnBackPressedHandler.removePoller(BackPressConsumer(::onBackPressed))
    }

}
