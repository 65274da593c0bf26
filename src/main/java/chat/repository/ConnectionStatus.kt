/*
 * Enumerates four connection states, including two realtime variants.
 */
package chat.repository

enum class ConnectionStatus {
    DISCONNECTED,
    CONNECTED,
    CONNECTING_REALTIME,
    CONNECTED_REALTIME,
}
