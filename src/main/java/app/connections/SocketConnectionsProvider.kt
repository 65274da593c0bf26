package app.connections

import realtime.connection.Connection

/**
 * The app's realtime sockets, which ConnectionManager connects and watches as one.
 */
interface SocketConnectionsProvider {
    val sockets: List<Connection>
}
