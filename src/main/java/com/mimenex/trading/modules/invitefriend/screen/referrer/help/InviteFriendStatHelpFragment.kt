/*
 * Shows the referrer stats help screen and passes taps on its rules label to the presenter. The
 * base fragment inflates the constructor's layout, and the screen component supplies the presenter
 * when the factory runs.
 */
package com.mimenex.trading.modules.invitefriend.screen.referrer.help

import android.os.Bundle
import android.view.View
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentInviteFriendStatHelpBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The referrer stats help sheet: how the invitation steps work, with a link to the full rules.
 */
class InviteFriendStatHelpFragment : NucleusFragment<InviteFriendStatHelpPresenter>(
    R.layout.fragment_invite_friend_stat_help,
    PresenterFactory { ScreenComponentProvider.requireValue().inviteFriendStatHelpPresenter() }
) {

    // The delegate builds the binding from the fragment's view, so it can only be read while that
    // view exists, as in onViewCreated.
    private val binding by FragmentViewBindingProperty(
        InviteFriendStatHelpBindingFunction(ViewBindingReflector(FragmentInviteFriendStatHelpBinding::class.java))
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click object wraps the presenter, and each tap on the rules label invokes it.
        val onRulesClick = InviteFriendStatHelpOnRulesClick(presenter)
        (binding as FragmentInviteFriendStatHelpBinding).rulesLabel.setOnClickListener { onRulesClick() }
    }
}
