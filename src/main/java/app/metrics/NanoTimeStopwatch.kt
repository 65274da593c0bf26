/*
 * Measures elapsed time with System.nanoTime and logs the result through ErrorReporter when stop
 * is called. start must run before stop for the logged value to be an interval.
 */
package app.metrics

import java.util.concurrent.TimeUnit
import reporting.ErrorReporter

class NanoTimeStopwatch internal constructor(
    override val name: String,
    private val initNanoTime: Long?,
) : Stopwatch {
    private var startNanos: Long = 0L

    private fun elapsedNanos(): Long {
        return System.nanoTime() - startNanos
    }

    private fun formatElapsed(unit: TimeUnit = TimeUnit.MILLISECONDS): String {
        val elapsedTime = elapsedNanos()
        // TimeUnit.convert truncates, so 1_999_999 ns becomes 1 ms.
        val convertedDuration = unit.convert(elapsedTime, TimeUnit.NANOSECONDS)
        val message = when (unit) {
            TimeUnit.NANOSECONDS -> "$convertedDuration ns"
            TimeUnit.MICROSECONDS -> "$convertedDuration \u03bcs"
            TimeUnit.MILLISECONDS -> "$convertedDuration ms"
            TimeUnit.SECONDS -> "$convertedDuration s"
            TimeUnit.MINUTES -> "$convertedDuration m"
            TimeUnit.HOURS -> "$convertedDuration h"
            TimeUnit.DAYS -> "$convertedDuration d"
        }
        return "Logging TraceMetric - $name : $message"
    }

    override fun start() {
        // A non-null initNanoTime fixes the origin regardless of when start runs. For example,
        // with initNanoTime 1_000_000_000 and nanoTime 1_250_000_000 at stop, the log shows 250
        // ms.
        startNanos = initNanoTime ?: System.nanoTime()
    }

    override fun stop() {
        val message = formatElapsed(TimeUnit.MILLISECONDS)
        ErrorReporter.log(3, NanoTimeStopwatch::class.java, message)
    }
}
