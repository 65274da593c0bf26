/*
 * Reports lottery availability directly from the remote config flag, with no caching or fallback.
 */
package com.mimenex.trading.modules.lottery

import NorraFen.RemoteConfig

class RemoteConfigLotteryChecker(
    private val remoteConfigLoader: RemoteConfig
) : LotteryAvailability {

    override fun isAvailable(): Boolean {
        return remoteConfigLoader.isLottery2603Enabled()
    }
}
