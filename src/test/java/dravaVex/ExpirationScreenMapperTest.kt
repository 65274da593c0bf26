/*
 * Tests ExpirationScreenMapper under Robolectric with a real application context. The mapper turns
 * a map of expiration lists keyed by option type, plus the current expiration, into one screen
 * value object. The assertions check three things: which section is visible, which selector rows
 * are marked, and the blitz button's text. The fixtures hold two turbo expirations and one bin
 * expiration, and the tests share them.
 */
package dravaVex

import DorlaTor.Expiration
import DorlaTor.ExpirationType
import DorlaTor.OptionType
import android.app.Application
import com.mimenex.trading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

/** Expiration picker: what the sheet shows for the current expiration's option type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpirationScreenMapperTest {

    private val context = RuntimeEnvironment.getApplication()
    private val mapper = ExpirationScreenMapper(context)

    private val turboFirst = Expiration(Date(60_000), 0, ExpirationType.getTurboType())
    private val turboSecond = Expiration(Date(120_000), 1, ExpirationType.getTurboType())
    private val bin = Expiration(Date(900_000), 0, ExpirationType.getBinType())
    private val byType = mapOf(OptionType.TURBO to listOf(turboFirst, turboSecond), OptionType.BIN to listOf(bin))

    @Test
    fun fttListsMarkOnlyTheCurrentTimeAndBlitzShowsTheFixedDuration() {
        // turboSecond is the current expiration, so only the second turbo row is marked. The
        // single bin row stays unmarked because the current expiration is a turbo one.
        val ftt = mapper.toExpirationScreenVo(byType, turboSecond)
        assertTrue(ftt.isFttExpirationVisible)
        assertFalse(ftt.isBlitzExpirationVisible)
        assertEquals(listOf(false, true), ftt.turboExpirationSelectorItems.map { it.isSelected })
        assertEquals(listOf(false), ftt.binExpirationSelectorItems.map { it.isSelected })

        // A blitz expiration dated 5_000 ms is shown as "5" plus the seconds string. The mapper
        // therefore reads the date's millisecond value as a fixed duration, not as a clock time.
        val blitz = mapper.toExpirationScreenVo(byType, Expiration(Date(5_000), 0, ExpirationType.getBlitzType()))
        assertTrue(blitz.isBlitzExpirationVisible)
        assertFalse(blitz.isFttExpirationVisible)
        assertEquals("5 " + context.getString(R.string.sec), blitz.blitzButtonText)
    }

    @Test(expected = NoSuchElementException::class)
    fun aMissingBinListIsAnError() {
        // The map has no BIN entry. The mapper raises NoSuchElementException when it asks for the
        // missing bin list.
        mapper.toExpirationScreenVo(mapOf(OptionType.TURBO to listOf(turboFirst)), turboFirst)
    }
}
