package retry

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 265: sign-in retries wait nothing at first, then 2^(n-3)+10 s; the chat's jittered backoff stays below its cap. */
class BackoffTest {

    @Test
    fun signInRetriesStartWithoutDelayThenGrowExponentially() {
        val policy: BackoffPolicy = ExponentialBackoff()
        assertEquals(listOf(0L, 0L, 0L, 11_000L, 12_000L, 14_000L, 18_000L), (0..6).map(policy::computeDelay))
    }

    @Test
    fun jitteredDelayIsBelowTheExponentialStepAndTheCap() {
        val policy = backoff.BackoffPolicy(baseDelayMs = 100, maxDelayMs = 500)
        repeat(200) {
            assertTrue(policy.nextDelay(1) in 0 until 200)
            assertTrue(policy.nextDelay(8) in 0 until 500)
        }
    }
}
