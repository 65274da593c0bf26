/*
 * Keeps click-stream metrics in the DataStore from BaseStorage as one JSON string wrapping the
 * list in a payload object. Saving replaces the whole stored value, and loading reads the current
 * snapshot and unwraps it.
 */
package com.mimenex.trading.modules.clickstream.metric

import android.content.Context
import app.flow.mapping.BaseStorage
import com.google.gson.Gson
import com.mimenex.trading.data.types.clickstream.ClickStreamMetric
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.firstOrNull

/**
 * Collect metrics into local cache
 * @constructor Create [ClickStreamMetricCache]
 */
class ClickStreamMetricCache(
    context: Context,
    gson: Gson,
) : BaseStorage(
    context = context, name = "metric", gson = gson,
) {

    /**
     * Replace the cached metrics with [metrics]
     */
    suspend fun saveMetrics(metrics: List<ClickStreamMetric>) {
        // Overwrites the earlier value instead of appending, so callers must pass the full list to
        // keep.
        dataStoreOf.edit { it[METRICS_KEY] = gson.toJson(ClickStreamMetricsPayload(metrics)) }
    }

    /**
     * Read the cached metrics, empty when nothing is stored
     */
    suspend fun loadMetrics(): List<ClickStreamMetric> {
        // Reads one snapshot only, and a missing key or null payload list ends in an empty list.
        return dataStoreOf.data.firstOrNull()?.get(METRICS_KEY)
            ?.let { gson.fromJson(it, ClickStreamMetricsPayload::class.java) }
            ?.clickStreamMetrics.orEmpty()
    }

    companion object {
        const val BATCH_SIZE = 8
        private val METRICS_KEY = stringPreferencesKey("clickstream_metrics")
    }
}
