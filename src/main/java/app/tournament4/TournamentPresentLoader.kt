/*
 * Thin suspend wrappers over the platform API's present endpoints. Each call suspends until its
 * response arrives.
 */
package app.tournament4

import app.cookies.awaitResponse
import app.network.ApiServices
import com.mimenex.trading.data.types.TournamentPresent

class TournamentPresentLoader(
    private val apiServiceProvider: ApiServices,
) {

    /**
     * Returns only the response's `data` payload.
     */
    suspend fun fetchPresents(): List<TournamentPresent> {
        return apiServiceProvider
            .abPlatformApi()
            .fetchPresents()
            .awaitResponse()
            .data
    }

    /**
     * The response is awaited but discarded, so callers learn only that the call finished.
     */
    suspend fun activatePresent(presentId: String) {
        apiServiceProvider
            .abPlatformApi()
            .activatePresent(presentId)
            .awaitResponse()
    }

    suspend fun cancelPresent(presentId: String) {
        apiServiceProvider
            .abPlatformApi()
            .cancelPresent(presentId)
            .awaitResponse()
    }
}
