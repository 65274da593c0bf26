package WellaRo

import NorraFen.RemoteConfig
import app.api2.EndpointProvider
import java.net.URI

open class RemoteConfigReader(private val remoteConfigLoader: RemoteConfig) {

    /**
     * Calls fetchValue on every call; nothing is cached here. Open, so subclasses can override.
     * Without a remote web host, the host of the server setting (the web host of this build).
     */
    open fun getConfigValue(): String {
        return remoteConfigLoader.getWebRotatorHost().ifEmpty { EndpointProvider.server?.let { URI(it).host }.orEmpty() }
    }
}
