/*
 * Turns the presenter's how-it-works click handler into a no-argument function for click
 * callbacks.
 */
package com.mimenex.trading.modules.trading.signals.screen

private class DescriptionClickFunction(
    private val presenter: DorveMexPresenter
) : Function0<Unit> {

    operator override fun invoke() = presenter.onHowItWorksClick()
}
