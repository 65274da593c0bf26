/*
 * Fetches the cashier dependency list, resource lists and raw resource bodies through the static
 * API service, unwrapping nested response data.
 */
package app.cashier3

import app.network.ApiServices
import okhttp3.ResponseBody

internal class CashierRepository(private val apiServiceProvider: ApiServices) {

    /**
     * Yields null when the response or its data is null; an empty list passes through as empty.
     */
    suspend fun getDependencies(): List<String>? = apiServiceProvider.staticService.getCashierDependencies()?.data?.dependencies

    suspend fun getResources(path: String): List<String>? = apiServiceProvider.staticService.getCashierResource(path)?.data?.resources

    suspend fun downloadResource(path: String): ResponseBody? = apiServiceProvider.staticService.downloadResource(path)
}
