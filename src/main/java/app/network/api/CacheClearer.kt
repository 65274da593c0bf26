/*
 * Implements Resettable by evicting every entry from an OkHttp cache, reporting failures instead
 * of throwing them.
 */
package app.network.api

import java.util.concurrent.CancellationException

import app.cache.CacheResetErrors
import app.cache.Resettable
import reporting.ErrorReporter

import okhttp3.Cache

class CacheClearer(private val cache: Cache) : Resettable {
    override suspend fun reset() {
        try {
            cache.evictAll()
        } catch (e: CancellationException) {
            // cancellation must propagate; other failures are only reported
            throw e
        } catch (e: Throwable) {
            // The report names the concrete class and keeps the original error as its cause.
            ErrorReporter.log(CacheResetErrors.ResetFailure("${this::class.simpleName}: reset failed", e))
        }
    }
}
