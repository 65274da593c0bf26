/*
 * Tracks whether the active network uses Wi-Fi, cellular or VPN transport, and recomputes this on
 * each default-network change that ConnectivityManager reports. The result is stored in
 * isNetworkOnline, a property delegated to a replayed shared flow with default false. The same
 * flow is exposed as onlineFlow.
 */
package app.network4

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import solbeVia.replayedSharedFlow
import delegates.withDefault
import kotlinx.coroutines.flow.Flow
import reporting.ErrorReporter

class NetworkStateRepository(
    private val connectivityManager: ConnectivityManager
) {
    private val onlineEvents = replayedSharedFlow<Boolean>()

    var isNetworkOnline: Boolean by onlineEvents.withDefault(false)
        private set

    init {
        // Computes the state before registering the callback, so readers see a value without
        // waiting for the first callback.
        refreshNetworkState()
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                log("on connectivity available")
                refreshNetworkState()
            }

            override fun onLost(network: Network) {
                log("on connectivity lost")
                refreshNetworkState()
            }
        })
    }

    private fun log(message: String) {
        ErrorReporter.log(3, NetworkStateRepository::class.java, message)
    }

    fun refreshNetworkState() {
        // A null capabilities result, such as when no network is active, counts as offline.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        isNetworkOnline =
            capabilities != null
                    && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
        log("connection changed isOnline: $isNetworkOnline")
    }

    val onlineFlow: Flow<Boolean> = onlineEvents
}
