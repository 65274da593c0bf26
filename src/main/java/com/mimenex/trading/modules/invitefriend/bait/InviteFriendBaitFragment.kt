/*
 * Renders the invite offer from an InviteFriendBaitScreenVO and switches among three views:
 * progress, content and error. The buttons and the retry view forward to the presenter. render
 * fills the content, and the loading, data and error callbacks decide which of the three views is
 * visible through showOnly.
 */
package com.mimenex.trading.modules.invitefriend.bait

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentInviteFriendBaitBinding
import com.mimenex.trading.presentation.loadable.LoadableStateFragment
import invitefriend.bait.InviteFriendBaitScreenVO
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The invite-a-friend offer sheet: what the user gets for inviting, with the invite button and
 * the way to the details.
 */
class InviteFriendBaitFragment : LoadableStateFragment<InviteFriendBaitPresenter>(
    R.layout.fragment_invite_friend_bait,
    PresenterFactory { ScreenComponentProvider.requireValue().inviteFriendBaitPresenter() }
) {

    private val binding by FragmentViewBindingProperty { fragment: InviteFriendBaitFragment ->
        BindFragmentReference(ViewBindingReflector(FragmentInviteFriendBaitBinding::class.java))
            .invoke(fragment) as FragmentInviteFriendBaitBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Super runs first, and the listeners are attached after it.
        super.onViewCreated(view, savedInstanceState)
        binding.buttons.primaryButton.setOnClickListener { presenter.onInviteClicked() }
        binding.buttons.viewDetailsButton.setOnClickListener { presenter.onLaterClicked() }
        binding.errorView.setOnRetryClickListener { presenter.onRetryClicked() }
        // The error texts are set once. The error view itself is shown only by showError.
        binding.errorView.showError(R.string.unknown_error, R.string.try_again)
    }

    // Fills the content only. Whether the scroll view is visible is decided by showData and
    // showOnly.
    fun render(vo: InviteFriendBaitScreenVO) {
        binding.header.text = vo.header
        binding.description.text = vo.description
        binding.buttons.primaryButton.text = vo.primaryButtonText
        binding.buttons.viewDetailsButton.isVisible = vo.isViewDetailsButtonVisible
    }

    override fun showLoading() = showOnly(binding.progressBar)

    override fun showData() = showOnly(binding.scrollView)

    override fun showError() = showOnly(binding.errorView)

    // Exactly one of the three views ends up visible. For example, showError sets the progress bar
    // and the scroll view to hidden and the error view to visible.
    private fun showOnly(shown: View) {
        listOf(binding.progressBar, binding.scrollView, binding.errorView).forEach { it.isVisible = it == shown }
    }
}
