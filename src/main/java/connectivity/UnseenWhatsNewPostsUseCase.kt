/*
 * Tracks whether a VPN network is available, as a flow that registers a connectivity callback only
 * while collected and unregisters it when collection ends. Every state change goes through one
 * helper, which caches the flag, emits it and reports it to analytics.
 */
package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import reporting.ErrorReporter

class UnseenWhatsNewPostsUseCase(
    context: Context,
    private val userAnalyticProperties: ChartAnalyticsReporter,
) {

    private var connected = false

    /**
     * Each collector registers its own callback; without a connectivity manager it emits false
     * once, closes and logs the error.
     */
    val connectionState: Flow<Boolean> = callbackFlow {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            as? ConnectivityManager
        if (connectivityManager == null) {
            channel.updateConnection(false)
            channel.close()
            ErrorReporter.log(ConnectivityException("Connectivity manager is null"))
        }
        else {
            // Only networks that go through a VPN
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                .build()
            val networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = channel.updateConnection(true)

                // Losing any matching network sends false, even if another VPN network is still
                // up.
                override fun onLost(network: Network) = channel.updateConnection(false)
            }
            connectivityManager.registerNetworkCallback(request, networkCallback)
            awaitClose {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
        }
    }

    /**
     * trySend fails rather than suspending if the channel is full or closed, but the flag and
     * analytics still update.
     */
    private fun SendChannel<Boolean>.updateConnection(state: Boolean) {
        connected = state
        trySend(state)
        userAnalyticProperties.reportVpnEnabled(state)
    }

    /**
     * Holds the last value set by any collection, and stays false until a flow is collected.
     */
    val isConnected get() = connected

    fun observeVpnStatus(): Flow<Boolean> = connectionState

    class ConnectivityException(e: String) : Throwable(e)

    companion object
}
