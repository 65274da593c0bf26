/*
 * Callback contract for socket connection, disconnection with code and reason, and errors.
 */
package app.network4

interface SocketEventListener {
    fun onConnected()

    fun onDisconnected(code: Int, reason: String)

    fun onError(cause: Throwable)
}
