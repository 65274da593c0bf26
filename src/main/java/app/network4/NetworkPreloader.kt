/*
 * Lifecycle observer that, while resumed, watches the repository's online flow. Each time
 * connectivity changes to online, it calls preload, which cancels all work in the
 * CombinedLoadingState. The collector is launched into the injected scope on resume and cancelled
 * along with the scope's other children on stop.
 */
package app.network4

import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.trading.lifecycle.TradingLifecycleObserver
import app.loading.CombinedLoadingState
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.distinctUntilChanged

class NetworkPreloader(
    private val scope: CoroutineScope,
    private val networkStateRepository: NetworkStateRepository,
    private val asyncPreloadingUseCase: CombinedLoadingState
) : TradingLifecycleObserver {
    private fun preload() {
        asyncPreloadingUseCase.cancelAll()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onResume() {
        observeOnlineState()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        // Cancels the collector started in onResume, so repeated resumes do not stack up
        // collectors.
        scope.coroutineContext.cancelChildren()
    }

    // Runs preload() whenever the online flow reports true
    private fun observeOnlineState() {
        networkStateRepository
            .onlineFlow
            .distinctUntilChanged()
            .drop(1)
            .filter { it }
            .onEach { preload() }
            .launchIn(scope)
    }

}
