/*
 * Fetches one asset's signals through the authorized API service, suspending until the response
 * arrives and returning its data list.
 */
package app.signals2

import app.cookies.awaitResponse
import app.network.ApiServiceProvider
import com.mimenex.trading.data.types.Signal

class SignalRepository(
    private val apiServiceProvider: ApiServiceProvider,
) {
    suspend fun fetchSignals(assetRic: String): List<Signal> {
        return apiServiceProvider.authorizedApiService.getDorveMex(assetRic).awaitResponse().data
    }
}
