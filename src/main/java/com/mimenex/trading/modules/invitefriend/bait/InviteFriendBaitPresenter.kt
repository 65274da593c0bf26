/*
 * Drives the invite-friend bait sheet. On view attach it collects the interactor's screen states
 * and renders them. On state restore or retry it marks loading, refreshes through the interactor
 * inside an API-loading job, then marks data. Invite and later clicks forward to the interactor
 * and record a tools click on the sheet controller, and destroying the view records a banner-close
 * event before the base teardown.
 */
package com.mimenex.trading.modules.invitefriend.bait

import android.os.Bundle
import app.mvp.ScopeProvider
import app.sheet.SheetController
import com.mimenex.trading.common.analitycs.InviteFriendAnalytics
import com.mimenex.trading.presentation.loadable.LoadableStatePresenter
import invitefriend.bait.InviteFriendBaitViewModel

class InviteFriendBaitPresenter(coroutineScopeFactory: ScopeProvider, private val sheetController: SheetController, private val inviteFriendAnalytics: InviteFriendAnalytics, private val inviteFriendBaitInteractor: InviteFriendBaitViewModel) : LoadableStatePresenter<InviteFriendBaitFragment>(coroutineScopeFactory) {
    fun onInviteClicked() {
        inviteFriendBaitInteractor.onButtonClick()
        sheetController.trackToolsClick()
    }

    fun onRetryClicked() {
        refreshBait()
    }

    protected override fun onDestroyView() {
        inviteFriendAnalytics.trackReferralBlueBannerClose()
        super.onDestroyView()
    }

    fun onLaterClicked() {
        inviteFriendBaitInteractor.openLanteRel()
        sheetController.trackToolsClick()
    }

    protected override fun onRestoreState(savedState: Bundle?) {
        super.onRestoreState(savedState)
        // Runs whether or not a saved bundle exists, so restoring always reloads instead of
        // reusing earlier data.
        refreshBait()
    }

    protected override fun onViewAttached(view: InviteFriendBaitFragment) {
        super.onViewAttached(view)
        loadBait()
    }

    // Renders every screen state emitted by the interactor on the attached view
    private fun loadBait() {
        launch {
            // States emitted while no view is attached are dropped, not queued.
            inviteFriendBaitInteractor.screenState.collect { screenState ->
                view?.render(screenState)
            }
        }
    }

    private fun refreshBait() {
        markLoading()
        launchApiLoadingJob {
            inviteFriendBaitInteractor.refresh()
            // Reached only after refresh returns normally, so if refresh throws, the presenter is
            // never marked as having data.
            markData()
        }
    }
}
