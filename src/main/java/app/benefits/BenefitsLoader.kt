/*
 * Fetches benefits through the authorized API service, suspending until the response arrives and
 * returning its data.
 */
package app.benefits

import app.cookies.awaitResponse
import app.network.ApiServices

class BenefitsLoader(
    private val apiServiceProvider: ApiServices
) {
    suspend fun fetchBenefits() = apiServiceProvider.authorizedApiService.getBenefits().awaitResponse().data
}
