/*
 * Drives the go-to-main-app paywall fragment. It reports analytics when the modal is shown and
 * gives the view a model built by the use case on each attach. It turns the user's two choices
 * into either a VIP cashier launch or a switch to the standard app. The start and stop observing
 * calls set and clear a flag on the shared ForegroundState object, so they must be called in pairs
 * for the flag to stay accurate.
 */
package com.mimenex.trading.modules.paywall.gotomainapp

import app.mvp.ScopeProvider
import app.paywall.ForegroundState
import app.paywall.VipPaywallPresenter2
import app.paywall2.GoToMainAppPaywallUseCase
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.presentation.AsyncPresenter

class GoToMainAppPaywallPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val paymentAnalytics: PaymentAnalytics,
    private val vipPaywallInteractor: VipPaywallPresenter2,
    private val goToMainAppPaywallInteractor: GoToMainAppPaywallUseCase,
    private val vipPaywallForegroundObserver: ForegroundState
) : AsyncPresenter<GoToMainAppPaywallFragment>(coroutineScopeFactory) {

    override fun onCreate() {
        super.onCreate()
        whenViewAttached {
            paymentAnalytics.trackPaywallModalShown(
                from = args.from,
                type = args.type
            )
        }
    }

    override fun onViewAttached(view: GoToMainAppPaywallFragment) {
        super.onViewAttached(view)
        // Runs on every attach, so a recreated view gets a freshly built model.
        view.setPaywallModel(goToMainAppPaywallInteractor.buildPaywallModel())
    }

    fun onPaymentTypeSelected(type: String) {
        // The deposit event always reports "paywall" as its source, unlike the shown event, which
        // forwards args.from.
        paymentAnalytics.trackPaywallModalDeposit(
            from = "paywall",
            type = type
        )
        // The cashier call runs through launch in the presenter's coroutine scope, so this handler
        // returns right away.
        launch { vipPaywallInteractor.launchUpgradeToVipCashier() }
    }

    fun onPurchaseClicked(type: String) {
        paymentAnalytics.trackPaywallGoToBasicApp(type = type)
        // Called directly, unlike the cashier launch above.
        vipPaywallInteractor.launchStandardApp()
    }

    fun startForegroundObserving() {
        vipPaywallForegroundObserver.isVipPaywallInForeground = true
    }

    fun stopForegroundObserving() {
        vipPaywallForegroundObserver.isVipPaywallInForeground = false
    }
}
