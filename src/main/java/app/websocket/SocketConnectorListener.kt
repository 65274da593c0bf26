/*
 * WebSocketManager reports a winning connection, forwarded text, and failure or closure once no
 * socket remains.
 */
package app.websocket

interface SocketConnectorListener {
    fun onConnected(connectionStrategy: ConnectionStrategy)

    fun onFailure(throwable: Throwable)

    fun onMessage(text: String)

    fun onClosed(code: Int, reason: String)
}
