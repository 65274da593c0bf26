/*
 * Wraps one Firebase Performance trace, created when the object is built, as a Stopwatch. start
 * opens the trace; stop first records the elapsed milliseconds since initNanoTime, if one was
 * given, then closes the trace.
 */
package app.metrics

import app.metrics.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.TimeUnit

/**
 * Firebase #profiler stopwatch implementation
 */
class FirebaseStopwatch(
    metricEventName: String,
    private val initNanoTime: Long?
) :
    Stopwatch {

    companion object {
    }

    private val trace: Trace = FirebasePerformance.getInstance().newTrace(metricEventName)

    override val name = metricEventName

    override fun start() {
        trace.start()
    }

    private fun recordElapsed() {
        // Measured from initNanoTime, not from start(): an initNanoTime 1_000_000 ns earlier
        // yields 1 ms.
        val metricValue = System.nanoTime().minus(initNanoTime ?: System.nanoTime())
        // Reports the elapsed time under the metric name with the _ms suffix.
        trace.putMetric("${name}_ms", TimeUnit.NANOSECONDS.toMillis(metricValue))
    }

    override fun stop() {
        if (initNanoTime != null) {
            recordElapsed()
        }
        trace.stop()
    }
}
