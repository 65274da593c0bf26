/*
 * Exposes the activity's back-press handling as a function value returning its Boolean result.
 */
package com.mimenex.trading.modules.cashier

// Bound reference to CashierActivity::handleOnBackPressed
internal class BackPressHandlerRef(private val receiver: CashierActivity) : () -> Boolean {
    override fun invoke(): Boolean = receiver.handleOnBackPressed()
}
