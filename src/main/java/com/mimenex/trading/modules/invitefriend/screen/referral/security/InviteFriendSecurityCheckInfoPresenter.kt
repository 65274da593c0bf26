/*
 * Presenter that, whenever a view attaches, asks the fragment for its checkInfoType, maps it
 * through SecurityCheckInfoMapperWrapper and shows the resulting text.
 */
package com.mimenex.trading.modules.invitefriend.screen.referral.security

import com.mimenex.trading.presentation.AsyncPresenter
import app.mvp.ScopeProvider

class InviteFriendSecurityCheckInfoPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val inviteFriendSecurityCheckInfoInteractor: SecurityCheckInfoMapperWrapper
) : AsyncPresenter<InviteFriendSecurityCheckInfoFragment>(coroutineScopeFactory) {

    override fun attachView(view: InviteFriendSecurityCheckInfoFragment, isFirstCreation: Boolean) {
        super.attachView(view, isFirstCreation)
        // This runs on every attach and not only when isFirstCreation is true, so a recreated view
        // gets its message again.
        view.showMessage(
            inviteFriendSecurityCheckInfoInteractor.toMessage(view.checkInfoType())
        )
    }
}
