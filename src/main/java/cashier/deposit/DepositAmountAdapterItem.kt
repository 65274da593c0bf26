package cashier.deposit

import app.recyclerview.delegate.DelegateItem
import app.deposit.DepositAmountBlockVO as DepositAmountVo

/**
 * Items built without an explicit id all share this default id.
 */
data class DepositAmountAdapterItem(
    val model: DepositAmountVo,
    override val id: String = "DepositAmountAdapterItem"
) : DelegateItem {

    companion object
}
