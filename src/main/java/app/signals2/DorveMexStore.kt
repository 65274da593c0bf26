/*
 * Holds an in-memory list of Signal objects, filled by loadSignals from SignalRepository and
 * replaced by addSignal or clearSignals. Every change assigns dorveMex, whose delegate is bound to
 * signalsFlow, and observers read it through the read-only StateFlow.
 */
package app.signals2

import app.network.ApiException
import app.network.RequestException

import solbeVia.FlowDelegates
import app.signals.SignalFeedException
import com.mimenex.trading.data.types.Signal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DorveMexStore(
    private val dorveMexLoader: SignalRepository
) {
    private val signalsFlow = MutableStateFlow(
        emptyList<Signal>()
    )
    private val signalsState: StateFlow<List<Signal>> = signalsFlow
    private var dorveMex by FlowDelegates.stateFlowProperty(signalsFlow)

    suspend fun loadSignals(assetRic: String) {
        // The assignment only runs if fetchSignals returns; both exception types become
        // SignalFeedException, and the current list stays unchanged.
        dorveMex = try {
            dorveMexLoader.fetchSignals(assetRic)
        } catch (e: ApiException) {
            throw SignalFeedException(e)
        } catch (e: RequestException) {
            throw SignalFeedException(e)
        }
    }

    fun addSignal(signal: Signal) {
        dorveMex = (dorveMex + signal)
    }

    fun clearSignals() {
        dorveMex = emptyList()
    }

    fun getSignals(): List<Signal> = dorveMex

    fun getSignalsState(): StateFlow<List<Signal>> = signalsState
}
