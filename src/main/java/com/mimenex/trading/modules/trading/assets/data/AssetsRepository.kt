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
    val call = apiServiceProvider.unauthorizedAbPlatformApiService.fetchAssets()
    // LOADING is recorded before the call is awaited, so the start time includes network latency.
    appLoadingLogger.updateStatus(
        call.requestUrl,
        RequestStatus.LOADING,
        startDate = System.currentTimeMillis(),
    )
    val response = call.awaitResponse(appLoadingLogger)
    // Only reached if awaitResponse returns; a thrown error skips this SUCCESS update.
    appLoadingLogger.updateStatus(
        call.requestUrl,
        RequestStatus.SUCCESS,
        endDate = System.currentTimeMillis(),
    )
    // Assumes the body is an AssetsResponse; anything else throws ClassCastException.
    return (response as AssetsResponse).data.assets
  }
}
