package app.trading.backpress

import com.mimenex.trading.data.types.Signal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * SignalPresenceChecker is responsible for checking the presence of a signal
 */
class SignalPresenceChecker(private val tradingSignalUsageController: TradingSignalController) {
    /**
     * Emits on every selection change, including false once the controller is disposed.
     */
    val hasSignalFlow: Flow<Boolean> = tradingSignalUsageController.signalFlow.map { signal ->
        checkSignalPresent(signal)
    }

    /**
     * Reads the current selection at call time, without collecting the flow.
     */
    val hasSignal: Boolean
        get() = checkSignalPresent(tradingSignalUsageController.selectedTradingSignal)

    /**
     * null => false, otherwise => true
     */
    private fun checkSignalPresent(signal: Signal?): Boolean {
        return signal != null
    }


    /**
     * !hasSignal
     */
    val isNoSignal: Boolean
        get() = !hasSignal
}
