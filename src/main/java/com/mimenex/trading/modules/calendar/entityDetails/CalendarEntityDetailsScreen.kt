/*
 * Navigation destination for calendar entity details; createFragment delegates to newInstance so
 * the arguments are always packed the same way.
 */
package com.mimenex.trading.modules.calendar.entityDetails

import androidx.fragment.app.Fragment
import app.calendar.CalendarNewsType
import app.navigation.FragmentScreen

class CalendarEntityDetailsScreen(
    private val id: String,
    private val type: CalendarNewsType
) : FragmentScreen() {

    override fun createFragment(): Fragment = CalendarEntityDetailsFragment.newInstance(
        id = id,
        type = type
    )

    /**
     * Every instance shares this fixed tag, whatever its id.
     */
    override fun getFragmentTag(): String = "calendar_entity_details_fragment"
}
