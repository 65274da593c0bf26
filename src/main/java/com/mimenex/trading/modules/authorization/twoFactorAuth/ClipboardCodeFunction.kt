/*
 * Turns the presenter into a plain string callback that passes each pasted text to
 * onClipboardPasted.
 */
package com.mimenex.trading.modules.authorization.twoFactorAuth

internal class ClipboardCodeFunction(private val presenter: TwoFactorAuthPresenter) :
    (String) -> Unit {
    override fun invoke(text: String) = presenter.onClipboardPasted(text)
}
