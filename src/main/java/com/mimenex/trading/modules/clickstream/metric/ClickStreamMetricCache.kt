package com.mimenex.trading.modules.clickstream.metric

import android.content.Context
import app.flow.mapping.BaseStorage
import com.google.gson.Gson
import com.mimenex.trading.data.types.clickstream.ClickStreamMetric
import kotlinx.coroutines.flow.firstOrNull

/**
 * Collect metrics into local cache
 * @constructor Create [ClickStreamMetricCache]
 */
class ClickStreamMetricCache(
    context: Context,
    gson: Gson,
) : BaseStorage(
    context = context, fileName = "metric", gson = gson,
) {

    /**
     * Replace the cached metrics with [metrics]
     */
    suspend fun saveMetrics(metrics: List<ClickStreamMetric>) {
        // This key must match the one loadMetrics reads; the whole list replaces earlier entries.
        this.dataStore.update(
            name = "clickstream_metrics", data = ClickStreamMetricsPayload(metrics)
        )
    }

    /**
     * Read the cached metrics, empty when nothing is stored
     */
    suspend fun loadMetrics(): List<ClickStreamMetric> {
        // Only the first emission is read; no emission or a payload without a list yields an empty
        // list.
        return this.dataStore.getFlowByName(
            name = "clickstream_metrics", type = ClickStreamMetricsPayload::class.java
        ).firstOrNull()?.clickStreamMetrics.orEmpty()
    }

    companion object {
        const val BATCH_SIZE = 8
    }
}
