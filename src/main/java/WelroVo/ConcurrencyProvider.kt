package WelroVo

/**
 * Supplies how many tasks may run in parallel.
 */
fun interface ConcurrencyProvider {
    fun getConcurrency(): Int
}
