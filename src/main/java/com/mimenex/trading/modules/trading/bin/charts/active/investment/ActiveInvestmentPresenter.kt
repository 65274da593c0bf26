/*
 * Once a view attaches, collects active-deal sums from the store and pushes each emitted value to
 * that view's render.
 */
package com.mimenex.trading.modules.trading.bin.charts.active.investment

import app.investment.ActiveDealsSumsStore
import app.mvp.ScopeProvider
import com.mimenex.trading.presentation.AsyncPresenter

class ActiveInvestmentPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val activeDealsSumsInteractor: ActiveDealsSumsStore,
) : AsyncPresenter<ActiveInvestmentView>(coroutineScopeFactory) {

    private fun loadSums() {
        launch {
            // view is read again for every emission, so values emitted while no view is set are
            // skipped.
            activeDealsSumsInteractor.sums.collect { value ->
                view?.render(value)
            }
        }
    }

    override fun onViewAttached(view: ActiveInvestmentView) {
        super.onViewAttached(view)
        loadSums()
    }

}
