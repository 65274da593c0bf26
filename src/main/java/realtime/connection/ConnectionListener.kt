/*
 * Callbacks for connection errors, successful connects with their strategy, reconnects, and
 * disconnects with a code and reason.
 */
package realtime.connection

import app.websocket.ConnectionStrategy

interface ConnectionListener {
    fun onError(throwable: Throwable)
    fun onConnected(connectionStrategy: ConnectionStrategy)
    fun onReconnect()
    fun onDisconnected(code: Int, reason: String)
}
