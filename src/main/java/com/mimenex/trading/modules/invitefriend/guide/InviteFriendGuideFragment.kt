/*
 * Renders an InviteFriendGuideScreenVO, which controls the deposit block's label and visibility
 * and whether the share link button shows. The two buttons forward their clicks to the presenter.
 * No loading or error handling happens on this screen.
 */
package com.mimenex.trading.modules.invitefriend.guide

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import app.invitefriend.InviteFriendGuideScreenVO
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentInviteFriendGuideBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * How inviting a friend works: the deposit the friend needs and the button that shares the link.
 */
class InviteFriendGuideFragment : NucleusFragment<InviteFriendGuidePresenter>(
    R.layout.fragment_invite_friend_guide,
    PresenterFactory { ScreenComponentProvider.requireValue().inviteFriendGuidePresenter() }
) {

    // Binds through ViewBindingReflector.bind directly, without a wrapper function or a cast.
    private val binding by FragmentViewBindingProperty { fragment: InviteFriendGuideFragment ->
        ViewBindingReflector(FragmentInviteFriendGuideBinding::class.java).bind(fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached after super.onViewCreated.
        binding.shareLinkButton.setOnClickListener { presenter.onHowItWorksClick() }
        binding.depositLayout.depositButton.setOnClickListener { presenter.loadHowItWorks() }
    }

    // The deposit label is set even when the deposit block is hidden, so it is already up to date
    // when the block shows.
    fun render(vo: InviteFriendGuideScreenVO) {
        binding.depositLayout.depositLabel.text = vo.depositLabelText
        binding.depositLayout.root.isVisible = vo.isDepositVisible
        binding.shareLinkButton.isVisible = vo.isShareLinkVisible
    }
}
