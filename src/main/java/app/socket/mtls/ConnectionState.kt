package app.socket.mtls

/**
 * CONNECTING is a socket that is still opening.
 */
enum class ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
