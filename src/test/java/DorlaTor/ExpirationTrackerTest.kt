package DorlaTor

import app.core2.ServerTimeProvider
import app.core2.SystemTimeProvider
import app.trading.screens.ChartPreferences
import com.mimenex.trading.AppHostRunner
import expiration.InviteFriendRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Expirations per option type are generated from the server time; choosing a type selects its first one. */
@RunWith(AppHostRunner::class)
class ExpirationTrackerTest {

    @Test
    fun expirationListsFollowEachTypesLeadIntervalAndLimit() {
        val clock = object : SystemTimeProvider() {
            override fun currentTimeMillis() = 1_000L
        }
        val serverTime = ServerTimeProvider(clock).apply { setServerTimeMs(10_500L) }
        val chartPrefs = ChartPreferences().apply { optionType = OptionType.TURBO }
        val tracker = ExpirationTracker(
            CoroutineScope(Dispatchers.Unconfined), serverTime, InviteFriendRepository(chartPrefs), DrtExpirations(),
        )

        val byType = tracker.getExpirationsByType().mapValues { (_, list) -> list.map { it.expireAt.time } }
        // Turbo: 30 s lead, next whole minute after 40.5 s, five one-minute steps.
        assertEquals(listOf(60_000L, 120_000L, 180_000L, 240_000L, 300_000L), byType[OptionType.TURBO])
        // Binary: 5 min lead, 15-minute boundaries, four of them.
        assertEquals(listOf(900_000L, 1_800_000L, 2_700_000L, 3_600_000L), byType[OptionType.BIN])
        // Blitz: 5 s lead, one-second boundary; free: one turbo-like expiration.
        assertEquals(listOf(16_000L), byType[OptionType.BLITZ])
        assertEquals(listOf(60_000L), byType[OptionType.FREE])
        // Range (DRT): one-minute lead, one-second boundary.
        assertEquals(71_000L, tracker.currentDrtExpiration.expireAt.time)
        assertEquals(60_000L, tracker.currentExpiration.expireAt.time)

        tracker.setOptionType(OptionType.BIN)
        assertEquals(900_000L, tracker.currentExpiration.expireAt.time)
        assertEquals(OptionType.BIN, chartPrefs.optionType)

        // FREE deals go to the API as turbo and stay compatible with turbo and binary, not blitz.
        assertEquals("turbo", OptionType.FREE.toApiName())
        assertTrue(OptionType.FREE.isCompatible(OptionType.BIN))
        assertFalse(OptionType.BLITZ.isCompatible(OptionType.TURBO))
    }

    @Test
    fun drtExpirationIsRegeneratedOncePurchaseLeadHasPassed() {
        val clock = object : SystemTimeProvider() {
            override fun currentTimeMillis() = 1_000L
        }
        val serverTime = ServerTimeProvider(clock).apply { setServerTimeMs(10_500L) }
        val tracker = ExpirationTracker(
            CoroutineScope(Dispatchers.Unconfined), serverTime,
            InviteFriendRepository(ChartPreferences().apply { optionType = OptionType.TURBO }), DrtExpirations(),
        )
        assertEquals(71_000L, tracker.currentDrtExpiration.expireAt.time)

        // 71 s is no longer purchasable at 40.5 s (one-minute lead): the next regeneration moves on.
        serverTime.setServerTimeMs(40_500L)
        tracker.setOptionType(OptionType.BIN)
        assertEquals(101_000L, tracker.currentDrtExpiration.expireAt.time)
    }
}
