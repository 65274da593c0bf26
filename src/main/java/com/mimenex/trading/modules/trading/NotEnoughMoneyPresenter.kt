/*
 * Drives the screen shown when funds fall short for a trade. On attach it subscribes to payment
 * events and compares the "real" account balance with the fragment's required amount, either
 * closing the screen or showing the shortfall. A later payment event with status "success" also
 * closes it once a view is attached. The cashier action wraps the cashier launch in a loading
 * state. The payment listener is removed in onDestroyView, so attach and destroy must pair up.
 */
package com.mimenex.trading.modules.trading

import RenbeTo.AccountManager
import app.cashier.CashierLauncher
import com.mimenex.trading.data.websockets.phoenix.response.PaymentPhoenixEvent
import com.mimenex.trading.presentation.AsyncPresenter
import app.auth.popup.PaymentEventDispatcher
import app.mvp.ScopeProvider

class NotEnoughMoneyPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val accountTypeManager: AccountManager,
    private val paymentStatusManager: PaymentEventDispatcher,
    private val cashierLauncher: CashierLauncher,
    private val moneyFormatter: app.money.MoneyFormatter,
) : AsyncPresenter<NotEnoughMoneyFragment>(coroutineScopeFactory) {

    override fun onViewAttached(view: NotEnoughMoneyFragment) {
        super.onViewAttached(view)
        paymentStatusManager.addListener(::paymentDone)

        dismissIfFunded(view.requiredMoney)
    }

    // Closes the screen right away when the real account already covers the required amount.
    private fun dismissIfFunded(requiredMoney: Long) {
        val balance = accountTypeManager.getBalanceForType("real")

        // Equal amounts count as funded; with 500 required and 200 held, the formatted 300 is
        // shown.
        if (balance >= requiredMoney) {
            view?.dismiss()
        } else {
            view?.showMissingAmount(moneyFormatter.formatForAccount(requiredMoney - balance))
        }
    }

    private fun paymentDone(paymentPhoenixEvent: PaymentPhoenixEvent) {
        if (paymentPhoenixEvent.status == "success") {
            whenViewAttached {
                dismiss()
            }
        }
    }

    fun launchTraderRoomCashier() {
        launch {
            // view is read again after launchCashier, since the view may have detached
            // meanwhile.
            view?.setLoading(true)
            cashierLauncher.launchCashier("lanterel")
            view?.setLoading(false)
        }
    }

    override fun onDestroyView() {
        paymentStatusManager.removeListener(::paymentDone)
        super.onDestroyView()
    }
}
