/*
 * Flushes stored click-stream metrics at a fixed interval, but only while the availability flow
 * reports true.
 */
package com.mimenex.trading.modules.clickstream.metric

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClickStreamMetricScheduler(
    private val scope: CoroutineScope,
    private val clickStreamMetricUseCase: ClickStreamMetricUseCase,
    private val clickStreamMetricAvailabilityUseCase: ClickStreamMetricAvailabilityUseCase,
) {

    fun start() {
        scope.launch {
            // collectLatest cancels the running send loop whenever availability changes
            clickStreamMetricAvailabilityUseCase.availabilityFlow.collectLatest { isAvailable ->
                if (isAvailable) {
                    // The loop never ends by itself; it stops only when collectLatest cancels it
                    // on a new value, or when the scope is cancelled.
                    withContext(Dispatchers.IO) {
                        while (true) {
                            // The wait comes before the send, so the first flush happens a full
                            // interval (60 s) after sending becomes available.
                            delay(INTERVAL_MILLIS)
                            clickStreamMetricUseCase.sendStoredMetrics()
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(60L)
    }
}
