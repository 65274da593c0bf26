package app.metrics

/**
 * Performance #profiler stopwatch
 */
interface Stopwatch {

    /**
     * @return screen metric key name
     */
    val name: String

    /**
     * Starts measuring elapsed time.
     */
    fun start()

    /**
     * Stops measuring elapsed time.
     */
    fun stop()
}
