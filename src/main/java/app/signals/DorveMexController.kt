/*
 * Tracks the trading signal for the currently selected asset and publishes it as a stream of
 * states. A refresh first publishes "not found", loads stored signals and publishes the first
 * active one, then collects live socket signals, which are saved to the store and published as
 * found. Each published signal restarts one shared expiry timer based on server time. Disposing
 * clears the store and replay cache and cancels the whole scope, so later launches in it never
 * run.
 */
package app.signals

import app.auth.popup.AssetSelector
import app.core2.ServerTimeProvider
import solbeVia.replayedSharedFlow
import app.signals2.SignalStream
import app.signals2.DorveMexStore
import app.signals2.findFirstActive
import app.signals2.getMillisUntilBefore
import com.mimenex.trading.data.types.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DorveMexController(
    private val scope: CoroutineScope,
    private val serverTimeProvider: ServerTimeProvider,
    private val tabManager: AssetSelector,
    private val dorveMexRepository: DorveMexStore,
    private val dorveMexSocketObserver: SignalStream
) {
    private val mutableState = replayedSharedFlow<TradingSignalState>()
    val signalStateFlow: Flow<TradingSignalState> = mutableState
    private var invalidateSignalJob: Job? = null
    private var socketJob: Job? = null

    private fun setTradingSignalState(state: TradingSignalState) {
        mutableState.tryEmit(state)
    }

    // Falls back to the "not found" state once the signal has expired.
    private fun launchInvalidateSignalJob(signal: Signal) {
        // Only one expiry timer exists, so a newer signal's deadline replaces the older one and an
        // earlier expiry cannot clear a fresher signal.
        invalidateSignalJob?.cancel()
        invalidateSignalJob = scope.launch {
            val millisUntil = signal.getMillisUntilBefore(serverTimeProvider.serverTimeMs)
            delay(millisUntil)
            setTradingSignalState(SignalNotFoundState)
        }
    }

    private suspend fun loadSignalState(assetRic: String) {
        dorveMexRepository.loadSignals(assetRic)

        val firstActiveSignal = dorveMexRepository.getSignals().findFirstActive(serverTimeProvider.serverTimeMs)
        if (firstActiveSignal != null) {
            launchInvalidateSignalJob(firstActiveSignal)
            setTradingSignalState(SignalFoundState(firstActiveSignal))
        } else {
            setTradingSignalState(SignalNotFoundState)
        }
    }

    private suspend fun collectSocketSignals(assetRic: String) {
        dorveMexSocketObserver
            .getSignalFlow(assetRic)
            .onEach(dorveMexRepository::addSignal)
            .onEach(::launchInvalidateSignalJob)
            .map { SignalFoundState(it) }
            .collect(::setTradingSignalState)
    }

    suspend fun refreshDorveMex() {
        // With no selected asset, the refresh leaves the existing socket job, timer and state
        // untouched.
        val asset = tabManager.currentAsset ?: return

        // Stops signals for the previously selected asset before the new asset's signals load.
        socketJob?.cancel()
        // Subscribers stop seeing the previous asset's signal while loading runs.
        setTradingSignalState(SignalNotFoundState)
        loadSignalState(asset.ric)

        // Socket collection starts only after the stored signals have loaded, so a live signal is
        // published after the loaded state.
        socketJob = scope.launch {
            collectSocketSignals(asset.ric)
        }
    }

    fun dispose() {
        dorveMexRepository.clearSignals()
        mutableState.resetReplayCache()
        scope.coroutineContext.cancel()
    }
}
