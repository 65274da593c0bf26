/*
 * Drives the VIP paywall fragment. Once a view attaches, it logs a shown event from the fragment's
 * args and starts collecting the interactor's paywall flow, rendering each value through
 * PaywallStateCollector. User actions record analytics first and then hand off to the interactor,
 * and purchase makes that hand-off inside a launched coroutine.
 */
package com.mimenex.trading.modules.paywall

import app.mvp.ScopeProvider
import app.paywall.ForegroundState
import app.paywall.VipPaywallPresenter2
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.presentation.AsyncPresenter

class VipPaywallPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val paymentAnalytics: PaymentAnalytics,
    private val vipPaywallInteractor: VipPaywallPresenter2,
    private val vipPaywallForegroundObserver: ForegroundState,
) : AsyncPresenter<VipPaywallFragment>(coroutineScopeFactory) {

    override fun onInitialize() {
        super.onInitialize()
        // whenViewAttached defers the log until a view exists, because logPaywallView reads the
        // fragment's args.
        whenViewAttached { logPaywallView(this) }
    }

    override fun onViewAttached(view: VipPaywallFragment) {
        super.onViewAttached(view)

        observeState()
    }

    fun restorePurchases() {
        vipPaywallInteractor.showSheet()
    }

    fun selectType(type: String) {
        paymentAnalytics.trackPaywallGoToBasicApp(type)
        vipPaywallInteractor.launchStandardApp()
    }

    fun purchase(type: String) {
        paymentAnalytics.trackPaywallModalDeposit("paywall", type)
        launch {
            // Runs inside launch so the cashier call can suspend, and the deposit analytics event
            // is always recorded before it.
            vipPaywallInteractor.launchUpgradeToVipCashier()
        }
    }

    fun enableForegroundObserver() { vipPaywallForegroundObserver.isVipPaywallInForeground = false }

    fun disableForegroundObserver() { vipPaywallForegroundObserver.isVipPaywallInForeground = true }

    /**
     * Log page view
     * */
    private fun logPaywallView(view: VipPaywallFragment) {
        val args = view.args
        paymentAnalytics.trackPaywallModalShown(args.from, args.type)
    }

    private fun observeState() {
        launch {
            vipPaywallInteractor.paywallFlow.collect(PaywallStateCollector(this@VipPaywallPresenter))
        }
    }
}
