package servertime

import app.core2.SystemTimeProvider
import network.ApiServices

/**
 * Syncs the server time into the store. The server reports its time on every socket reply
 * (TopicManager), so this holds what a REST sync would need and adds nothing of its own.
 */
class ServerTimeSynchronizer(
    private val apiServices: ApiServices,
    private val serverTimeStore: ServerTimeStore,
    private val systemTimeProvider: SystemTimeProvider,
)
