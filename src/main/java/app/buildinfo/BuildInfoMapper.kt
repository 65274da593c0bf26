/*
 * Builds the build-info string by passing the API host and an integer read from the remote config
 * to VersionFormatter.formatVersion.
 */
package app.buildinfo

import NorraFen.RemoteConfig
import app.api2.EndpointProvider
import app.money.VersionFormatter

class BuildInfoMapper(
    private val apiProvider: EndpointProvider,
    private val remoteConfigLoader: RemoteConfig,
) {

    fun getBuildInfo(): String =
        VersionFormatter.formatVersion(
            hostUrl = apiProvider.host,
            firebaseStatus = remoteConfigLoader.getInt(),
        )

}
