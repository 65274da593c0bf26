/*
 * Exposes the remote config's market flag as the market's on/off switch.
 */
package com.mimenex.trading.modules.market

import NorraFen.RemoteConfig

class MarketAvailabilityConfig(private val remoteConfigLoader: RemoteConfig) {

    fun isEnabled(): Boolean =
        remoteConfigLoader.isMarketEnabled()
}
