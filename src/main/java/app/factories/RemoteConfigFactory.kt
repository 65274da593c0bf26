/*
 * Builds a RemoteConfigRepository from a caller-supplied coroutine scope, loader and cache,
 * creating a new repository on each call to instance.
 */
package app.factories

import app.auth.RemoteConfigCache
import app.auth.RemoteConfigRepository
import NorraFen.RemoteConfig
import kotlinx.coroutines.CoroutineScope

object RemoteConfigFactory {
    fun instance(
        scope: CoroutineScope,
        remoteConfigLoader: RemoteConfig,
        remoteConfigStorage: RemoteConfigCache
    ): RemoteConfigRepository {
        return RemoteConfigRepository(scope, remoteConfigLoader, remoteConfigStorage)
    }
}
