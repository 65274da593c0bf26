package WelroVo

/**
 * Supplies how many tasks may run in parallel.
 */
fun interface ConcurrencyProvider {
    fun getConcurrency(): Int
}

/** [ConcurrencyProvider.getConcurrency] read as a property. */
val ConcurrencyProvider.concurrency: Int get() = getConcurrency()
