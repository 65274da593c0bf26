/*
 * Enumerates four socket events: subscription, incoming data, error and reconnect request.
 */
package app.socket.mtls

enum class SocketEvent {
    SUBSCRIBED,
    RECEIVED_DATA,
    ERROR,
    RECONNECT_REQUEST
}
