/*
 * Wraps a WebSocketManager and adapts its callbacks: text goes to the abstract onMessage, while
 * connect, failure and close events reach one optional WebSocketEventListener. subscribe connects
 * with DefaultConnectionStrategy, phxReply connects with FallbackConnectionStrategy, and
 * getPhxReply calls closeAll.
 */
package app.socket.mtls

import logging.LogConfig
import app.websocket.ConnectionStrategy
import app.websocket.DefaultConnectionStrategy
import app.websocket.FallbackConnectionStrategy
import app.websocket.SocketConnectorListener
import app.websocket.WebSocketManager
import okhttp3.Request

abstract class AbstractWebSocketClient(
    logConfig: LogConfig,
    webSocketWrapper: MtlsWebSocketClient,
) {
    private val socketListener = object : SocketConnectorListener {
        override fun onConnected(connectionStrategy: ConnectionStrategy) {
            // The subclass hook runs before the listener hears which strategy connected.
            onBeforeConnect()
            listener?.onStrategyChanged(connectionStrategy)
        }

        override fun onFailure(throwable: Throwable) {
            listener?.onError(throwable)
        }

        override fun onClosed(code: Int, reason: String) {
            listener?.onClosed(code = code, reason = reason)
        }

        override fun onMessage(text: String) {
            this@AbstractWebSocketClient.onMessage(message = text)
        }
    }

    /**
     * Must stay below socketListener: properties initialize in declaration order, so moving it up
     * would pass the manager null.
     */
    private val socket = WebSocketManager(
        logConfig, webSocketWrapper, socketListener
    )

    /**
     * Null until setListener is called; events that arrive before then are dropped by the safe
     * calls above.
     */
    private var listener: WebSocketEventListener? = null

    open fun subscribe(request: Request) {
        socket.connect(request, DefaultConnectionStrategy)
    }

    abstract fun onBeforeConnect()

    open fun sendMessage(message: String) {
        socket.broadcast(message = message)
    }

    abstract fun onMessage(message: String)

    open fun isConnected(): Boolean = socket.hasConnected()

    open fun phxReply(request: Request) {
        socket.connect(request, FallbackConnectionStrategy)
    }

    open fun getPhxReply() {
        socket.closeAll()
    }

    fun setListener(listener: WebSocketEventListener) {
        this.listener = listener
    }

}
