/*
 * Applies the config returned by the cache when it is not null; otherwise it asks the loader to
 * fetch one instead.
 */
package NorraFen

import app.auth.RemoteConfigCache

class RemoteConfigFetcher(
    private val remoteConfigLoader: RemoteConfig,
    private val remoteConfigStorage: RemoteConfigCache
) {

    suspend fun fetchAndApply() {
        val cached = remoteConfigStorage.load()
        // A null result from the cache is the only case that triggers a fetch.
        if (cached != null) {
            remoteConfigLoader.applyConfig(cached)
        } else {
            remoteConfigLoader.fetchConfig()
        }
    }
}
