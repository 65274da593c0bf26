/*
 * The delay is period times retries, so the first awaitRetry waits zero.
 */
package retry

class FixedBackoff(
        private val period: Long = 300
) : BackoffPolicy() {

    override fun computeDelay(retries: Int) = period * retries

}
