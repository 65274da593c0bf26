package app.metrics

/**
 * #profiler stopwatch registry.
 */
open class StopwatchRegistry(private val stopwatchProviders: Set<StopwatchProvider>) {

    /**
     * Cache for the #profiler Stopwatches used.
     */
    private val stopwatches: MutableMap<String, StopwatchGroup> = mutableMapOf()

    /**
     * Stops a stopwatch registered with the given registry key.
     * @param metricEventName metric event name.
     */
    protected fun stopStopwatch(metricEventName: String) {
        // A name never requested before gets a new group created and cached just to be stopped.
        getStopwatch(metricEventName).stop()
    }

    /**
     * Creates or returns a composite #profiler which will delegate messages to all stopwatches.
     * @param metricEventName metric event name.
     */
    fun getStopwatch(metricEventName: String): Stopwatch =
        stopwatches.getOrPut(metricEventName) {
            // Built only on the first request for a name, so providers are asked once per key and
            // later calls share this group.
            val group = StopwatchGroup(metricEventName)
            for (provider in stopwatchProviders) {
                group.addStopwatch(provider.provideStopwatch(metricEventName))
            }
            group
        }
}
