/*
 * Shows the invite-a-friend screen built from an InviteFriendScreenVO: a header with buttons, the
 * referrer's stats, the referral list and a deposit block. Every button and the retry view forward
 * to the presenter. render is called for each new VO, and renderReferrerStat fills the referrer
 * block. The loading, data and error callbacks keep exactly one of progress, content and error
 * visible.
 */
package com.mimenex.trading.modules.invitefriend.screen

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import app.invitefriend.ui.InviteFriendReferrerStatVO
import app.recyclerview.delegate.DelegationListAdapter
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentInviteFriendBinding
import com.mimenex.trading.presentation.loadable.LoadableStateFragment
import invitefriend3.InviteFriendScreenVO
import presenters.PresenterFactory
import raldevia.InviteFriendReferralListAdapter
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The invite-a-friend screen: the invite and rules buttons, the referrer's stats and rewards,
 * the referral's own progress and the deposit still needed.
 */
class InviteFriendFragment : LoadableStateFragment<InviteFriendPresenter>(
    R.layout.fragment_invite_friend,
    PresenterFactory { ScreenComponentProvider.requireValue().inviteFriendPresenter() }
) {

    // Built through BindFunction and cast to the generated binding type.
    private val binding by FragmentViewBindingProperty { fragment: InviteFriendFragment ->
        BindFunction(ViewBindingReflector(FragmentInviteFriendBinding::class.java))
            .invoke(fragment) as FragmentInviteFriendBinding
    }

    // Built on first use in onViewCreated, then kept for the fragment's lifetime and attached
    // again to each new view. The click handler is wired to the presenter at that moment.
    private val referralAdapter by lazy {
        DelegationListAdapter(InviteFriendReferralListAdapter(ReferralItemClickFunction(presenter)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Super runs first, and all listeners are attached after it.
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            headerLayout.shareLinkButton.setOnClickListener { presenter.onLinkClicked() }
            headerLayout.rulesButton.setOnClickListener { presenter.onShareInviteLinkClicked() }
            headerLayout.howItWorksButton.setOnClickListener { presenter.onHowItWorksClicked() }
            referrerLayout.statHelpButton.setOnClickListener { presenter.onEmptyStateShown() }
            referrerLayout.vipStatusReward.setOnButtonClickListener { presenter.onReferrerDepositClicked() }
            depositLayout.depositButton.setOnClickListener { presenter.onDepositClicked() }
            errorView.setOnRetryClickListener { presenter.onRetryClicked() }
            errorView.showError(R.string.unknown_error, R.string.try_again)
            referralLayout.referralRecyclerView.adapter = referralAdapter
        }
    }

    // Every visibility flag is reset on each call. The referrer and referral data are applied only
    // when non-null; a null value leaves the views with their previous content.
    fun render(vo: InviteFriendScreenVO) = with(binding) {
        headerLayout.root.isVisible = vo.isHeaderVisible
        headerLayout.shareLinkButton.isVisible = vo.isShareLinkVisible
        referrerFinishLayout.root.isVisible = vo.isReferrerFinishVisible
        referrerLayout.root.isVisible = vo.isReferrerStatVisible
        // The divider follows the referrer stat flag, so it never shows without that block.
        referrerDivider.isVisible = vo.isReferrerStatVisible
        vo.inviteFriendReferrerStatVO?.let(::renderReferrerStat)
        referralLayout.root.isVisible = vo.isReferralStatVisible
        vo.inviteFriendReferralStatVO?.let {
            referralLayout.referralHeader.setText(it.textRes)
            referralAdapter.submitList(it.adapterItems)
        }
        depositLayout.root.isVisible = vo.isDepositVisible
        // The label is written even when the deposit block is hidden.
        depositLayout.depositLabel.text = vo.depositLabelText
    }

    // The VIP reward and its spacer share one flag, so hiding the reward also removes its space.
    private fun renderReferrerStat(stat: InviteFriendReferrerStatVO) = with(binding.referrerLayout) {
        currentStatusReward.setHeaderText(stat.currentStatusRewardText)
        vipStatusReward.setHeaderText(stat.vipStatusRewardText)
        vipStatusReward.isVisible = stat.isVipStatusRewardVisible
        statusRewardSpace.isVisible = stat.isVipStatusRewardVisible
        rewardMoneyProgress.setHeaderText(stat.rewardMoneyProgressText)
        rewardCountProgress.setHeaderText(stat.rewardCountProgressText)
        registrationsCount.setHeaderText(stat.registrationsCountText)
        firstDepositCount.setHeaderText(stat.firstDepositCountText)
        turnoverCount.setHeaderText(stat.turnoverCountText)
        // Posted after the header texts are set, so the runnables run on a later pass of the main
        // thread's message loop, after these updates.
        statusRewardLayout.post(LayoutChildrenRunnable(statusRewardLayout, statusRewardLayout))
        statLayout.post(LayoutChildrenRunnable(statLayout, statLayout))
    }

    override fun showLoading() = showOnly(binding.progressBar)

    override fun showData() = showOnly(binding.scrollView)

    override fun showError() = showOnly(binding.errorView)

    // For example, showLoading leaves only the progress bar visible and hides the scroll view and
    // the error view.
    private fun showOnly(shown: View) {
        listOf(binding.progressBar, binding.scrollView, binding.errorView).forEach { it.isVisible = it == shown }
    }
}
