/*
 * Keeps an active-session metric stored and sent while click-stream sending is enabled. start
 * collects the availability flow and, for each enabled value, runs a loop that measures server
 * time since the last sync. When at least the expiration interval has passed and no active-session
 * metric is stored, the loop stores one, updates the sync time and sends the stored metrics.
 * Between checks it sleeps until the interval would next elapse.
 */
package com.mimenex.trading.modules.clickstream.metric

import com.mimenex.trading.data.types.clickstream.ClickStreamMetric
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.core2.ServerTimeProvider

internal class ActiveSessionMetricProducer(
    private val scope: CoroutineScope,
    private val clickStreamMetricAvailabilityUseCase: ClickStreamMetricAvailabilityUseCase,
    private val clickStreamMetricUseCase: ClickStreamMetricUseCase,
    private val clickStreamMetricMapper: ClickStreamMetricFactory,
    private val serverTimeProvider: ServerTimeProvider
) {
    /**
     * Elapsed server time since the last sync time recorded by the use case.
     */
    private fun timeSinceLastActiveSession(): Long {
        val lastActiveSessionTime = clickStreamMetricUseCase.getLastSyncTime()
        return serverTimeProvider.serverTimeMs - lastActiveSessionTime
    }

    private fun createActiveSessionMetric(): ClickStreamMetric {
        return clickStreamMetricMapper.createMetric(MetricLabel.ACTIVE_SESSION)
    }

    private suspend fun sendActiveSessionIfNeeded(isActiveSessionSendingRequired: Boolean) {
        val metrics = clickStreamMetricUseCase.getStoredMetrics()
        // Stored metrics are checked first, so an unsent active-session metric blocks a duplicate;
        // storing before sending puts the new metric in that send.
        if (isActiveSessionSendingRequired && isActiveSessionMissing(metrics)) {
            val metric = createActiveSessionMetric()
            clickStreamMetricUseCase.storeMetric(metric)
            clickStreamMetricUseCase.updateLastSyncTime()
            clickStreamMetricUseCase.sendStoredMetrics()
        }
    }

    private fun isActiveSessionMissing(metrics: List<ClickStreamMetric>): Boolean {
        return metrics.none { it.metricLabel == MetricLabel.ACTIVE_SESSION.value }
    }

    fun start() {
        scope.launch {
            // Each new availability value cancels the running loop and starts it over.
            clickStreamMetricAvailabilityUseCase.availabilityFlow.collectLatest { sendEnabled ->
                if (!sendEnabled) {
                    // A disabled value ends this collection, and the earlier loop is already
                    // cancelled, so nothing is sent until an enabled value arrives.
                    return@collectLatest
                }

                var timeSinceLastActiveSession = timeSinceLastActiveSession()
                var isActiveSessionExpired = timeSinceLastActiveSession >= ClickStreamMetric.METRICS_EXPIRATION_TIME_MS
                sendActiveSessionIfNeeded(isActiveSessionExpired)
                while (true) {
                    // After an expired check the full interval is waited, matching the sync time
                    // just updated; otherwise only the remainder is waited, e.g. an interval of
                    // 600000 ms with 240000 ms elapsed waits 360000 ms.
                    val delayMs = if (isActiveSessionExpired) {
                        ClickStreamMetric.METRICS_EXPIRATION_TIME_MS
                    } else {
                        (ClickStreamMetric.METRICS_EXPIRATION_TIME_MS - timeSinceLastActiveSession).coerceAtLeast(0L)
                    }
                    delay(delayMs)
                    timeSinceLastActiveSession = timeSinceLastActiveSession()
                    isActiveSessionExpired = timeSinceLastActiveSession >= ClickStreamMetric.METRICS_EXPIRATION_TIME_MS
                    sendActiveSessionIfNeeded(isActiveSessionExpired)
                }
            }
        }
    }
}
