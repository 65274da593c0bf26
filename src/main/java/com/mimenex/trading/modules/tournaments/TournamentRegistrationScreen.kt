/*
 * Navigation screen that shows the registration view for one tournament, built from the tournament
 * given at construction.
 */
package com.mimenex.trading.modules.tournaments

import androidx.fragment.app.Fragment
import app.navigation.Navigation
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.registration.TournamentRegistrationFragment

class TournamentRegistrationScreen(
        private val tournament: Tournament
): Navigation.FragmentScreen() {
    override fun getRouteName(): String = "tournament_registration_fragment"

    /**
     * Each call builds a new fragment for that same tournament.
     */
    override fun createFragment(): Fragment = TournamentRegistrationFragment.newInstance(tournament)
}
