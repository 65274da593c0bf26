/*
 * Keeps four boolean calendar flags in the store named "preferences.calendar". Each flag is tied
 * to its own key through a PrimitivePreference delegate with defaultValue true. The delegate
 * objects stay private, so the public vars are the only way in.
 */
package app.calendar

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

class CalendarPreferences : PreferencesStore("preferences.calendar") {

    /**
     * The key string names the saved entry, so changing it leaves values saved under the old key
     * behind.
     */
    private val importantEventsOnlyProperty =
        PrimitivePreference<Boolean>(
            key = "is_important_events_only_enabled",
            defaultValue = true,
            kClass = Boolean::class
        )
    private val eventsOnChartProperty =
        PrimitivePreference<Boolean>(
            key = "is_events_on_chart_enabled",
            defaultValue = true,
            kClass = Boolean::class
        )

    /**
     * Both unseen flags also start as true, so each reads as unseen until something sets it to
     * false.
     */
    private val calendarUnseenProperty =
        PrimitivePreference<Boolean>(
            key = "is_calendar_unseen",
            defaultValue = true,
            kClass = Boolean::class
        )
    private val systemCalendarUnseenProperty =
        PrimitivePreference<Boolean>(
            key = "is_system_calendar_unseen",
            defaultValue = true,
            kClass = Boolean::class
        )
    
    var isImportantEventsOnly: Boolean by importantEventsOnlyProperty

    var isEventsOnChartEnabled: Boolean by eventsOnChartProperty

    var isCalendarUnseen: Boolean by calendarUnseenProperty

    var isSystemCalendarUnseen: Boolean by systemCalendarUnseenProperty

    companion object
}
