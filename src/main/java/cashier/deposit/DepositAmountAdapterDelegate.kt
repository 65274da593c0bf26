/*
 * Plugs the deposit-amount block into a delegate-based RecyclerView adapter: it claims only
 * DepositAmountAdapterItem entries and builds DepositViewHolder instances that all share the one
 * callback passed in.
 */
package cashier.deposit

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

/**
 * 充值金额列表
 */
class DepositAmountAdapterDelegate(
    private val depositAmountCallback: DepositAmountCallback,
) : AdapterDelegate() {

    override fun isForItem(
        item: DelegateItem
    ): Boolean = item is DepositAmountAdapterItem


    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> =
        DepositViewHolder(parent, depositAmountCallback)


}
