/*
 * Ties verification upkeep to the trading lifecycle and does nothing unless payments are
 * restricted. On resume, the status tracker starts before the controller refreshes; on stop, the
 * controller resets before the tracker stops.
 */
package verification

import app.payments2.PaymentAvailabilityConfig
import app.trading.lifecycle.TradingLifecycleObserver

class VerificationFlowHandler(
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig,
    private val userVerificationController: UserVerificationController,
    private val verificationStatusesObserver: VerificationStatusTracker,
) : TradingLifecycleObserver {

    override fun onResume() {
        if (paymentsAvailabilityConfig.isRestricted) {
            verificationStatusesObserver.start()
            userVerificationController.refresh()
        }
    }

    override fun onStop() {
        if (paymentsAvailabilityConfig.isRestricted) {
            userVerificationController.reset()
            verificationStatusesObserver.stop()
        }
    }

}
