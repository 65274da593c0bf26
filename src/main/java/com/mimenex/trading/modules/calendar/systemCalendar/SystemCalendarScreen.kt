/*
 * Navigation target that builds SystemCalendarFragment with the given page type, tagged with the
 * same key the fragment uses for its host result.
 */
package com.mimenex.trading.modules.calendar.systemCalendar

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import system.calendar.state.SystemCalendarInfoStatus

class SystemCalendarScreen(
    private val initialPageType : SystemCalendarInfoStatus,
) : FragmentScreen() {
    override fun createFragment(): Fragment = SystemCalendarFragment.newInstance(initialPageType)
    override fun getScreenTag(): String = "system_calendar_fragment"
}
