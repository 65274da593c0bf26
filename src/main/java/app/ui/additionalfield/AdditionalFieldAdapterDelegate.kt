/*
 * Claims every AdditionalFieldItem in a delegate-based RecyclerView list and creates a new
 * AdditionalFieldViewHolder, inflated under the given parent, to display it.
 */
package app.ui.additionalfield

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

class AdditionalFieldAdapterDelegate : AdapterDelegate() {
    override fun isForItem(item: DelegateItem) = item is AdditionalFieldItem

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> {
        return AdditionalFieldViewHolder(parent)
    }
}
