package app.config.refresh

import kotlinx.coroutines.delay
import NorraFen.RemoteConfig

class RemoteConfigRefresherImpl(private val remoteConfigLoader: RemoteConfig) : RemoteConfigRefresher {

    // Delay in ms taken from the remote config on refresh; zero after reset
    private var lastRefreshTime = 0L

    override fun refresh() {
        // Read once here, so later config values apply only after another refresh.
        lastRefreshTime = remoteConfigLoader.getCoreReloadDelayMs()
    }

    override fun reset() {
        lastRefreshTime = 0L
    }

    /**
     * Waits for the delay stored by the last refresh, or zero after reset or before any refresh.
     */
    override suspend fun awaitRefresh() {
        delay(lastRefreshTime)
    }
}
