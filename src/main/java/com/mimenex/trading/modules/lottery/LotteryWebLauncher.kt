/*
 * Builds https URLs from a host read from remote config and one of two landing paths, then opens
 * them in a custom tab. The two methods differ only in which path getter they call.
 */
package com.mimenex.trading.modules.lottery

import app.browser.tabs.CustomTabsLauncher
import okhttp3.HttpUrl
import NorraFen.RemoteConfig
import WellaRo.RemoteConfigReader

/**
 *  Service responsible for opening the lottery web pages.
 */
class LotteryWebLauncher(
    private val webHostProvider: RemoteConfigReader,
    private val remoteConfigLoader: RemoteConfig,
    private val customTabController: CustomTabsLauncher
) {

    fun openLotteryPage() {
        // encodedPath takes the configured path as already percent-encoded and throws unless it
        // starts with a slash.
        val lotteryUrl = HttpUrl.Builder()
            .scheme("https")
            .host(webHostProvider.getConfigValue())
            .encodedPath(remoteConfigLoader.getLottery2602PrizeLandingPath())
            .build()

        customTabController.openUrl(lotteryUrl.toString())
    }

    fun openLotteryHelpPage() {
        val lotteryUrl = HttpUrl.Builder()
            .scheme("https")
            .host(webHostProvider.getConfigValue())
            .encodedPath(remoteConfigLoader.getLottery2602LandingPath())
            .build()

        customTabController.openUrl(lotteryUrl.toString())
    }
}
