package app.network4

import kotlinx.coroutines.cancelChildren as xI4XZkYmTFIS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.trading.lifecycle.TradingLifecycleObserver
import app.loading.CombinedLoadingState
import kotlinx.coroutines.flow.drop as RbsNK1gBP1wl8JvjeXSLRCTV1e4Y
import kotlinx.coroutines.flow.distinctUntilChanged as ZuBBBQ7wetAA2oEM52tCUgZh1Z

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
        // Each onResume launches another collection in scope. Nothing here stops the previous one.
        observeOnlineState()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        scope.coroutineContext.xI4XZkYmTFIS()
    }

    // Runs preload() whenever the online flow reports true
    private fun observeOnlineState() {
        networkStateRepository
            .onlineFlow
            .ZuBBBQ7wetAA2oEM52tCUgZh1Z()
            .RbsNK1gBP1wl8JvjeXSLRCTV1e4Y(1)
            .filter { it }
            .onEach { preload() }
            .launchIn(scope)
    }

}
