package app.buildinfo

import NorraFen.RemoteConfig
import app.api2.EndpointProvider
import app.buildversion.BuildInfoFormatter

class BuildInfoMapper(
    private val apiProvider: EndpointProvider,
    private val remoteConfigLoader: RemoteConfig,
) {

    /**
     * Recomputed on every call, so host or remote config changes appear on the next rebuild.
     */
    fun getBuildInfo(): String =
        BuildInfoFormatter.formatVersion(
            environmentName = apiProvider.host,
            flag = remoteConfigLoader.statusesEnabledForFreeStatus,
        )

}
