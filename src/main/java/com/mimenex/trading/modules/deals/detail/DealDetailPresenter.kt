/*
 * Fetches the deal detail for the attached view's dealId and hands it straight to the view.
 */
package com.mimenex.trading.modules.deals.detail

import com.mimenex.trading.presentation.Presenter
import app.dealdetail.DealDetailFinder

class DealDetailPresenter(
    private val dealDetailUseCase: DealDetailFinder
) : Presenter<DealDetailFragment>() {

    /**
     * The detail is fetched again on every attach, whatever isFirstCreation is.
     */
    override fun onViewAttached(view: DealDetailFragment, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)

        val dealDetailData = dealDetailUseCase.findDealDetail(view.dealId)
        view.showDealDetail(dealDetailData)
    }

    fun release() {

    }
}
