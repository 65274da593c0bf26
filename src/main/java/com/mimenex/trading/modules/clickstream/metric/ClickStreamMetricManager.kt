/*
 * Keeps clickstream metrics in a cache, hands them to a loader and stores the last sync timestamp
 * in preferences. Reads and read-modify-write updates of the cache share one mutex, so concurrent
 * add and remove calls cannot overwrite each other's changes. saveMetrics runs outside that lock.
 */
package com.mimenex.trading.modules.clickstream.metric

import com.mimenex.trading.data.types.clickstream.ClickStreamMetric
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ClickStreamMetricManager(
    private val clickStreamMetricStorage: ClickStreamMetricCache,
    private val clickStreamMetricsPrefs: ClickStreamPreferences,
    private val clickStreamMetricLoader: ClickStreamMetricLoader,
) {

    /**
     * Mutex is not reentrant, so the locked methods must not call each other while holding it.
     */
    private val mutex = Mutex()

    suspend fun loadMetrics(): List<ClickStreamMetric> = mutex.withLock {
        clickStreamMetricStorage.loadMetrics()
    }

    fun setLastSyncTime(value: Long?) {
        clickStreamMetricsPrefs.lastActiveSessionMetricSavedTimestamp = value
    }

    suspend fun saveMetrics(metrics: List<ClickStreamMetric>) {
        clickStreamMetricLoader.load(
            metrics = metrics,
        )
    }

    suspend fun addMetrics(metrics: List<ClickStreamMetric>) = mutex.withLock {
        clickStreamMetricStorage.loadMetrics().run {
            // No write happens when the stored list already equals the input. Otherwise duplicates
            // are dropped by equals, e.g. [a,b] plus [b,c] gives [a,b,c].
            if (this != metrics) {
                val combined = (this + metrics).distinct()
                clickStreamMetricStorage.saveMetrics(combined)
            }
        }
    }

    suspend fun removeMetrics(metrics: List<ClickStreamMetric>) = mutex.withLock {
        clickStreamMetricStorage.loadMetrics().let {
            // List minus drops every stored occurrence of any element found in metrics.
            val difference = it - metrics
            clickStreamMetricStorage.saveMetrics(difference)
        }
    }

    fun getLastSyncTime(): Long? = clickStreamMetricsPrefs.lastActiveSessionMetricSavedTimestamp

}
