/*
 * Navigation screen that builds the tournament card fragment for one tournament, passing through
 * where it was opened from and the upcoming-tournaments flag, which defaults to true.
 */
package com.mimenex.trading.modules.tournaments

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import com.mimenex.trading.modules.tournaments.card.TournamentCardFragment

class TournamentCardTab(
    private val tournamentId: Long,
    private val openFrom: String,
    private val isUpcomingTournamentsAvailable: Boolean = true,
) : FragmentScreen() {
    override fun createFragment(): Fragment {
        return TournamentCardFragment.newInstance(tournamentId, openFrom, isUpcomingTournamentsAvailable)
    }

    companion object {
        /**
         * Public constant so other code can refer to this screen's key without an instance.
         */
        const val SCREEN_KEY = "tournament_card_fragment"
    }

    override fun screenKey(): String {
        return SCREEN_KEY
    }
}
