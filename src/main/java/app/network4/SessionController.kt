/*
 * Ties socket reconnection to data refresh within the trading lifecycle: resuming starts
 * collecting connection events on the scope, and each Connected event retries all loading and
 * resets the deals, while stopping cancels the scope's context.
 */
package app.network4

import app.loading.CombinedLoadingState
import app.trades.ui.DealsListManager
import app.trading.lifecycle.TradingLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SessionController(
    private val scope: CoroutineScope,
    private val connectionManager: ConnectionManager,
    private val asyncPreloadingUseCase: CombinedLoadingState,
    private val dealsUseCase: DealsListManager,
) : TradingLifecycleObserver {

    // On every socket connect, retry preloading and reset the deals.
    private fun observeConnection() {
        connectionManager
            .events
            .filterIsInstance<SocketEvent.Connected>()
            .buffer(1)
            .onEach {
                asyncPreloadingUseCase.retryAll()
                dealsUseCase.resetDeals()
            }
            .launchIn(scope)
    }

    override fun onResume() {
       observeConnection()
    }

    override fun onStop() {
        // Cancels the Job in the scope's context, which also cancels the collector launched by
        // observeConnection.
        scope.coroutineContext.cancel()
    }
}
