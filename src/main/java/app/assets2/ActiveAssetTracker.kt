package app.assets2

import solbeVia.onSubscriptionChange
import app.trading.account.TradingState
import app.trading.account.TradingStateUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Tracks trading state and asset availability, exposing whether an asset is currently
 * active via a [Flow].
 *
 * While subscribed, the state is refreshed on every trading state emission and by periodic polling.
 */
class ActiveAssetTracker(
    private val scope: CoroutineScope,
    private val tradingStateUseCase: TradingStateUseCase,
    private val assetsEnabledUseCase: AssetEligibilityChecker
) {
    companion object {
        private val POLL_INTERVAL_MS = TimeUnit.SECONDS.toMillis(30)
    }

    /**
     * Computed once at construction so a value is available before any subscription starts.
     * Because this is a StateFlow, a refresh that yields the same Boolean emits nothing new.
     */
    private val activeState = MutableStateFlow(isTradingActive())

    /**
     * A [Flow] that emits `true` when trading is active for an available asset,
     * and `false` otherwise.
     */
    val activeFlow: Flow<Boolean> =
        activeState.onSubscriptionChange(
            onFirstSubscription = {
                observeTradingState()
                startPolling()
            },
            onNoSubscriptions = {
                // Stops the observation and polling jobs started in the scope
                scope.coroutineContext.cancelChildren()
            }
        )

    private fun updateActiveState() { activeState.value = isTradingActive() }

    private fun startPolling() {
        scope.launch {
            // Ends only when the unsubscribe block cancels the scope's children.
            while (true) {
                // Waits before the first check, so the first poll runs 30,000 ms after
                // subscribing.
                delay(POLL_INTERVAL_MS)
                updateActiveState()
            }
        }
    }

    private fun isTradingActive(): Boolean {
        val state = tradingStateUseCase.currentTradingState
        // No asset means inactive, and neither checker is called.
        val asset = state.asset ?: return false
        return assetsEnabledUseCase.isAvailableForAccount(asset, state.accountType) &&
           assetsEnabledUseCase.isEligibleForAsset(asset)
    }

    private fun observeTradingState() {
        scope.launch {
            val flow = tradingStateUseCase.observeTradingState()

            flow.collect(TradingStateCollector())
        }
    }

    private inner class TradingStateCollector : FlowCollector<TradingState> {
        override suspend fun emit(value: TradingState) {
            // Ignores the emitted state and re-reads currentTradingState, so emissions and polling
            // compute the result the same way.
            updateActiveState()
        }
    }
}
