/*
 * Navigation screen that creates a new TournamentsMenuFragment without arguments and identifies it
 * by a fixed fragment tag.
 */
package com.mimenex.trading.modules.tournaments

import com.mimenex.trading.modules.tournaments.menu.TournamentsMenuFragment
import app.navigation.FragmentScreen

internal class TournamentsMenuTab : FragmentScreen() {

    override fun createFragment() = TournamentsMenuFragment()

    override fun getFragmentTag() = "tournaments_menu_fragment"
}
