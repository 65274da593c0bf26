/*
 * Navigation screen that opens the leaderboard fragment for a single tournament id.
 */
package com.mimenex.trading.modules.tournaments

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import com.mimenex.trading.modules.tournaments.leaderboard.TournamentLeaderboardFragment

class TournamentLeaderboardTab(
    private val tournamentId: Long,
) : FragmentScreen() {
    override fun createFragment(): Fragment {
        return TournamentLeaderboardFragment.newInstance(tournamentId)
    }

    override fun screenKey(): String {
        // The key is a string literal here, unlike the card tab's companion constant.
        return "tournament_leaderboard_fragment"
    }
}
