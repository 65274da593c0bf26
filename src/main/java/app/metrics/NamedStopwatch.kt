package app.metrics

/**
 * [Stopwatch] decorator that keeps the name of the wrapped stopwatch
 */
class NamedStopwatch(private val stopwatch: Stopwatch) : Stopwatch {

    /**
     * The name is read once at construction and copied from the wrapped stopwatch.
     */
    override val name = stopwatch.name

    override fun start() {
        stopwatch.start()
    }

    override fun stop() {
        stopwatch.stop()
    }
}
