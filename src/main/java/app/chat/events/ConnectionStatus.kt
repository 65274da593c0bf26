/*
 * Lists four connection states; ordinal order follows the declaration order below.
 */
package app.chat.events

public enum class ConnectionStatus {
    DISCONNECTED,
    CONNECTED,
    CONNECTING_REALTIME,
    CONNECTED_REALTIME
}
