/*
 * Wraps one DepositAmountBlockVO as a list item; unless an id is given, every instance shares the
 * same fixed id.
 */
package cashier.deposit

import app.recyclerview.delegate.DelegateItem
import app.deposit.DepositAmountBlockVO

data class DepositAmountAdapterItem(
    val model: DepositAmountBlockVO,
    override val id: String = "DepositAmountAdapterItem"
) : DelegateItem {

    companion object
}
