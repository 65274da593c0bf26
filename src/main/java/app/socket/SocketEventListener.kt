/*
 * A one-method callback that AppSocketClient uses to report each socket event with an untyped
 * payload.
 */
package app.socket

import app.socket.mtls.SocketEvent

fun interface SocketEventListener {
    fun onEvent(eventType: SocketEvent, data: Any)
}
