/*
 * Checks the calendar settings from the app graph: both flags start true, writing them updates
 * eventsOnChartFlow at once, and a new CalendarEventsSettings over fresh CalendarPreferences reads
 * the written values back, so they are stored rather than only held in the first object.
 */
package app.calendar

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Calendar settings start on, are observable (events on chart) and survive a new settings object. */
@RunWith(AppHostRunner::class)
class CalendarEventsSettingsTest {

    @Test
    fun settingsStartOnAndArePersisted() {
        val settings = (MainComponentProvider.requireValue() as TradingComponent).graph.calendarEventsSettings
        assertTrue(settings.isEventsOnChartEnabled)
        assertTrue(settings.isImportantEventsOnly)

        settings.isEventsOnChartEnabled = false
        settings.isImportantEventsOnly = false
        // The flow's value follows the setter synchronously, with no coroutine or waiting needed.
        assertEquals(false, settings.eventsOnChartFlow.value)

        val reopened = CalendarEventsSettings(CalendarPreferences())
        assertFalse(reopened.isEventsOnChartEnabled)
        assertFalse(reopened.eventsOnChartFlow.value)
        assertFalse(reopened.isImportantEventsOnly)
    }
}
