/*
 * Clears the analytics user id and flushes every tracker's events during a cache reset, logging
 * any failure instead of passing it on.
 */
package com.mimenex.trading.common.analitycs

import app.cache.CacheResetErrors
import app.cache.Resettable
import reporting.ErrorReporter
import java.util.concurrent.CancellationException

class ResetTask : Resettable {

    override suspend fun reset() {
        kotlin.runCatching {
            AnalyticsHub.setUserId(null)
            AnalyticsHub.trackers.forEach { it.flushEvents() }
        }.onFailure {
            // Cancellation is rethrown so coroutine cancellation still stops the caller; other
            // errors are only logged.
            if (it is CancellationException) {
                throw it
            } else {
                val message = "${this::class.simpleName}: reset failed"
                ErrorReporter.log(CacheResetErrors.ResetFailure(message, it))
            }
        }
    }
}
