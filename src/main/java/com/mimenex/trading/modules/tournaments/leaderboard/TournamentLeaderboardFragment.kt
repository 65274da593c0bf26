/*
 * Shows a tournament's leaderboard as a tab screen. newInstance stores the tournament id in the
 * arguments, and the lazy property reads it back. On first view creation, a child leaderboard
 * fragment for that id is added to the container.
 */
package com.mimenex.trading.modules.tournaments.leaderboard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.core2.addFragment
import fragment.createTextFlow
import app.tabs.TabScreen
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.Flow
import com.mimenex.trading.R

internal class TournamentLeaderboardFragment : Fragment(R.layout.fragment_tournament_leaderboard), TabScreen {
    private val strings = createTextFlow(this, R.string.leaderboard)
    override val title: Flow<String> = strings.textFlow
    /**
     * Reading this lazily keeps arguments from being touched before they exist. requireArguments
     * throws if no arguments were set, and a missing key yields 0.
     */
    private val tournamentId: Long by lazy { requireArguments().getLong("tournament_id") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, the child fragment manager restores the existing child, so adding it
        // again would duplicate it.
        if (savedInstanceState == null) {
            childFragmentManager.addFragment(
                containerViewId = R.id.leaderboardContainer,
                fragment = TournamentLeaderboardViewFragment.newInstance(tournamentId, false),
                tag = "tournament_leaderboard_view_fragment",
            )
        }
    }

    companion object {
        fun newInstance(tournamentId: Long): Fragment {
            return TournamentLeaderboardFragment().apply {
                // This key must match the one tournamentId reads.
                arguments = bundleOf("tournament_id" to tournamentId)
            }
        }
    }
}
