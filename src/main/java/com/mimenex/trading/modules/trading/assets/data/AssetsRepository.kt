/*
 * Loads the asset list over the authorized API, recording the request URL as loading with a start
 * time, then as success with an end time.
 */
package com.mimenex.trading.modules.trading.assets.data

import app.cookies.awaitResponse
import app.cookies.requestUrl
import app.network.ApiServices
import app.startup.RequestLogStore
import app.startup.RequestLogStore.RequestStatus
import com.mimenex.trading.data.rest.api.response.AssetsResponse
import com.mimenex.trading.data.types.asset.AssetData

class AssetsRepository(
    private val apiServiceProvider: ApiServices,
    private val appLoadingLogger: RequestLogStore,
) {
  suspend fun fetchAssets(): List<AssetData> {
    val call = apiServiceProvider.authorizedApiService.getAssets()
    appLoadingLogger.recordUrl(
        call.requestUrl,
        RequestStatus.LOADING,
        startTimeMs = System.currentTimeMillis(),
    )
    // If awaiting the response throws, the success record below is skipped and the exception
    // reaches the caller.
    val response = call.awaitResponse(appLoadingLogger)
    appLoadingLogger.recordUrl(
        call.requestUrl,
        RequestStatus.SUCCESS,
        endTimeMs = System.currentTimeMillis(),
    )
    return (response as AssetsResponse).data.assets
  }
}
