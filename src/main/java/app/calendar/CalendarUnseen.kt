package app.calendar

import delegates.stateFlowDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CalendarUnseen(private val calendarPrefs: CalendarPreferences) {

    /**
     * Seeded once from preferences; later changes go through isCalendarUnseen so the flow and
     * storage stay in step.
     */
    private val unseenState = MutableStateFlow(calendarPrefs.isCalendarUnseen)
    val unseenFlow: StateFlow<Boolean> = unseenState

    // Backed by the state flow; every change is also persisted to the preferences.
    var isCalendarUnseen: Boolean by stateFlowDelegate(unseenState) { calendarPrefs.isCalendarUnseen = it }
        private set

    fun markCalendarSeen() {
        isCalendarUnseen = false
    }
}

/** The name the calendar screens and DI give [CalendarUnseen]. */
typealias UnseenCalendarUseCase = CalendarUnseen
