/*
 * Shows one tournament's leaderboard rows from setItems, with a progress bar, a no-internet error
 * with retry, and a show-more button whose visibility the presenter sets. Each view creation
 * starts the presenter for the id from the arguments and then passes the collapsed flag. Taps on
 * show more and retry are forwarded to the presenter.
 */
package com.mimenex.trading.modules.tournaments.leaderboard

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import app.leaderboard.LeaderboardAdapter
import app.leaderboard.LeaderboardAdapterItem
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewTournamentLeaderboardBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The leaderboard list of one tournament: collapsed (top rows plus the user, with "show more")
 * inside the tournament card, or full in the leaderboard sheet. Driven by
 * [TournamentLeaderboardViewPresenter].
 */
class TournamentLeaderboardViewFragment : NucleusFragment<TournamentLeaderboardViewPresenter>(
    R.layout.view_tournament_leaderboard,
    PresenterFactory { ScreenComponentProvider.requireValue().tournamentLeaderboardViewPresenter() },
) {

    private val binding: ViewTournamentLeaderboardBinding by FragmentViewBindingProperty { fragment: TournamentLeaderboardViewFragment ->
        ViewBindingReflector(ViewTournamentLeaderboardBinding::class.java).bind(fragment)
    }

    private val adapter = LeaderboardAdapter()

    // requireArguments throws IllegalStateException when no bundle was set, and getLong and
    // getBoolean fall back to 0 and false for missing keys.
    private val tournamentId: Long by lazy { requireArguments().getLong(ARG_TOURNAMENT_ID) }
    private val isCollapsed: Boolean by lazy { requireArguments().getBoolean(ARG_IS_COLLAPSED) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.leaderboardRecyclerView.adapter = adapter
        binding.showMoreButton.setOnClickListener { presenter.onShowMoreClick() }
        binding.leaderboardErrorView.setOnRetryClickListener { presenter.refreshCollapsed() }
        super.onViewCreated(view, savedInstanceState)
        // startLeaderboard runs before updateCollapsed, and both run on every view creation,
        // including after recreation.
        presenter.startLeaderboard(tournamentId)
        presenter.updateCollapsed(tournamentId, isCollapsed)
    }

    fun setItems(items: List<LeaderboardAdapterItem>) {
        adapter.submitList(items)
    }

    fun setShowMoreVisible(isVisible: Boolean) {
        binding.showMoreButton.isVisible = isVisible
    }

    // Clears an earlier error before the spinner appears; the list keeps its current rows.
    fun showLoading() {
        binding.leaderboardErrorView.hide()
        binding.leaderboardProgressBar.isVisible = true
    }

    // Only the spinner is hidden; an error shown meanwhile stays.
    fun hideLoading() {
        binding.leaderboardProgressBar.isVisible = false
    }

    fun showLoadError() {
        binding.leaderboardProgressBar.isVisible = false
        // The error view is hidden again only by showLoading.
        binding.leaderboardErrorView.showError(R.string.no_internet_error, R.string.try_again)
        binding.leaderboardErrorView.show()
    }

    companion object {
        private const val ARG_TOURNAMENT_ID = "tournament_id"
        private const val ARG_IS_COLLAPSED = "is_collapsed"

        /**
         * The tournament card passes true here for its embedded, collapsed list.
         */
        fun newInstance(tournamentId: Long, isCollapsed: Boolean) = TournamentLeaderboardViewFragment().apply {
            arguments = bundleOf(ARG_TOURNAMENT_ID to tournamentId, ARG_IS_COLLAPSED to isCollapsed)
        }
    }
}
