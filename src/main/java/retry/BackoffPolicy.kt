/*
 * Each awaitRetry waits computeDelay(n), where n counts previous calls from zero.
 */
package retry

import kotlinx.coroutines.delay

abstract class BackoffPolicy {

    private var retryCount = 0

    abstract fun computeDelay(retries: Int): Long

    suspend fun awaitRetry() {
        delay(computeDelay(retryCount++))
    }

}
