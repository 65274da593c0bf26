package app.connections

import app.phoenix.socket.PhoenixSocketConnection
import realtime.connection.Connection
import app.socket.QuoteSubscription

/**
 * The quotes socket and the Phoenix socket, in that order.
 */
class SocketConnections(
    quoteSubscription: QuoteSubscription,
    phoenixSocketConnection: PhoenixSocketConnection,
) : SocketConnectionsProvider {
    override val sockets: List<Connection> = listOf(quoteSubscription, phoenixSocketConnection)
}
