/*
 * Registers a listener with the remote config loader at startup; each time it fires, every license
 * manager in the set receives the loader so it can apply its key.
 */
package app.init

import android.app.Application
import NorraFen.RemoteConfig
import license.BaseLicenseManager

class RemoteConfigBootstrap(
    private val remoteConfigLoader: RemoteConfig,
    private val remoteKeyWaiters: Set<@JvmSuppressWildcards BaseLicenseManager>,
) : Initializer {

    override fun initialize(application: Application) {
        remoteConfigLoader.addRemoteConfigListener(::onRemoteConfigLoaded)
    }

    private fun onRemoteConfigLoaded() {
        for (waiter in remoteKeyWaiters) {
            waiter.applyLicense(remoteConfigLoader)
        }
    }
}
