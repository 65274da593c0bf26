/*
 * Adapts an InviteFriendReferralListAdapterItem.Action callback to a presenter: invoke goes
 * through onReferralItemAction, which casts the receiver to InviteFriendPresenter and forwards the
 * action to onActionClicked.
 */
package com.mimenex.trading.modules.invitefriend.screen

import raldevia.InviteFriendReferralListAdapterItem

class ReferralItemClickFunction(
    private val receiver: Any
) : Function1<InviteFriendReferralListAdapterItem.Action, Unit> {

    fun onReferralItemAction(action: InviteFriendReferralListAdapterItem.Action) {
        val receiver = receiver as InviteFriendPresenter
        receiver.onActionClicked(action)
    }

    override fun invoke(action: InviteFriendReferralListAdapterItem.Action) {
        onReferralItemAction(action)
    }
}
