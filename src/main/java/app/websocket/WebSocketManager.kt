/*
 * Races one or more sockets opened through the mTLS client and keeps only the first that opens.
 * Each socket's ConnectionState lives in one map from connect until its onClosed or onFailure is
 * handled. OkHttp callbacks are posted through TaskQueue.MainThreadDispatcher to the private
 * handle methods, which update the map. On the first open, the other sockets are closed and marked
 * DISCONNECTED, and the listener gets onConnected with the winner's strategy. Text passes in and
 * out only through CONNECTED sockets, and failure or closure reaches the listener only when the
 * map has emptied.
 */
package app.websocket

import app.socket.mtls.MtlsWebSocketClient
import app.socket.mtls.RequestFailedException
import app.socket.mtls.ConnectionState
import logging.LogConfig
import reporting.ErrorReporter
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class WebSocketManager(
    private val logConfig: LogConfig,
    private val webSocketWrapper: MtlsWebSocketClient,
    private val socketConnectorListener: SocketConnectorListener
) {

    /**
     * Values go from CONNECTING to CONNECTED or DISCONNECTED. Because a socket becomes CONNECTED
     * only after every other socket is set DISCONNECTED, at most one entry is CONNECTED at a time.
     */
    private val socketStates: HashMap<WebSocket, ConnectionState> = hashMapOf()

    private fun setDisconnected(webSocket: WebSocket) {
        socketStates[webSocket] = ConnectionState.DISCONNECTED
    }

    private fun setConnected(webSocket: WebSocket) {
        socketStates[webSocket] = ConnectionState.CONNECTED
    }

    private fun handleFailure(
        webSocket: WebSocket,
        t: Throwable,
        response: Response?
    ) {
        log("Failure response: $response\n Exception: $t")

        // A failed socket is removed whatever its state, and the sweep then drops the sockets that
        // lost the race. With two pending sockets where one fails, one entry is left, so nothing
        // is reported yet.
        removeSocket(webSocket)

        removeDisconnected {
            socketConnectorListener.onFailure(t)
        }
    }

    private fun handleOpen(
        webSocket: WebSocket,
        response: Response,
        connectionStrategy: ConnectionStrategy
    ) {
        log("Connected response: $response")
        // A socket that another socket's open already closed (it is no longer CONNECTING) stays out.
        if (socketStates[webSocket] != ConnectionState.CONNECTING) return

        closeOtherSockets(webSocket)

        setConnected(webSocket)

        // This fires once per win, because a later open finds its socket DISCONNECTED or already
        // removed and returns early.
        socketConnectorListener.onConnected(connectionStrategy)
    }

    /**
     * After successful connection to a socket, close all other sockets.
     */
    private fun closeOtherSockets(newSocket: WebSocket) {
        // Removal happens only in posted handlers, so closing inside this loop doesn't change the
        // map being iterated; marking a closed socket DISCONNECTED only replaces its value.
        socketStates.asSequence().filter { (socket) -> socket != newSocket }.forEach { (socket) ->
            socket.close(1000, "closed normally")
            // The socket is marked here, before its own onClosing arrives, so it can no longer win
            // handleOpen and is dropped by the next sweep.
            setDisconnected(socket)
        }
    }

    private fun handleClosing(
        webSocket: WebSocket,
        code: Int,
        reason: String
    ) {
        log("Closing code: $code reason: $reason")
        // The socket stays in the map until onClosed or onFailure, but it no longer gets messages
        // or broadcasts.
        setDisconnected(webSocket)
    }

    private fun handleMessage(webSocket: WebSocket, text: String) {
        log("Receive message: $text")

        // Text from sockets still CONNECTING, or from ones dropped in favour of the winner, is
        // logged but not forwarded.
        if (isConnected(webSocket)) {
            socketConnectorListener.onMessage(text)
        }
    }

    private fun removeSocket(socket: WebSocket) {
        socketStates.remove(socket)
    }

    /**
     * Drops sockets in the disconnected state and runs [onAllDisconnected] once no socket is left.
     */
    private fun removeDisconnected(onAllDisconnected: () -> Unit) {
        // Every DISCONNECTED entry is swept, not just the caller's, so losers closed by
        // closeOtherSockets can't keep the map non-empty.
        socketStates.entries.removeAll { (_, state) ->
            state == ConnectionState.DISCONNECTED
        }

        // Any CONNECTING or CONNECTED entry keeps the map non-empty, so a loser failing or closing
        // while the winner lives reports nothing.
        if (socketStates.isEmpty()) {
            onAllDisconnected()
        }
    }

    private fun handleClosed(
        webSocket: WebSocket,
        code: Int,
        reason: String
    ) {
        log("Closed code: $code reason: $reason")

        // When the winner closes after the losers are gone, the map empties and onClosed gets the
        // winner's own code and reason.
        removeSocket(webSocket)

        removeDisconnected {
            socketConnectorListener.onClosed(code, reason)
        }
    }

    private fun log(message: String) {
        if (logConfig.enabled) ErrorReporter.log(3, WebSocketManager::class.java, message)
    }

    private fun isConnected(webSocket: WebSocket): Boolean {
        return socketStates[webSocket] == ConnectionState.CONNECTED
    }

    fun closeAll() {
        // This only asks each socket to close. States and entries change later in the posted
        // onClosing and onClosed handlers, so hasConnected can still return true right after this
        // call.
        socketStates.forEach { (socket, _) ->
            socket.close(1000, "closed normally")
        }
    }

    fun hasConnected(): Boolean {
        return if (socketStates.isEmpty()) {
            false
        } else {
            socketStates.entries.any { (_, state) -> state == ConnectionState.CONNECTED }
        }
    }

    /**
     * Each call adds another competing socket. Its listener carries the strategy, so onConnected
     * reports which strategy won.
     */
    fun connect(request: Request, connectionStrategy: ConnectionStrategy) {
        log("Connecting request: $request")

        val socket = webSocketWrapper.openWebSocket(request, SocketListener(connectionStrategy))
        // Starts as CONNECTING, so it gets no broadcasts or messages until onOpen marks it
        // CONNECTED.
        socketStates[socket] = ConnectionState.CONNECTING
    }

    /**
     * Sockets still CONNECTING or already DISCONNECTED are skipped, so nothing is sent before a
     * winner exists.
     */
    fun broadcast(message: String) {
        socketStates.asSequence()
            .filter { (_, state) ->
                state == ConnectionState.CONNECTED
            }
            .forEach { (socket) ->
                socket.send(message)
            }
    }

    /**
     * These OkHttp callbacks only build the event. Every state change is posted through
     * TaskQueue.MainThreadDispatcher to the handle methods.
     */
    private inner class SocketListener(
        private val connectionStrategy: ConnectionStrategy
    ) : WebSocketListener() {
        override fun onClosed(
            webSocket: WebSocket,
            code: Int,
            reason: String
        ) {
            super.onClosed(webSocket, code, reason)
            TaskQueue.MainThreadDispatcher.post {
                handleClosed(webSocket, code, reason)
            }
        }

        override fun onClosing(
            webSocket: WebSocket,
            code: Int,
            reason: String
        ) {
            super.onClosing(webSocket, code, reason)
            TaskQueue.MainThreadDispatcher.post {
                handleClosing(webSocket, code, reason)
            }
        }

        override fun onFailure(
            webSocket: WebSocket,
            t: Throwable,
            response: Response?
        ) {
            super.onFailure(webSocket, t, response)
            // The cause is wrapped with the request URL and the HTTP status, which is null when no
            // response arrived. The listener's onFailure receives this wrapper, not the raw
            // throwable.
            val error = RequestFailedException(t, webSocket.request().url, response?.code)
            TaskQueue.MainThreadDispatcher.post {
                handleFailure(webSocket, error, response)
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            TaskQueue.MainThreadDispatcher.post {
                handleMessage(webSocket, text)
            }
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            TaskQueue.MainThreadDispatcher.post {
                handleOpen(webSocket, response, connectionStrategy)
            }
        }
    }

    companion object

}
