// Stand-in for Firebase Performance's Trace (firebase-perf is not served here): it keeps the
// start and stop times and the metrics put on it, and sends nothing.
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    private var startNanos: Long? = null
    private var stopNanos: Long? = null
    private val metrics = mutableMapOf<String, Long>()

    fun start() {
        startNanos = System.nanoTime()
    }

    fun stop() {
        stopNanos = System.nanoTime()
    }

    fun putMetric(metricName: String, value: Long) {
        metrics[metricName] = value
    }
}
