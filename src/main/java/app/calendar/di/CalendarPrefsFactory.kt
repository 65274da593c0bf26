package app.calendar.di

import app.calendar.CalendarPreferences

/**
 * Factory for creating standalone CalendarPreferences instances.
 */
object CalendarPrefsFactory {
    
    /**
     * Create a new CalendarPreferences instance.
     */
    fun createCalendarPrefs(): CalendarPreferences {
        // Every call builds a separate instance; nothing here caches it.
        return CalendarPreferences()
    }
}
