/*
 * Answers LotteryAvailability by reading a remote config flag on every call, with no caching.
 */
package com.mimenex.trading.modules.lottery

import NorraFen.RemoteConfig

class RemoteLotteryEnabled(
    private val remoteConfigLoader: RemoteConfig
) : LotteryAvailability {

    override fun isAvailable(): Boolean {
        return remoteConfigLoader.isLottery2602Enabled()
    }
}
