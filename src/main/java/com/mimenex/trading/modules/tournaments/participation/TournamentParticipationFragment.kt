/*
 * Shows the participation screen for the Tournament passed through newInstance. showParticipation
 * sets the header, the description and the action button's text and enabled flag. A tap on that
 * button sends the tournament's id to the presenter's openTournament, and showMessage shows
 * presenter messages as short toasts.
 */
package com.mimenex.trading.modules.tournaments.participation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import app.di3.ScreenComponentProvider
import app.tournament2.TournamentParticipationVO
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.databinding.FragmentTournamentParticipationBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import transitions.setAxisZClosableTransitions
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Fullscreen "you take part in this tournament" screen: header, description and the button that
 * switches to the tournament account and opens trading. Driven by [TournamentParticipationPresenter].
 */
class TournamentParticipationFragment : NucleusFragment<TournamentParticipationPresenter>(
    R.layout.fragment_tournament_participation,
    PresenterFactory { ScreenComponentProvider.requireValue().tournamentParticipationPresenter() },
) {

    private val binding: FragmentTournamentParticipationBinding by FragmentViewBindingProperty { fragment: TournamentParticipationFragment ->
        ViewBindingReflector(FragmentTournamentParticipationBinding::class.java).bind(fragment)
    }

    // The annotation silences the deprecation warning of getSerializable(String); requireArguments
    // throws without a bundle, and a missing key gives null, which the cast to non-null Tournament
    // rejects.
    @Suppress("DEPRECATION")
    val tournament: Tournament by lazy { requireArguments().getSerializable(ARG_TOURNAMENT) as Tournament }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAxisZClosableTransitions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.actionButton.setOnClickListener { presenter.openTournament(tournament.id) }
        super.onViewCreated(view, savedInstanceState)
    }

    fun showParticipation(participation: TournamentParticipationVO) {
        binding.header.text = participation.headerText
        binding.description.text = participation.descriptionText
        binding.actionButton.text = participation.actionButtonText
        // The enabled state comes only from the VO; nothing else in this fragment changes it.
        binding.actionButton.isEnabled = participation.isActionButtonEnabled
    }

    fun showMessage(@StringRes message: Int) {
        // requireContext throws IllegalStateException if the fragment is detached when the message
        // arrives.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val ARG_TOURNAMENT = "tournament"

        /**
         * The tournament is stored under the key that the lazy property above reads back as a
         * Serializable.
         */
        fun newInstance(tournament: Tournament) = TournamentParticipationFragment().apply {
            arguments = bundleOf(ARG_TOURNAMENT to tournament)
        }
    }
}
