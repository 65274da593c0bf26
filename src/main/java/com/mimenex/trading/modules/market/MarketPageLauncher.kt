/*
 * Builds an https URL to the trading page's market sidebar section, using a host read from remote
 * config, and opens it as a web link.
 */
package com.mimenex.trading.modules.market

import android.content.Context
import contextutil.openWebLink
import WellaRo.RemoteConfigReader
import okhttp3.HttpUrl

class MarketPageLauncher(
    private val context: Context,
    private val webHostProvider: RemoteConfigReader,
) {
    fun openMarketPage() {
        val url = HttpUrl.Builder()
            .scheme("https")
            .host(webHostProvider.getConfigValue())
            .addPathSegment("trading")
            .addQueryParameter("sidebar-section", "market")
            .build()

        context.openWebLink(url.toString())
    }

    companion object
}
