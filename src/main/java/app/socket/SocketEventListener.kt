package app.socket

import app.socket.mtls.SocketEvent as EventType

/**
 * The type of data depends on eventType, and receivers cast it to match.
 */
fun interface SocketEventListener {
    fun onEvent(eventType: EventType, data: Any)
}
