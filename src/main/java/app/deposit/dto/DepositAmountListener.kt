/*
 * Callback contract for receiving a changed deposit amount as a Long.
 */
package app.deposit.dto

interface DepositAmountListener {
    fun onAmountChanged(amount: Long)
}
