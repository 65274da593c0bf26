/*
 * Checks that ExpirationValidator dates expiry from server time rather than from the device clock,
 * and judges values against that server time.
 */
package app.validation

import app.core2.ServerTimeProvider
import app.core2.SystemTimeProvider
import app.flags.DefaultFeatureFlags
import featureflags.FeatureFlagsUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ExpirationValidatorTest {

    private val clock = object : SystemTimeProvider() {
        override fun currentTimeMillis() = 1_000L
    }
    /**
     * Server time 50_000 against a device clock fixed at 1_000, so any use of device time shows in
     * the numbers.
     */
    private val serverTime = ServerTimeProvider(clock).apply { setServerTimeMs(50_000L) }

    private fun value(expiresAt: Long) = object : Expirable {
        override val expiresAt = expiresAt
    }

    @Test
    fun cachedValuesLiveADayOfServerTime() {
        val validator = ExpirationValidator(FeatureFlagsUseCase(DefaultFeatureFlags()), serverTime)

        val expiresAt = validator.expiresAt()
        // 50_000 + 86_400_000 = 86_450_000.
        assertEquals(50_000L + 24 * 60 * 60 * 1000L, expiresAt)
        assertTrue(validator.isValid(value(expiresAt)))
        // Bundled resources are stored with expiresAt 0, so they are loaded again at once.
        assertTrue(validator.isExpired(value(0L)))
        // A value expiring exactly at the current server time already counts as invalid.
        assertFalse(validator.isValid(value(50_000L)))
    }
}
