/*
 * Claims PaymentMethodItem entries in a delegate-based list and builds a PaymentMethodViewHolder
 * for each, passing along one shared click callback.
 */
package JaldeDex

import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder
import android.view.ViewGroup

class PaymentMethodDelegate(
    private val onClick: (PaymentMethodItem) -> Unit,
) : AdapterDelegate() {

    /**
     * Routing depends only on the item's type, never on its field values.
     */
    override fun isForItem(item: DelegateItem): Boolean {
        return item is PaymentMethodItem
    }

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> {
        return PaymentMethodViewHolder(parent, onClick)
    }
}
