package com.mimenex.trading.modules.deals


/**
 * Zero-argument reference; receiver must be a TradesPresenter, or invoke throws ClassCastException.
 */
internal class HelpCenterReference(private val receiver: Any) : Function0<Unit> {
    override fun invoke() {
        (receiver as TradesPresenter).openHelpCenter()
    }
}
