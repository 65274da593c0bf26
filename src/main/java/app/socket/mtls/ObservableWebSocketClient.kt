/*
 * Adapts an AbstractWebSocketClient to the Connection interface and fans its events out to a set
 * of ConnectionListeners. On construction it registers a private WebSocketEventListener on the
 * base client, which turns strategy changes, errors and closes into onConnected, onError and
 * onDisconnected calls. connect and reconnect both build a fresh request from the abstract
 * createRequest, then pass it to the base client's subscribe and phxReply respectively.
 */
package app.socket.mtls

import app.websocket.ConnectionStrategy
import okhttp3.Request
import realtime.connection.Connection
import realtime.connection.ConnectionListener

abstract class ObservableWebSocketClient(
    private val baseSocketClient: AbstractWebSocketClient
) : Connection {

    /**
     * A set, so adding the same listener twice still notifies it only once.
     */
    private val listeners = mutableSetOf<ConnectionListener>()

    override fun addListener(listener: ConnectionListener) {
        listeners.add(listener)
    }

    open fun removeListener(listener: ConnectionListener) {
        listeners.remove(listener)
    }

    abstract fun createRequest(): Request

    open fun reconnect() {
        listeners.forEach { it.onReconnect() }
        baseSocketClient.phxReply(request = createRequest())
    }

    override fun disconnect() {
        baseSocketClient.getPhxReply()
    }

    override fun connect() {
        baseSocketClient.subscribe(createRequest())
    }

    override val isConnected: Boolean
        get() = baseSocketClient.isConnected()

    private val socketListener = object : WebSocketEventListener {
        override fun onStrategyChanged(connectionStrategy: ConnectionStrategy) {
            listeners.forEach { it.onConnected(connectionStrategy) }
        }

        override fun onError(throwable: Throwable) {
            listeners.forEach { it.onError(throwable) }
        }

        override fun onClosed(code: Int, reason: String) {
            listeners.forEach { it.onDisconnected(code, reason) }
        }
    }

    init {
        baseSocketClient.setListener(socketListener)
    }

}
