/*
 * Shows the reward amount passed through newInstance in a formatted message, with an OK button
 * that asks the presenter to close the sheet. The amount is fixed once the fragment is created,
 * and the presenter is used only for closing.
 */
package com.mimenex.trading.modules.invitefriend.reward

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentInviteFriendRewardBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/** The sheet telling the user the reward for an invited friend has arrived. */
class InviteFriendRewardFragment : NucleusFragment<InviteFriendRewardPresenter>(
    R.layout.fragment_invite_friend_reward,
    PresenterFactory { ScreenComponentProvider.requireValue().inviteFriendRewardPresenter() }
) {

    private val binding by FragmentViewBindingProperty { fragment: InviteFriendRewardFragment ->
        BindFunction(ViewBindingReflector(FragmentInviteFriendRewardBinding::class.java))
            .invoke(fragment) as FragmentInviteFriendRewardBinding
    }

    // Read lazily from the arguments. If the key is missing, the amount is an empty string rather
    // than null, so the message is still formatted.
    private val amount: String by lazy { requireArguments().getString(ARG_AMOUNT).orEmpty() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The amount is inserted into the if_reward_received string resource.
        binding.description.text = getString(R.string.if_reward_received, amount)
        binding.acceptButton.setText(R.string.ok)
        binding.acceptButton.setOnClickListener { presenter.closeSheet() }
    }

    companion object {
        private const val ARG_AMOUNT = "amount"

        /**
         * The only place that stores the amount in the arguments.
         */
        fun newInstance(amount: String) = InviteFriendRewardFragment().apply {
            arguments = bundleOf(ARG_AMOUNT to amount)
        }
    }
}
