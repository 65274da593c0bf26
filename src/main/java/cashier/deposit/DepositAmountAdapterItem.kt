package cashier.deposit

import app.recyclerview.delegate.DelegateItem
import model.DepositAmountVo

/**
 * Items built without an explicit id all share this default id.
 */
data class DepositAmountAdapterItem(
    val vo: DepositAmountVo,
    private val id: String = "DepositAmountAdapterItem"
) : DelegateItem {
    override fun getId(): String {
        return id
    }

    companion object
}
