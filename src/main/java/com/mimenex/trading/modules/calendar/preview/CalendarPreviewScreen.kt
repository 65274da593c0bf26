/*
 * Navigation entry that builds a calendar preview fragment for one page type under a fixed route
 * name.
 */
package com.mimenex.trading.modules.calendar.preview

import androidx.fragment.app.Fragment
import app.calendar.CalendarNewsType
import app.navigation.FragmentScreen

class CalendarPreviewScreen(private val pageType: CalendarNewsType) : FragmentScreen() {

    override fun createFragment(): Fragment {
        return CalendarPreviewFragment.newInstance(pageType)
    }

    /**
     * The name is the same for both page types.
     */
    override fun getRouteName(): String = "calendar_preview_fragment"

}
