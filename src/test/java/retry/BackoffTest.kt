package retry

import org.junit.Assert.assertEquals
import org.junit.Test

/** Sign-in retries wait nothing for the first three attempts, then 2^(n-3)+10 seconds. */
class BackoffTest {

    @Test
    fun signInRetriesStartWithoutDelayThenGrowExponentially() {
        val policy: BackoffPolicy = ExponentialBackoff()
        assertEquals(listOf(0L, 0L, 0L, 11_000L, 12_000L, 14_000L, 18_000L), (0..6).map(policy::computeDelay))
    }
}
