/*
 * Implements TournamentRegistrationView for the Tournament passed through newInstance.
 * setTournamentsList fills the icon, header, description and action button, and the presenter
 * toggles the button's loading and enabled states and reports errors as toasts. A tap on the
 * action button is forwarded to onRegisterClick.
 */
package com.mimenex.trading.modules.tournaments.registration

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import app.tournaments.TournamentRegistrationVO
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.databinding.FragmentTournamentRegistrationBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import tournaments.TournamentRegistrationView
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Registration sheet of a tournament: fee (or free / covered by a certificate) and the button
 * that registers, or opens the cashier when the real balance is short. Driven by
 * [TournamentRegistrationPresenter].
 */
class TournamentRegistrationFragment : NucleusFragment<TournamentRegistrationPresenter>(
    R.layout.fragment_tournament_registration,
    PresenterFactory { ScreenComponentProvider.requireValue().tournamentRegistrationPresenter() },
), TournamentRegistrationView {

    private val binding: FragmentTournamentRegistrationBinding by FragmentViewBindingProperty { fragment: TournamentRegistrationFragment ->
        ViewBindingReflector(FragmentTournamentRegistrationBinding::class.java).bind(fragment)
    }

    // Read lazily with the deprecated getSerializable(String); a missing bundle or key makes
    // requireArguments or the non-null cast throw.
    @Suppress("DEPRECATION")
    override val tournament: Tournament by lazy { requireArguments().getSerializable(ARG_TOURNAMENT) as Tournament }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.actionButton.setOnClickListener { presenter.onRegisterClick() }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setTournamentsList(registration: TournamentRegistrationVO) {
        registration.icon.into(binding.icon)
        binding.header.text = registration.header
        binding.description.text = registration.description
        // The description text is set even when the VO hides it.
        binding.description.isVisible = registration.isDescriptionVisible
        binding.actionButton.text = registration.buttonText
        // Every new VO re-enables the button, undoing an earlier showEmpty.
        binding.actionButton.isEnabled = true
    }

    override fun showEmpty() {
        // Only disables the button; the icon, header and description stay as last set.
        binding.actionButton.isEnabled = false
    }

    override fun showError(message: String?) {
        // A null message falls back to the generic unknown_error text.
        Toast.makeText(requireContext(), message ?: getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
    }

    /** Errors are shown as toasts here, so no dialog stays open over the sheet. */
    override fun dismissDialog() = Unit

    override fun setLoading(isLoading: Boolean) {
        // Loading is shown on the action button itself, without changing its enabled flag.
        binding.actionButton.setLoadingState(isLoading)
    }

    companion object {
        private const val ARG_TOURNAMENT = "tournament"

        /**
         * bundleOf stores the Tournament that the tournament property reads back as a
         * Serializable.
         */
        fun newInstance(tournament: Tournament) = TournamentRegistrationFragment().apply {
            arguments = bundleOf(ARG_TOURNAMENT to tournament)
        }
    }
}
