package app.metrics

import app.storage2.KeyValueStore

/**
 * Forwards start and stop to its child stopwatches; which children receive them depends on whether
 * this name is still in the warm-up register.
 */
class StopwatchGroup internal constructor(
    override val name: String,
    private val trackFirstEvent: Boolean = false,
    private val warmUpRegister: KeyValueStore? = null,
) : Stopwatch {
    /**
     * Children receive calls in the order they were added.
     */
    private val stopwatches = mutableListOf<Stopwatch>()

    fun addStopwatch(stopwatch: Stopwatch) {
        stopwatches.add(stopwatch)
    }

    private fun dispatchToStopwatches(fn: (Stopwatch) -> Unit) {
        // first-event tracking applies only while the register still holds this name
        val firstLoad = trackFirstEvent && (warmUpRegister?.contains(name) ?: false)
        // stopping a tracked first event clears it from the register
        if (firstLoad && fn == Stopwatch::stop) {
            // firstLoad was computed before this removal, so this stop still reaches the
            // NamedStopwatch children; later calls go to the other children.
            warmUpRegister?.remove(name)
        }
        // first-event tracking dispatches to NamedStopwatch instances only, otherwise to all others
        stopwatches
            .filter { firstLoad == (it is NamedStopwatch) }.forEach {
                fn(it)
            }
    }

    override fun start() {
        dispatchToStopwatches(Stopwatch::start)
    }

    override fun stop() {
        dispatchToStopwatches(Stopwatch::stop)
    }
}
