package app.metrics

import app.storage2.KeyValueStore

/**
 * Composite #profiler for stopwatch retrieving.
 */
class Profiler(private val warmUpRegister: KeyValueStore, private val stopwatchProviders: Set<StopwatchProvider>) : StopwatchRegistry(stopwatchProviders) {

    companion object {
    }

    /**
     * Creates a named composite stopwatch.
     * @param type The group #stopwatch name
     * @return composite group #stopwatch
     */
    fun createCompositeStopwatch(type: String): Stopwatch {
        // Not cached in the registry, so every call builds a fresh group, unlike getStopwatch.
        val group = StopwatchGroup(type, true, warmUpRegister = warmUpRegister)
        for (provider in stopwatchProviders) {
            // Each provider adds a "_first" stopwatch wrapped in NamedStopwatch beside the plain
            // one, e.g. "cashier_payment" also gets "cashier_payment_first".
            group.addStopwatch(
                NamedStopwatch(
                    provider.provideStopwatch("${type}_first")
                )
            )
            group.addStopwatch(
                provider.provideStopwatch(type)
            )
        }
        return group
    }
}
