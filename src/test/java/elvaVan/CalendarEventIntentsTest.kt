/*
 * Checks the intent CalendarEventIntents.createInsertIntent builds. It must target ACTION_INSERT
 * on the calendar events URI, carry the event title, and set begin and end extras one hour apart.
 */
package elvaVan

import android.app.Application
import android.content.Intent
import android.provider.CalendarContract
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** "add to calendar" opens the system insert screen with the event's title and a one-hour slot. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarEventIntentsTest {

    @Test
    fun theInsertIntentHoldsTitleAndAOneHourSlot() {
        // A fixed epoch-millisecond value lets begin and end be compared exactly.
        val begin = Date(1_700_000_000_000)

        val intent = CalendarEventIntents.createInsertIntent("US CPI", begin)

        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.data)
        assertEquals("US CPI", intent.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals(begin.time, intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        // 3_600_000 ms is one hour. Reading with a default of 0 makes a missing extra fail the
        // assertion.
        assertEquals(begin.time + 3_600_000, intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
    }
}
