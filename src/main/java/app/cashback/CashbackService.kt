/*
 * Wraps the authorized API service for cashback calls, suspending on each request and returning
 * its response data.
 */
package app.cashback

import app.cookies.awaitResponse
import app.network.ApiServices
import com.mimenex.trading.data.types.cashback.Cashback
import com.mimenex.trading.data.types.cashback.CashbackPercentages
import com.mimenex.trading.data.types.status.Status

class CashbackService(private val apiServiceProvider: ApiServices) {
    suspend fun getCashbacks(): List<Cashback> {
        val cashback = apiServiceProvider.authorizedApiService.getCashbacks()
        return cashback.awaitResponse().data
    }

    suspend fun getCashbackPercentages(): CashbackPercentages {
        val statusMap = apiServiceProvider
            .authorizedApiService.getCashbackPercentages().awaitResponse().data
        // Any status missing from the map becomes 0, so a map holding only gold yields (gold
        // value, 0, 0).
        return CashbackPercentages(
            statusMap[Status.Name.gold] ?: 0,
            statusMap[Status.Name.vip] ?: 0,
            statusMap[Status.Name.premium] ?: 0
        )
    }

    suspend fun loadStaticData(guid: String) {
        // Awaits receiveCashback for this guid, discarding the response.
        apiServiceProvider.authorizedApiService.receiveCashback(guid).awaitResponse()
    }
}
