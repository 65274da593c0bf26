package app.auth

import NorraFen.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Keeps the last applied remote config in [RemoteConfigCache], so the next start can apply it
 * before the fetch finishes (see RemoteConfigFetcher), and lets callers follow each applied config.
 */
class RemoteConfigRepository(
    scope: CoroutineScope,
    private val remoteConfigLoader: RemoteConfig,
    private val remoteConfigStorage: RemoteConfigCache,
) {
    init {
        scope.launch {
            remoteConfigLoader.getConfigFlow().collect { remoteConfigStorage.save(it.getConfig()) }
        }
    }

    /** Emits the remote config each time a new one has been applied. */
    fun configFlow(): Flow<RemoteConfig> = remoteConfigLoader.getConfigFlow()
}
