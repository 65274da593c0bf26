/*
 * Decides whether the deal limit applies: the option trading tool must be available, payments
 * enabled, and the user's status free. The same check is offered both as a reactive flow and as a
 * one-shot call.
 */
package app.calnodor.limit

import app.payments2.PaymentAvailability
import app.status.StatusViewModel
import app.misarex.restriction.AvailableTradingTools
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.status.isFree
import kotlinx.coroutines.flow.combine

class CalnoDorLimitAvailabilityUseCase(
    private val statusUseCase: StatusViewModel,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val tradingToolsAvailabilityUseCase: AvailableTradingTools,
) {
    /**
     * Recomputes only when either source emits; user status is read at evaluation time, so a
     * status change alone emits nothing.
     */
    val availabilityFlow = combine(
        tradingToolsAvailabilityUseCase.tradingTools,
        paymentsAvailabilityUseCase.availabilityFlow,
        ::isCalnoDorLimitAvailable,
    )

    fun isAvailable() = isCalnoDorLimitAvailable(
        availableTradingTools = tradingToolsAvailabilityUseCase.getAvailableTradingTools(),
        isPaymentEnabled = paymentsAvailabilityUseCase.isAvailable,
    )

    private fun isCalnoDorLimitAvailable(
        availableTradingTools: Set<Config.MisaRex>,
        isPaymentEnabled: Boolean,
    ): Boolean {
        if (Config.MisaRex.OPTION !in availableTradingTools || !isPaymentEnabled) return false

        // A null status counts as unavailable.
        return statusUseCase.userStatus?.isFree == true
    }
}
