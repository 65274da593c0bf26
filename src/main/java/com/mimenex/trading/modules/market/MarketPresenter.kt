/*
 * Forwards the market screen's two actions: opening the market page and obtaining a URI for a
 * saved market CSV.
 */
package com.mimenex.trading.modules.market

import android.net.Uri

class MarketPresenter(marketWebLauncher: MarketPageLauncher, marketRepository: MarketRepository) {

    private val launcher = marketWebLauncher

    private val repository = marketRepository

    fun openMarketWeb() {
        launcher.openMarketPage()
    }

    suspend fun getFileUri(fileName: String): Uri? {
        // Suspends for the repository save; a null result is passed on unchanged to the caller.
        return repository.saveMarketCsv(fileName)
    }
}
