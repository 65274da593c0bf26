/*
 * One shared instance is created eagerly in the companion and returned by getInstance. Each
 * newTrace call builds a new Trace.
 */
package app.metrics

import com.google.firebase.perf.metrics.Trace

/**
 * Hands out performance traces by name.
 */
class FirebasePerformance private constructor() {

    fun newTrace(traceName: String): Trace = Trace(traceName)

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}
