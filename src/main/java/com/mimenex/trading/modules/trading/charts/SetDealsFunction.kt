/*
 * Calls setDeals on the receiver after casting it to ChartPresenter.
 */
package com.mimenex.trading.modules.trading.charts

internal class SetDealsFunction(private val receiver: Any) : Function0<Unit> {
    override fun invoke() = (receiver as ChartPresenter<*>).setDeals()
}
