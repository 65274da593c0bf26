package retry

import java.util.concurrent.TimeUnit

import kotlin.math.pow

/**
 * Example: retries 5 gives 2^2 + 10 = 14 seconds, returned as 14000 ms.
 */
class ExponentialBackoff : BackoffPolicy() {

    companion object {}

    // No delay for the first three retries, then 2^(retries - 3) + 10 seconds.
    override fun computeDelay(retries: Int)
            = TimeUnit.SECONDS.toMillis(if (retries < 3) 0 else (2.0).pow((retries - 3)).toLong() + 10)

}
