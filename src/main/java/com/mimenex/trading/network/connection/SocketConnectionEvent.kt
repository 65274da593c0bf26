package com.mimenex.trading.network.connection

/** What ConnectionManager reports about the sockets as a whole. */
typealias SocketConnectionEvent = app.network4.SocketEvent
