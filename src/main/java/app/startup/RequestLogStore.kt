/*
 * Keeps per-request timing and status in a concurrent map keyed by request name or URL path, and
 * turns it into formatted entries sorted by start. markLoading supplies the start time, while
 * updateStatus supplies the end time. recordUrl can supply either time. Every later call still
 * replaces the status. getRequestLogs derives durations from the stored times, and reset empties
 * the map, reporting any failure other than cancellation.
 */
package app.startup

import app.core2.SystemTimeProvider
import app.datetime.DateUtils2
import reporting.ErrorReporter
import app.cache.CacheResetErrors
import app.cache.Resettable
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.HttpUrl

class RequestLogStore (
    private val systemTimeProvider: SystemTimeProvider
) : Resettable {

    enum class RequestStatus { LOADING, SUCCESS, FAILED }

    data class RequestLog(
        val requestName: String,
        val start: String?,
        val duration: String?,
        val status: RequestStatus
    )

    private data class RequestLogData(
        val startMs: Long?,
        val endMs: Long?,
        val status: RequestStatus
    )

    /**
     * Names and encoded paths share one key space, so a name equal to a path shares its entry.
     */
    private val logs = ConcurrentHashMap<String, RequestLogData>()

    // Times already recorded for a request take precedence over the new ones.
    private fun recordLog(
        requestName: String,
        status: RequestStatus,
        startTimeMs: Long? = null,
        endTimeMs: Long? = null,
    ) {
        val existing = logs[requestName]
        /**
         * Example: markLoading at 1000 then updateStatus at 1500 stores start 1000 and end 1500;
         * another updateStatus at 2000 keeps end 1500 and changes only status.
         */
        logs[requestName] = RequestLogData(
            startMs = existing?.startMs ?: startTimeMs,
            endMs = existing?.endMs ?: endTimeMs,
            status = status
        )
    }

    fun markLoading(requestName: String) {
        recordLog(requestName, RequestStatus.LOADING, startTimeMs = systemTimeProvider.currentTimeMillis())
    }

    fun updateStatus(requestName: String, status: RequestStatus) {
        recordLog(requestName, status, endTimeMs = systemTimeProvider.currentTimeMillis())
    }

    fun recordUrl(
        url: HttpUrl,
        status: RequestStatus,
        startTimeMs: Long? = null,
        endTimeMs: Long? = null,
    ) {
        // Only the encoded path is the key, so URLs differing by host or query share one entry.
        val path = url.encodedPath
        val existing = logs[path]
        logs[path] = RequestLogData(
            startMs = existing?.startMs ?: startTimeMs,
            endMs = existing?.endMs ?: endTimeMs,
            status = status
        )
    }

    fun getRequestLogs(): List<RequestLog> {
        return logs.map { it.value.toRequestLog(it.key) }
            .sortedWith(RequestLogComparator())
    }

    private fun RequestLogData.toRequestLog(requestName: String): RequestLog {
        // Duration exists only when both times are set; start 1000 and end 1500 give the Duration
        // string "500ms".
        val duration = if (startMs != null && endMs != null) {
            (endMs - startMs).toDuration(DurationUnit.MILLISECONDS).toString()
        } else null

        return RequestLog(
            requestName = requestName,
            start = startMs?.let { DateUtils2.formatMillis(it) },
            duration = duration,
            status = status
        )
    }

    private class RequestLogComparator : Comparator<RequestLog> {
        /**
         * compareValues puts entries with a null start first and orders the rest as formatted
         * strings.
         */
        override fun compare(a: RequestLog, b: RequestLog): Int =
            compareValues(a.start, b.start)
    }

    override suspend fun reset() {
        try {
            logs.clear()
        } catch (e: CancellationException) {
            throw e
        } catch (error: Throwable) {
            ErrorReporter.report(
                CacheResetErrors.ResetFailure(
                    "${this::class.simpleName}: reset failed", error
                )
            )
        }
    }
}
