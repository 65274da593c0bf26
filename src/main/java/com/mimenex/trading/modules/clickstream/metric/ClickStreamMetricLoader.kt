/*
 * Posts a batch of click-stream metrics through the unauthorized click-stream API, logging the
 * request URL as LOADING with a start time, then as SUCCESS with an end time once the response is
 * awaited.
 */
package com.mimenex.trading.modules.clickstream.metric

import app.cookies.awaitResponse
import app.cookies.requestUrl
import network.ApiServices
import app.startup.RequestLogStore
import app.startup.RequestLogStore.RequestStatus
import com.mimenex.trading.data.types.clickstream.ClickStreamMetric

class ClickStreamMetricLoader(
    private val apiServiceProvider: ApiServices,
    private val appLoadingLogger: RequestLogStore
) {

    suspend fun load(metrics: List<ClickStreamMetric>) {
        val sendMetricCall = apiServiceProvider.unauthorizedClickStreamApiService.postMetrics(metrics)
        appLoadingLogger.recordUrl(sendMetricCall.requestUrl, RequestStatus.LOADING, System.currentTimeMillis())
        sendMetricCall.awaitResponse(appLoadingLogger)
        // Runs only after awaitResponse returns; if it throws, this SUCCESS entry is never
        // written.
        appLoadingLogger.recordUrl(
            sendMetricCall.requestUrl, RequestStatus.SUCCESS, endTimeMs = System.currentTimeMillis()
        )
    }
}
