package com.mimenex.trading.modules.cyraZo

import app.cookies.awaitResponse
import network.ApiServices

class ActivationStatusFetcher(
    private val apiServiceProvider: ApiServices
) {
    /**
     * Never throws. Any error, including cancellation, returns false, the same result as a
     * not-activated response.
     */
    suspend fun fetchActivationStatus(): Boolean = try {
        apiServiceProvider.promoFtdApiService.getActivationStatus().awaitResponse().isActivated
    } catch (e: Throwable) {
        // Any failure counts as not activated.
        false
    }
}

/** Asks the server whether the increased-profit activation is available (the name the CyraZo module uses). */
typealias CyraZoLoader = ActivationStatusFetcher
