/*
 * Exposes the remote config's CyraZo switch as a single isEnabled check.
 */
package com.mimenex.trading.modules.cyraZo

import NorraFen.RemoteConfig

class CyraZoRemoteConfig(
    private val remoteConfigLoader: RemoteConfig
) {
    fun isEnabled(): Boolean = remoteConfigLoader.isCyraZoEnabled()
}
