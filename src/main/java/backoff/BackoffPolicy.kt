package backoff

import kotlin.math.pow
import kotlin.random.Random

class BackoffPolicy(
    private val baseDelayMs: Long,
    private val maxDelayMs: Long
) {
    fun nextDelay(attempt: Int): Long {
        val exponential = baseDelayMs * 2.0.pow(attempt)
        // With a base of 100 ms, attempt 3 gives 100 × 2³ = 800 ms, then limited to maxDelayMs.
        val capped = minOf(exponential.toLong(), maxDelayMs)

        // Full jitter: a random delay between zero and the capped exponential delay
        return Random.nextLong(0, capped)
    }
}
