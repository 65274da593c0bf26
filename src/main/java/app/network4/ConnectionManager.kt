/*
 * Tracks a fixed set of socket connections and turns their callbacks into calls on registered
 * listeners and events on a shared flow. On construction, one shared listener is attached to every
 * socket. A connect under a DefaultConnectionStrategy is reported only once all sockets are
 * connected. A disconnect or error first disconnects every socket and is then reported.
 * scheduleTimeout() posts a 20-second disconnect, which connect() cancels, and awaitConnected()
 * suspends the caller while it starts each socket's connection.
 */
package app.network4

import solbeVia.bufferedSharedFlow
import reporting.ErrorReporter
import app.connections.SocketConnectionsProvider
import TaskQueue.MainThreadDispatcher
import app.websocket.ConnectionStrategy
import app.websocket.DefaultConnectionStrategy
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import realtime.connection.Connection
import realtime.connection.ConnectionListener

class ConnectionManager(
    socketConnectionsProvider: SocketConnectionsProvider,
    private val networkStateRepository: NetworkStateRepository,
    isSocketsConnectionEnabled: Boolean
) {
    companion object {
        private val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(20)
    }

    private val mutableEvents = bufferedSharedFlow<SocketEvent>()
    val events: SharedFlow<SocketEvent> = mutableEvents

    private val socketsEnabled: Boolean = isSocketsConnectionEnabled

    /**
     * The same Runnable instance is given to postDelayed in scheduleTimeout and to removeCallbacks
     * in connect(), so a pending timeout can be cancelled.
     */
    private val timeoutTask = Runnable {
        log("Disconnect on timeout")
        disconnectSockets()
    }

    private val sockets: List<Connection> = socketConnectionsProvider.sockets
    private val listeners = CopyOnWriteArraySet<SocketEventListener>()

    private val socketListener: ConnectionListener = object : ConnectionListener {
        override fun onConnected(connectionStrategy: ConnectionStrategy) {
            // Connects under any other strategy are ignored, so only default-strategy connects can
            // lead to the Connected notification.
            when (connectionStrategy) {
                is DefaultConnectionStrategy -> {
                    log("socket connected")
                    onSocketsConnected()
                }
                else -> {
                    // ignore
                }
            }
        }

        override fun onDisconnected(code: Int, reason: String) {
            log("socket disconnected:  $code $reason")
            handleDisconnect(code, reason)
        }

        override fun onError(throwable: Throwable) {
            log("socket error: " + throwable.message)
            handleError(throwable)
        }

        override fun onReconnect() {
            log("socket reconnect")
        }
    }

    init {
        connectSockets()
    }

    private fun connectSockets() {
        sockets.forEach { socket -> socket.addListener(socketListener) }
    }

    private fun emitEvent(event: SocketEvent) {
        // tryEmit does not suspend, so events can be emitted from plain socket callbacks.
        mutableEvents.tryEmit(event)
    }

    private fun log(message: String) {
        ErrorReporter.log(3, ConnectionManager::class.java, message)
    }

    private fun notifyConnectionState() {
        log("notify connection state ")
        listeners.forEach { it.onConnected() }
        emitEvent(SocketEvent.Connected)
    }

    /**
     * Every socket is disconnected, not only the one that dropped, before listeners and the flow
     * are told.
     */
    private fun handleDisconnect(code: Int, reason: String) {
        disconnectSockets()
        listeners.forEach { it.onDisconnected(code, reason) }
        emitEvent(SocketEvent.Disconnected(code, reason))
    }

    fun disconnectSockets() {
        sockets.forEach(Connection::disconnect)
    }

    fun connect() {
        MainThreadDispatcher.removeCallbacks(timeoutTask)
        // This only asks for a network refresh when the network is reported online and some socket
        // is not connected. It does not connect any socket itself.
        if (networkStateRepository.isNetworkOnline && !areAllConnected()) {
            networkStateRepository.refreshNetworkState()
        }
    }

    fun areAllConnected(): Boolean {
        // This is always true when sockets are disabled, and also true for an empty socket list.
        return !socketsEnabled || sockets.all { it.isConnected }
    }

    fun addListener(listener: SocketEventListener) {
        listeners.add(listener)
    }

    fun handleError(cause: Throwable) {
        disconnectSockets()
        listeners.forEach { it.onError(cause) }
        emitEvent(SocketEvent.Error(cause))
    }

    fun scheduleTimeout() {
        MainThreadDispatcher.postDelayed(TIMEOUT_MILLIS, timeoutTask)
    }

    fun removeListener(listener: SocketEventListener) {
        listeners.remove(listener)
    }

    suspend fun awaitConnected() {
        // With sockets disabled, this returns at once without touching any socket.
        if (!socketsEnabled) return
        suspendCancellableCoroutine<Unit> { continuation ->
            val listener = ContinuationSocketListener(continuation, this)
            addListener(listener)
            // If the waiting caller is cancelled, its listener is removed so it does not stay
            // registered.
            continuation.invokeOnCancellation {
                removeListener(listener)
            }
            sockets.forEach { socket -> socket.connect() }
        }
    }

    fun onSocketsConnected() {
        // Each socket's connect lands here, but the notification fires only when the last one is
        // connected. For example, with two sockets the first connect does nothing.
        if (areAllConnected()) {
            notifyConnectionState()
            ErrorReporter.log(3, ConnectionManager::class.java, "ConnectionManager: Sockets connected.")
        }
    }
}
