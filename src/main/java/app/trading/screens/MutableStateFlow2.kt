/*
 * Turns socket connection events into the loading state of a LoadingStateRepository. The init
 * block subscribes in the given scope, drops repeated events, and maps Connected to SUCCESS,
 * Disconnected to INITIAL and Error to FAILURE. doLoad and onPause start a load that suspends
 * until the connection manager reports a connection.
 */
package app.trading.screens

import app.loading.LoadingStateRepository
import app.network4.ConnectionManager
import app.network4.SocketEvent
import com.mimenex.trading.network.connection.SocketConnectionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MutableStateFlow2(
    private val scope: CoroutineScope,
    private val connectionManager: ConnectionManager,
) : LoadingStateRepository(scope) {

    init {
        connectionManager.events
            .distinctUntilChanged()
            .onEach(::onSocketConnectionChanged)
            .launchIn(scope)
    }

    private fun onSocketConnectionChanged(event: SocketConnectionEvent) {
        val loadingState = when (event) {
            is SocketEvent.Connected -> LoadingState.SUCCESS
            is SocketEvent.Disconnected -> LoadingState.INITIAL
            is SocketEvent.Error -> LoadingState.FAILURE
        }
        this.loadingState = loadingState
    }

    private suspend fun connectSockets() {
        connectionManager.awaitConnected()
    }

    override fun doLoad() {
        // Starts a new wait only when the current state is one the base class lists as retryable.
        if (loadingState in LoadingStateRepository.retryableStates) {
            launchLoading(::connectSockets)
        }
    }

    fun isConnected() = loadingState == LoadingState.SUCCESS

    override fun onResume() = doLoad()

    override fun onPause() {
        launchLoading(::connectSockets)
    }
}
