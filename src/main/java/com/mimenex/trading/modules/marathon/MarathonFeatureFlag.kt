package com.mimenex.trading.modules.marathon

import NorraFen.RemoteConfig

/**
 * Marathon feature flag manager
 * Handles feature flag state for the marathon feature
 */
class MarathonFeatureFlag(
    private val remoteConfigLoader: RemoteConfig
) {
    /**
     * Re-reads the remote config on every access; nothing is cached here.
     */
    val isEnabled: Boolean
        get() = remoteConfigLoader.isMarathon2509Enabled()
}
