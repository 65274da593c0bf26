/*
 * Navigation destination that builds a calendar fragment opened on the given page type, listed
 * under a fixed route name.
 */
package com.mimenex.trading.modules.calendar.main

import androidx.fragment.app.Fragment
import app.calendar.CalendarNewsType
import app.navigation.FragmentScreen

class CalendarFragmentDestination(
  private val initialPageType: CalendarNewsType,
) : FragmentScreen() {
  override fun createFragment(): Fragment {
    return CalendarFragment.newInstance(initialPageType = initialPageType)
  }

  override fun getRouteName(): String {
    return "calendar_fragment"
  }
}
