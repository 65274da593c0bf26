/*
 * Fills a two-button screen from a DepositProposal stored in the fragment arguments by
 * newInstance, and forwards each button tap to the presenter. The proposal is read lazily on first
 * use, so the fragment must be created through newInstance. proposalId exposes the proposal's
 * type.
 */
package com.mimenex.trading.modules.trading.deposit.proposal

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.deposit.sheet.DepositProposal
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentDepositProposalBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The deposit proposal sheet: its title and text, "deposit" (opens the cashier) and "keep demo".
 * Analytics and actions are in [DepositProposalPresenter].
 */
class DepositProposalFragment : NucleusFragment<DepositProposalPresenter>(
    R.layout.fragment_deposit_proposal,
    PresenterFactory { ScreenComponentProvider.requireValue().depositProposalPresenter() },
) {

    private val binding: FragmentDepositProposalBinding by FragmentViewBindingProperty { fragment: DepositProposalFragment ->
        DepositProposalBindingReference(ViewBindingReflector(FragmentDepositProposalBinding::class.java))
            .invoke(fragment) as FragmentDepositProposalBinding
    }

    private val depositProposal: DepositProposal by lazy {
        // Read once on first access under ARG_PROPOSAL and cast to DepositProposal. A fragment
        // created without newInstance lacks this argument, so it cannot produce a proposal.
        DepositProposalArgumentReader(this, ARG_PROPOSAL, null).invoke() as DepositProposal
    }

    /** The proposal's type, as its analytics name it. */
    val proposalId: String get() = depositProposal.type

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.header.text = depositProposal.title
        binding.description.text = depositProposal.description
        binding.buttons.primaryButton.text = depositProposal.approveText
        binding.buttons.secondaryButton.text = depositProposal.cancelText
        binding.buttons.primaryButton.setOnClickListener { presenter.onOpenCashier() }
        binding.buttons.secondaryButton.setOnClickListener { presenter.onDepositConfirmed() }
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private const val ARG_PROPOSAL = "deposit_proposal"

        /**
         * bundleOf only accepts a value a Bundle can hold, such as a Parcelable or Serializable,
         * and throws otherwise. Because the proposal sits in the arguments, it is still there when
         * the fragment is recreated.
         */
        fun newInstance(depositProposal: DepositProposal) = DepositProposalFragment().apply {
            arguments = bundleOf(ARG_PROPOSAL to depositProposal)
        }
    }
}
