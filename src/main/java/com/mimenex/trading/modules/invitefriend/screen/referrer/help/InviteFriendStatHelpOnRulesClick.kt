/*
 * Wraps the presenter's rules-click handler as a () -> Unit callback; invoking it or calling
 * callOnRulesClick does the same thing.
 */
package com.mimenex.trading.modules.invitefriend.screen.referrer.help

class InviteFriendStatHelpOnRulesClick(
    private val presenter: InviteFriendStatHelpPresenter
) : (() -> Unit) {

    override fun invoke() {
        callOnRulesClick()
    }

    fun callOnRulesClick() {
        presenter.onRulesClick()
    }

}
