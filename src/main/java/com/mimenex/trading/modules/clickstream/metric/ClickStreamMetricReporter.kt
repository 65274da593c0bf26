package com.mimenex.trading.modules.clickstream.metric

import app.validation.ExpirationValidator
import core.ServerTimeProvider
import app.crash2.CrashReporter
import reporting.ErrorReporter
import com.mimenex.trading.data.types.clickstream.ClickStreamMetric
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Exposes the public API for recording and syncing click stream metrics.
 */
class ClickStreamMetricReporter(
    private val scope: CoroutineScope,
    private val clickStreamMetricMapper: ClickStreamMetricFactory,
    private val clickStreamMetricRepository: ClickStreamMetricManager,
    private val clickStreamMetricAvailabilityUseCase: ClickStreamMetricAvailabilityUseCase,
    private val expirationValidator: ExpirationValidator,
    private val serverTimeProvider: ServerTimeProvider,
) : CrashReporter {

    override val priority: CrashReporter.Priority
        get() = CrashReporter.Priority.HIGH

    /**
     * Returns the last metric sync timestamp, or 0 if none is stored.
     */
    fun getLastSyncTime(): Long = clickStreamMetricRepository.getLastSyncTime() ?: 0L

    /**
     * Sends all metrics currently stored in metric manager.
     */
    suspend fun sendStoredMetrics() {
        sendMetrics(getStoredMetrics())
    }

    suspend fun getStoredMetrics(): List<ClickStreamMetric> {
        return clickStreamMetricRepository.loadMetrics()
    }

    private fun filterValid(metrics: List<ClickStreamMetric>): List<ClickStreamMetric> {
        return metrics.filter { expirationValidator.isValid(it) }
    }

    private suspend fun sendMetrics(accumulatedMetrics: List<ClickStreamMetric>) {
        // An empty list returns before the repository is touched.
        if (accumulatedMetrics.isEmpty()) return
        val validMetrics = filterValid(accumulatedMetrics)
        try {
            clickStreamMetricRepository.saveMetrics(validMetrics)
            // Stored metrics are removed only after saveMetrics returns, so a throw leaves them in
            // place. The whole input list is removed, which also drops expired metrics that were
            // filtered out.
            clickStreamMetricRepository.removeMetrics(accumulatedMetrics)
        } catch (error: Throwable) {
            // Keep the valid metrics so they can be sent on a later attempt
            clickStreamMetricRepository.addMetrics(validMetrics)
            ErrorReporter.log(MetricSendException(error))
        }
    }

    /**
     * Creates a metric and sends it together with the stored ones, if metrics are available.
     */
    fun reportMetric(
        metricLabel: MetricLabel,
        throwable: Throwable? = null,
        metricExtras: Map<String, String>? = null,
    ) {
        if (clickStreamMetricAvailabilityUseCase.isMetricAvailable()) {
            scope.launch(Dispatchers.IO) {
                val clickStreamMetric = clickStreamMetricMapper.createMetric(
                    metricLabel = metricLabel,
                    throwable = throwable,
                    meta = metricExtras,
                )
                // The new metric is sent in one batch with everything already stored, not on its
                // own.
                val metricsList = clickStreamMetricRepository.loadMetrics() + clickStreamMetric
                sendMetrics(metricsList)
            }
        }
    }

    /**
     * Adds the metric to the metric manager.
     */
    fun storeMetric(metric: ClickStreamMetric) {
        // Uses the scope's own dispatcher and no availability check, unlike reportMetric.
        scope.launch {
            clickStreamMetricRepository.addMetrics(listOf(metric))
        }
    }

    /**
     * Stores the current server time as the last sync time.
     */
    fun updateLastSyncTime() {
        clickStreamMetricRepository.setLastSyncTime(serverTimeProvider.serverTimeMs)
    }

    override fun report(throwable: Throwable) {
        if (clickStreamMetricAvailabilityUseCase.isMetricAvailable()) {
            // The metric is built on the calling thread, and only the save runs on IO. Crash
            // metrics skip the expiration filter and the removal step.
            val metric = clickStreamMetricMapper.createMetric(MetricLabel.CRASH, throwable)
            scope.launch(Dispatchers.IO) {
                clickStreamMetricRepository.saveMetrics(listOf(metric))
            }
        }
    }

    /**
     * Keeps the original error as the cause for the log.
     */
    class MetricSendException(cause: Throwable) : Throwable(
        message = "Failed to send observability metric.",
        cause = cause,
    )
}

/** The names the DI modules and other callers give the metric reporter and its senders. */
typealias ClickStreamMetricUseCase = ClickStreamMetricReporter
typealias ClickStreamMetricMapper = ClickStreamMetricFactory
typealias ClickStreamReviewerMetricUseCase = SuperUserMetricSender
typealias SuperUserObserver = SuperUserMetricSender
typealias ClickStreamMetricWorker = ClickStreamMetricScheduler
typealias PeriodicMetricSender = ClickStreamMetricScheduler
