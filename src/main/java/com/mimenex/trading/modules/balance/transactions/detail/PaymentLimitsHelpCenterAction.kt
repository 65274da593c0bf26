/*
 * No-argument callback that makes the presenter open the payment limits help center.
 */
package com.mimenex.trading.modules.balance.transactions.detail

class PaymentLimitsHelpCenterAction(private val callable: TransactionDetailPresenter) : () -> Unit {
    override fun invoke() {
        callable.openPaymentLimitsHelpCenter()
    }
}
