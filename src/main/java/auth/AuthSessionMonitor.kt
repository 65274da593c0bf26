package auth

import app.phoenix.socket.PhoenixSocketConnection
import com.mimenex.trading.common.analitycs.AuthScreenEvents

/** Watches the authorized session on the socket connection; the root module provides it. */
class AuthSessionMonitor(
    private val socketConnection: PhoenixSocketConnection,
    private val authAnalytics: AuthScreenEvents,
)
