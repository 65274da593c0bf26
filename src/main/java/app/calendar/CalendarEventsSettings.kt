/*
 * Exposes two calendar settings on top of CalendarPreferences. The chart flag lives in a StateFlow
 * that is seeded once from the stored value. Writes through isEventsOnChartEnabled update both the
 * flow and the preferences, so observers see only changes made through this class.
 */
package app.calendar

import solbeVia.FlowDelegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CalendarEventsSettings(private val calendarPrefs: CalendarPreferences) {

    private val eventsOnChartState: MutableStateFlow<Boolean> =
        MutableStateFlow(calendarPrefs.isEventsOnChartEnabled)

    val eventsOnChartFlow: StateFlow<Boolean> = eventsOnChartState

    // Backed by the state flow; every new value is also written to the preferences
    private val eventsOnChartProperty = FlowDelegates.stateFlowProperty(
        stateFlow = eventsOnChartState,
        setter = { newValue ->
            calendarPrefs.isEventsOnChartEnabled = newValue
        }
    )
    var isEventsOnChartEnabled: Boolean by eventsOnChartProperty

    /**
     * Plain pass-through to the preferences, with no flow for observers to watch.
     */
    var isImportantEventsOnly: Boolean
        get() {
            return calendarPrefs.isImportantEventsOnly
        }
        set(value) {
            calendarPrefs.isImportantEventsOnly = value
        }
}
