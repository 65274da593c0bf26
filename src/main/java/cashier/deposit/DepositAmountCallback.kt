/*
 * Receives deposit-amount events: amount changes, clearing, bonus selection by type string, and
 * completion.
 */
package cashier.deposit

interface DepositAmountCallback {
    fun onAmountChanged(amount: Long)
    fun onAmountCleared()
    fun onBonusSelected(bonusType: String)
    fun onDone()
}
