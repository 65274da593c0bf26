/*
 * Presenter for the referrer stat help sheet. Its one action, a rules click, opens the invite link
 * through the sharer and then calls trackToolsClick on the sheet controller.
 */
package com.mimenex.trading.modules.invitefriend.screen.referrer.help

import com.mimenex.trading.presentation.AsyncPresenter
import app.invite.InviteLinkSharer
import app.mvp.ScopeProvider
import app.sheet.SheetController

class InviteFriendStatHelpPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val sheetController: SheetController,
    private val inviteFriendStatHelpInteractor: InviteLinkSharer
) : AsyncPresenter<InviteFriendStatHelpFragment>(coroutineScopeFactory) {

    fun onRulesClick() {
        // The link is opened first, so the tracking call runs only if opening does not throw.
        inviteFriendStatHelpInteractor.openInviteLink()
        sheetController.trackToolsClick()
    }

}
