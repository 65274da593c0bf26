package configsync

import app.auth.ConfigRepositories
import app.phoenix.socket.PhoenixSocketConnection
import kotlinx.coroutines.CoroutineScope

/** Keeps the config in step with the socket; the root module builds it from its scope, socket and config store. */
class SocketConfigUpdater(
    scope: CoroutineScope,
    socketConnection: PhoenixSocketConnection,
    configRepository: ConfigRepositories,
)
