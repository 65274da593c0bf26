/*
 * Events ConnectionManager publishes: sockets connected, disconnected with a code and reason, or
 * failed with an error.
 */
package app.network4

sealed interface SocketEvent {
    data object Connected : SocketEvent {
        override fun toString(): String = "Connected"
    }
    data class Disconnected(val code: Int, val reason: String) : SocketEvent
    data class Error(val cause: Throwable) : SocketEvent
}
