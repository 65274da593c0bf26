/*
 * On each invoke, casts the receiver to ChartPresenter and calls setDeals.
 */
package com.mimenex.trading.modules.trading.charts

internal class SetDealsCallback(private val receiver: Any) : Function0<Unit> {
    override fun invoke() {
        (receiver as ChartPresenter<*>).setDeals()
    }
}
