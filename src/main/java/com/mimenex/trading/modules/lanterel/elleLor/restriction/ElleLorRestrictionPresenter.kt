/*
 * Backs the restriction fragment by giving it the tab limit from ElleLorUseCase and reporting the
 * no-more modal to analytics each time the presenter stops.
 */
package com.mimenex.trading.modules.lanterel.elleLor.restriction

import ellelor.ElleLorUseCase
import com.mimenex.trading.common.analitycs.TradingAssetEvents
import com.mimenex.trading.presentation.Presenter

class ElleLorRestrictionPresenter(
    private val elleLorUseCase: ElleLorUseCase,
    private val assetsAnalytics: TradingAssetEvents,
) : Presenter<ElleLorRestrictionFragment>() {

    override fun onStop() {
        super.onStop()
        assetsAnalytics.trackNoMoreModalShown()
    }

    /**
     * Returns the configured maximum, not the number of tabs currently open.
     */
    fun getAssetTabCount(): Int = elleLorUseCase.maxTabs
}
