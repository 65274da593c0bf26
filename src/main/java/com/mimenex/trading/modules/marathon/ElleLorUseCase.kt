/*
 * Builds an https URL from a host read from one config source and a landing path read from remote
 * config, then opens it with the custom tabs launcher.
 */
package com.mimenex.trading.modules.marathon

import app.browser.tabs.CustomTabsLauncher
import WellaRo.RemoteConfigReader
import NorraFen.RemoteConfig
import okhttp3.HttpUrl

/** Also known as ElleLorUseCase (MarathonUseCaseFactory imports it under that name). */
typealias ElleLorUseCase = WebHostUrlOpener

class WebHostUrlOpener(
    private val webHostProvider: RemoteConfigReader,
    private val remoteConfigLoader: RemoteConfig,
    private val customTabController: CustomTabsLauncher,
) {
    fun openWebHost() {
        // HttpUrl.Builder rejects a blank or malformed host and an encoded path that does not
        // start with a slash, so bad config values throw here before any tab opens.
        val webHost = HttpUrl.Builder()
            .scheme("https")
            .host(webHostProvider.getConfigValue())
            .encodedPath(remoteConfigLoader.marathon2509LandingPath)
            .build()

        customTabController.openUrl(webHost.toString())
    }
}
