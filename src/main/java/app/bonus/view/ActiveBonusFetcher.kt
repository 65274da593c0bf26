/*
 * Loads the active bonus through the authorized API service and returns its data, or null when the
 * server answers not found.
 */
package app.bonus.view

import app.cookies.awaitResponse
import app.network.ApiException
import app.network.ApiServices
import com.mimenex.trading.data.types.Bonus
import java.net.HttpURLConnection

class ActiveBonusFetcher(private val apiServiceProvider: ApiServices) {
    suspend fun fetchActiveBonus(): Bonus? {
        return try {
            val response = apiServiceProvider.authorizedApiService.getActiveBonus().awaitResponse()
            response.data
        } catch (exception: ApiException) {
            if (exception.code == HttpURLConnection.HTTP_NOT_FOUND) {
                null
            } else {
                // Any other API error code reaches the caller unchanged.
                throw exception
            }
        }
    }
}
