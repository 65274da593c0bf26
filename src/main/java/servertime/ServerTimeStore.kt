package servertime

import app.core2.ServerTimeProvider

/** Keeps the server time last learnt, as an offset to the device clock held by ServerTimeProvider. */
class ServerTimeStore(private val serverTimeProvider: ServerTimeProvider) {

    fun save(serverTimeMs: Long) {
        serverTimeProvider.setServerTimeMs(serverTimeMs)
    }
}
