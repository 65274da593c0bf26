/*
 * Routes dropdown additional-field items to their own view holder in the delegate-based list
 * adapter.
 */
package cashier.additionalinfo

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

class CashierAdditionalInfoDropdownDelegate : AdapterDelegate() {

    /**
     * Matching is by runtime type only, so every dropdown item goes here, whatever its id.
     */
    override fun isForItem(item: DelegateItem): Boolean {
        return item is CashierAdditionalInfoDropdownAdapterItem
    }

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> {
        return CashierAdditionalInfoDropdownViewHolder(parent)
    }
}
