/*
 * Wraps the fragment's transaction click handler as a function value, forwarding each clicked
 * transaction unchanged.
 */
package com.mimenex.trading.modules.balance

import com.mimenex.trading.data.types.Transaction

class TransactionClickFunction(private val fragment: BalanceScreenFragment) : (Transaction) -> Unit {
    override fun invoke(transaction: Transaction) {
        fragment.onTransactionClick(transaction)
    }
}
