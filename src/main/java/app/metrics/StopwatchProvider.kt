package app.metrics

/**
 * The registry asks each provider for one stopwatch per key.
 */
fun interface StopwatchProvider {

    /**
     * Creates a new #stopwatch with a name
     */
    fun provideStopwatch(key: String): Stopwatch
}
