/*
 * Runs the invite-friend screen by passing lifecycle events and user taps to the interactor and
 * rendering its state on the attached fragment. onCreate starts the first data load and a reward
 * claim. onViewCreated starts two collectors: one renders each emitted screen state, and one
 * reloads the data whenever the status flow emits true. Deposit taps log a cashier-open analytics
 * event before navigating.
 */
package com.mimenex.trading.modules.invitefriend.screen

import android.os.Bundle
import app.mvp.ScopeProvider
import com.mimenex.trading.common.analitycs.ReferralAnalytics
import com.mimenex.trading.presentation.loadable.LoadableStatePresenter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import invitefriend3.InviteFriendPresenter2
import invitefriend3.InviteFriendScreenVO
import raldevia.InviteFriendReferralListAdapterItem.Action

class InviteFriendPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val inviteFriendAnalytics: ReferralAnalytics,
    private val inviteFriendInteractor: InviteFriendPresenter2,
) : LoadableStatePresenter<InviteFriendFragment>(coroutineScopeFactory) {
    override fun onStart() {
        super.onStart()
        inviteFriendAnalytics.showReferralInviteFriendPageOpen()
    }

    override fun onViewCreated(view: InviteFriendFragment) {
        super.onViewCreated(view)

        // Both collectors start only once the view exists, so early screen states can reach
        // render.
        observeScreenState()
        collectStatusChanges()
    }

    private fun observeScreenState() {
        launch { inviteFriendInteractor.screenState.collect(ViewStateCollector()) }
    }

    // Reloads the screen data each time the status flag turns true.
    private fun collectStatusChanges() {
        launch {
            inviteFriendInteractor.observeStatusChanges()
                .filter { it }
                .collect(ReferralFlagCollector())
        }
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Loading and claiming are launched separately, so neither waits for the other to finish.
        loadData()
        claimReward()
    }

    private fun loadData() {
        // The loading state is set before the job starts. markData is reached only if
        // loadInviteFriendData returns without throwing.
        markLoading()
        launchApiLoadingJob {
            inviteFriendInteractor.loadInviteFriendData()
            markData()
        }
    }

    private fun claimReward() {
        launch { inviteFriendInteractor.claimReward() }
    }

    /**
     * lastDeposit defaults to false. Only onReferrerDepositClicked passes true.
     */
    private fun navigateToCashier(lastDeposit: Boolean = false) {
        launch {
            inviteFriendInteractor.navigateToCashier(lastDeposit)
        }
    }

    fun onRetryClicked() = loadData()

    fun onEmptyStateShown() = inviteFriendInteractor.showEmptyState()

    /**
     * The DEPOSIT branch does the same as onDepositClicked. NONE does nothing.
     */
    fun onActionClicked(action: Action) =
        when (action) {
            Action.DEPOSIT -> {
                inviteFriendAnalytics.trackReferralCashierOpen("refferal_screen")
                navigateToCashier()
            }

            Action.SECURITY_CHECK_INFO -> inviteFriendInteractor.showSecurityCheckInfo()
            Action.SECURITY_CHECK_ERROR -> inviteFriendInteractor.showSecurityCheckError()
            Action.NONE -> Unit
        }

    fun onDepositClicked() {
        inviteFriendAnalytics.trackReferralCashierOpen("refferal_screen")
        navigateToCashier()
    }

    fun onLinkClicked() {
        inviteFriendAnalytics.trackReferralLinkClick("refferal_screen")
        inviteFriendInteractor.onBackClicked()
    }

    fun onReferrerDepositClicked() {
        inviteFriendAnalytics.trackReferralCashierOpen("refferal_screen")
        navigateToCashier(lastDeposit = true)
    }

    fun onShareInviteLinkClicked() = inviteFriendInteractor.shareInviteLink()

    fun onHowItWorksClicked() {
        inviteFriendAnalytics.trackReferralHowItWorksClick()
        inviteFriendInteractor.openInfoScreen()
    }

    private inner class ViewStateCollector : FlowCollector<InviteFriendScreenVO> {

        override suspend fun emit(value: InviteFriendScreenVO) {
            // The view is nullable, so states emitted while no fragment is attached are dropped.
            view?.render(value)
        }
    }

    private inner class ReferralFlagCollector : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // The value is ignored because the upstream filter only lets true through.
            loadData()
        }
    }
}
