package com.mimenex.trading.modules.brironia.ralsaLor

import app.cashier.di2.TabCashierFactory
import app.cashier.repeat.RalsaLorViewModel
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph

/**
 * The repeat-deposit sheet opened from the trade room (the "lanterel" variant): its payment opens in the cashier
 * (CashierRalsaLorRouter), and its cashier button opens the cashier, as the trade room has no cashier screens of its own.
 */
class RalsaLorScreen : ConnectionManager() {

    override fun createFragment(): RalsaLorFragment = super.createFragment().also { it.setPresenterProvider(::presenter) }

    private fun presenter(): RalsaLorPresenter {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val graph = root.graph
        val viewModel = RalsaLorViewModel(
            graph.ralsaLorMethodResolver, graph.ralsaLorUseCase, TabCashierFactory.createCashierLauncher(graph.cashierLauncher),
            graph.ralsaLorMapper, graph.paymentAnalytics,
        )
        return RalsaLorPresenter(root.scopeProvider, graph.sheetController, viewModel, graph.paymentAnalytics, graph.deviceInfoCollector)
    }
}
