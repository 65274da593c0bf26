package app.socket.mtls

/**
 * Only two states exist, with no intermediate connecting state.
 */
enum class ConnectionState {
    CONNECTED,
    DISCONNECTED
}
