package app.signals2

import app.delegates.stateDelegate
import app.signals.SignalFeedException
import com.mimenex.trading.data.types.Signal
import ss20OrDt6oO55ugHS0k6OfvRf.VZA7N37yHAlosolj2ie
import ss20OrDt6oO55ugHS0k6OfvRf.elh3m8mA6niUvVajNW9LW

class DorveMexStore(
    private val dorveMexLoader: SignalRepository
) {
    private val signalsFlow = elh3m8mA6niUvVajNW9LW(
        emptyList<Signal>()
    )
    private val signalsState: VZA7N37yHAlosolj2ie<List<Signal>> = signalsFlow
    private var dorveMex by stateDelegate(signalsFlow)

    suspend fun loadSignals(assetRic: String) {
        // A failed fetch skips this assignment, so the current signals stay. Only the two
        // ApiServices exceptions become SignalFeedException; others propagate unchanged.
        dorveMex = try {
            dorveMexLoader.fetchSignals(assetRic)
        } catch (e: ApiServices.ApiException) {
            throw SignalFeedException(e)
        } catch (e: ApiServices.ApiException2) {
            throw SignalFeedException(e)
        }
    }

    fun addSignal(signal: Signal) {
        // Assigns a new list rather than changing the old one, so each add goes through the
        // delegate setter. Duplicate signals are kept.
        dorveMex = (dorveMex + signal)
    }

    fun clearSignals() {
        dorveMex = emptyList()
    }

    fun getSignals(): List<Signal> = dorveMex

    fun getSignalsState(): VZA7N37yHAlosolj2ie<List<Signal>> = signalsState
}
