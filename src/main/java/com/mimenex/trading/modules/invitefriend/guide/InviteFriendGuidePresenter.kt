/*
 * Presenter for the guide screen. Once a view is attached, it collects the interactor's items flow
 * and renders each emission on that view. It also turns two user actions into an analytics event
 * followed by an interactor call.
 */
package com.mimenex.trading.modules.invitefriend.guide

import com.mimenex.trading.common.analitycs.InviteFriendAnalytics
import com.mimenex.trading.presentation.AsyncPresenter
import app.invitefriend.InviteFriendViewModel
import app.mvp.ScopeProvider

class InviteFriendGuidePresenter(
    coroutineScopeFactory: ScopeProvider,
    inviteFriendAnalytics: InviteFriendAnalytics,
    inviteFriendGuideInteractor: InviteFriendViewModel
) : AsyncPresenter<InviteFriendGuideFragment>(coroutineScopeFactory) {

    private val analytics = inviteFriendAnalytics

    private val interactor = inviteFriendGuideInteractor

    private fun observeState() {
        // Collection runs on the presenter's scope, and view?. skips rendering whenever no view is
        // attached at the time of an emission.
        launch {
            interactor
                .items
                .collect { state -> view?.render(state) }
        }
    }

    fun onHowItWorksClick() {
        analytics.trackReferralLinkClick("how_it_works")
        // Called directly, unlike launchCashier, which runs inside a coroutine.
        interactor.shareInvite()
    }

    override fun onViewAttached(view: InviteFriendGuideFragment) {
        super.onViewAttached(view)

        // Runs on every attach, so each attach launches a new collector.
        observeState()
    }

    fun loadHowItWorks() {
        // The event is tracked before the cashier coroutine starts.
        analytics.trackReferralCashierOpen("how_it_works")
        launch { interactor.launchCashier() }
    }
}
