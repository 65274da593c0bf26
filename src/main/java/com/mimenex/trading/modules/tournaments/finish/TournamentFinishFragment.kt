/*
 * Fills the finish screen's header and its prize and participant counts from a TournamentFinishVO.
 * The details button becomes two presenter calls for the tournament passed through newInstance.
 */
package com.mimenex.trading.modules.tournaments.finish

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.databinding.FragmentTournamentFinishBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector
import ui.tournament.TournamentFinishVO

/**
 * Fullscreen "tournament is over" result: the user's place and prize, prize and participant
 * counts; the details button opens the tournament card on the tournaments tab. Driven by
 * [TournamentFinishPresenter].
 */
class TournamentFinishFragment : NucleusFragment<TournamentFinishPresenter>(
    R.layout.fragment_tournament_finish,
    PresenterFactory { ScreenComponentProvider.requireValue().tournamentFinishPresenter() },
) {

    private val binding: FragmentTournamentFinishBinding by FragmentViewBindingProperty { fragment: TournamentFinishFragment ->
        ViewBindingReflector(FragmentTournamentFinishBinding::class.java).bind(fragment)
    }

    // Read on the first tap of the details button; the loader gets a null default, and a null
    // result makes the cast to non-null Tournament throw.
    val tournament: Tournament by lazy { TournamentArgumentLoader(this, ARG_TOURNAMENT, null).invoke() as Tournament }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AxisZClosableFunction(this).invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.info.copyDetailsButton.setOnClickListener {
            // Closing comes first, and the results window is then opened with the id of the
            // argument tournament.
            presenter.closeFullscreen()
            presenter.openResultsWindow(tournament.id)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    fun setFinishVo(finishVo: TournamentFinishVO) {
        binding.info.header.text = finishVo.headerText
        // Only these three fields are written, each taken as ready text from the VO.
        binding.info.prizesValue.text = finishVo.prizesCount
        binding.info.participantsValue.text = finishVo.participantsCount
    }

    companion object {
        private const val ARG_TOURNAMENT = "tournament"

        /**
         * bundleOf throws IllegalArgumentException for a value that is neither Parcelable nor
         * Serializable, so Tournament has to stay one of them.
         */
        fun newInstance(tournament: Tournament) = TournamentFinishFragment().apply {
            arguments = bundleOf(ARG_TOURNAMENT to tournament)
        }
    }
}
