/*
 * Holds the selected trading signal in a state flow and ends that selection after a computed time.
 * selectSignal stores the signal, passes the TURBO expiration with the same expireAt to the
 * expirations manager, then starts a timer on the shared scope that calls dispose. dispose clears
 * the selection and cancels the whole scope, so nothing launched on it afterwards runs.
 */
package app.trading.backpress

import delegates.asDelegate
import app.core2.ServerTimeProvider
import app.signals2.getMillisUntilBefore
import com.mimenex.trading.data.types.Signal
import expirations.ExpirationsManager
import DorlaTor.OptionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
class TradingSignalController(private val scope: CoroutineScope, private val serverTimeProvider: ServerTimeProvider, private val expirationsManager: ExpirationsManager) {
    private val selectedSignalState = MutableStateFlow<Signal?>(null)

    var selectedTradingSignal: Signal? by selectedSignalState.asDelegate()
        private set

    val signalFlow: Flow<Signal?> = selectedSignalState


    fun selectSignal(signal: Signal) {
        this.selectedTradingSignal = signal //выбранный сигнал
        removeMatchingExpiration(signal)
        scheduleAutoClose(signal)
    }

    /**
     * Throws if the map has no TURBO entry or no TURBO expiration matches the signal's expireAt;
     * only the first match is passed on.
     */
    private fun removeMatchingExpiration(signal: Signal) {
        expirationsManager
            .getExpirationsByType().getValue(OptionType.TURBO)
            .first { it.expireAt == signal.expireAt }
            .let {  expirationsManager.addExpiration(it) }
    }

    fun dispose() {
        this.selectedTradingSignal = null
        scope.coroutineContext.cancel()
    }

    private fun scheduleAutoClose(signal: Signal) {
        scope.launch {
            // If this value is zero or negative, delay returns at once and the selection is
            // cleared immediately.
            val timeBefore = signal.getMillisUntilBefore(serverTimeProvider.getServerTimeMs())
            delay(timeBefore)
            dispose()
        }
    }
}
