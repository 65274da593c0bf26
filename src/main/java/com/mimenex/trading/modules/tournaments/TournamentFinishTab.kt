/*
 * Navigation screen that builds a TournamentFinishFragment from the tournament passed at
 * construction and registers it under a fixed fragment tag.
 */
package com.mimenex.trading.modules.tournaments

import androidx.fragment.app.Fragment
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.finish.TournamentFinishFragment
import app.navigation.FragmentScreen

internal class TournamentFinishTab(private val tournament: Tournament) : FragmentScreen() {

    override fun createFragment(): Fragment = TournamentFinishFragment.newInstance(tournament)

    override fun getFragmentTag() = "tournament_finish_fragment"
}
