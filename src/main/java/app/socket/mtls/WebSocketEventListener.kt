/*
 * Declares hooks for connection strategy changes, errors, and close events with code and reason.
 */
package app.socket.mtls

import app.websocket.ConnectionStrategy

interface WebSocketEventListener {
    fun onStrategyChanged(connectionStrategy: ConnectionStrategy)
    fun onError(throwable: Throwable)
    fun onClosed(code: Int, reason: String)
}
