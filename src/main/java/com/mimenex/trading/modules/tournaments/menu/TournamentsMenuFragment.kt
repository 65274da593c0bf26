/*
 * Binds three tournament lists, each with its own ParticipantsAdapter, and switches between a
 * progress bar, a no-internet error with retry and the sections that showSections fills from a
 * TournamentsVO. The empty view is toggled only by its own two methods, apart from the other
 * states. A tap on a row of any list opens that tournament through the presenter.
 */
package com.mimenex.trading.modules.tournaments.menu

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import app.tournament.participants.ParticipantsAdapter
import app.tournament.view.TournamentsVO
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentTournamentsMenuListBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The tournaments tab: available, participating and finished tournaments in three lists, with
 * loading, empty and network-error states. Driven by [TournamentsMenuPresenter]; a tap on a row
 * opens the tournament card.
 */
class TournamentsMenuFragment : NucleusFragment<TournamentsMenuPresenter>(
    R.layout.fragment_tournaments_menu_list,
    PresenterFactory { ScreenComponentProvider.requireValue().tournamentsMenuPresenter() },
) {

    private val binding: FragmentTournamentsMenuListBinding by FragmentViewBindingProperty { fragment: TournamentsMenuFragment ->
        ViewBindingReflector(FragmentTournamentsMenuListBinding::class.java).bind(fragment)
    }

    // All three adapters share one click path, so which list a row is in does not change what a
    // tap does.
    private val availableAdapter = ParticipantsAdapter { onClickTournamentItem(it) }
    private val participatingAdapter = ParticipantsAdapter { onClickTournamentItem(it) }
    private val finishedAdapter = ParticipantsAdapter { onClickTournamentItem(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.availableTournamentsRecyclerView.adapter = availableAdapter
        binding.participatingTournamentsRecyclerView.adapter = participatingAdapter
        binding.finishedTournamentsRecyclerView.adapter = finishedAdapter
        binding.tournamentListErrorView.setOnRetryClickListener { presenter.refresh(true) }
        super.onViewCreated(view, savedInstanceState)
    }

    fun onClickTournamentItem(tournamentId: Long) {
        presenter.openTournament(tournamentId)
    }

    // Does not hide the lists or the empty view; they keep what they last showed under the
    // spinner.
    fun showLoading() {
        binding.tournamentListProgressBar.isVisible = true
        binding.tournamentListErrorView.hide()
    }

    fun showNetworkError() {
        binding.tournamentListProgressBar.isVisible = false
        binding.tournamentListErrorView.showError(R.string.no_internet_error, R.string.try_again)
        binding.tournamentListErrorView.show()
    }

    fun showSections(sections: TournamentsVO) {
        binding.tournamentListProgressBar.isVisible = false
        binding.tournamentListErrorView.hide()
        // The available list toggles only its RecyclerView, while the other two toggle a whole
        // group view.
        binding.availableTournamentsRecyclerView.isVisible = sections.isAvailableTournamentsVisible
        binding.participatingTournamentsGroup.isVisible = sections.isParticipatingTournamentsVisible
        binding.finishedTournamentsGroup.isVisible = sections.isFinishedTournamentsVisible
        // Every list is submitted whether or not its section is visible.
        availableAdapter.submitList(sections.availableTournaments)
        participatingAdapter.submitList(sections.participatingTournaments)
        finishedAdapter.submitList(sections.finishedTournaments)
    }

    // showSections never touches this view, so it stays shown until hideEmptyState is called.
    fun showEmptyState() {
        binding.tournamentListEmptyView.isVisible = true
    }

    fun hideEmptyState() {
        binding.tournamentListEmptyView.isVisible = false
    }
}
