/*
 * Checks TimeFrameLabelFormatter on its own: buildState turns a list of CandleTimeFrame values
 * into selector items with id, text, selected flag and the enum as data, and it passes the blitz
 * flag through. The formatShort and formatLong methods produce compact and full labels. Only a
 * plain Application context is needed, so the runner uses the bare Android application.
 */
package app.chart.timeframe

import org.robolectric.RuntimeEnvironment
import app.ohlc.CandleTimeFrame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The time-frame picker lists the periods with their labels and marks the current one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeFrameLabelFormatterTest {

    /**
     * The formatter needs only a Context to resolve its label strings.
     */
    private val formatter = TimeFrameLabelFormatter(RuntimeEnvironment.getApplication())

    @Test
    fun pickerListsThePeriodsAndMarksTheCurrentOne() {
        val state = formatter.buildState(
            timeFrames = listOf(CandleTimeFrame.ONE_MINUTE, CandleTimeFrame.FIVE_MINUTES),
            currentTimeFrame = CandleTimeFrame.FIVE_MINUTES,
            isBlitzLabelVisible = false,
        )
        val items = state.timeFrameSelectorItems
        // Item ids are the enum constant names.
        assertEquals(listOf("ONE_MINUTE", "FIVE_MINUTES"), items.map { it.id })
        assertEquals(listOf("1 min", "5 min"), items.map { it.text })
        // Only the item equal to currentTimeFrame is selected.
        assertEquals(listOf(false, true), items.map { it.isSelected })
        // Each item carries its CandleTimeFrame so a click can hand it back.
        assertEquals(CandleTimeFrame.FIVE_MINUTES, items[1].data)
        assertFalse(state.isBlitzLabelVisible)
    }

    @Test
    fun shortLabelsUseTheUnitOfTheirGroup() {
        // Seconds, minutes, hours and days each get their own one-letter unit after the number.
        assertEquals("5s", formatter.formatShort(CandleTimeFrame.FIVE_SECONDS))
        assertEquals("30m", formatter.formatShort(CandleTimeFrame.THIRTY_MINUTES))
        assertEquals("3h", formatter.formatShort(CandleTimeFrame.THREE_HOURS))
        assertEquals("1d", formatter.formatShort(CandleTimeFrame.ONE_DAY))
        // Only the leading number and the following space of the long label are checked.
        assertTrue(formatter.formatLong(CandleTimeFrame.FIFTEEN_SECONDS).startsWith("15 "))
    }
}
