/*
 * Supplies the web rotator host from RemoteConfig as its config value.
 */
package WellaRo

import NorraFen.RemoteConfig

open class RemoteConfigReader(private val remoteConfigLoader: RemoteConfig) {

    open fun getConfigValue(): String {
        return remoteConfigLoader.getWebRotatorHost()
    }
}
