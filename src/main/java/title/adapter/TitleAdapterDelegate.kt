/*
 * Pairs title items with their view holder: isForItem accepts only TitleAdapterItem instances, and
 * createViewHolder builds a TitleViewHolder for the given parent.
 */
package title.adapter

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

class TitleAdapterDelegate : AdapterDelegate() {
    override fun isForItem(item: DelegateItem): Boolean {
        return item is TitleAdapterItem
    }

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> {
        return TitleViewHolder(parent = parent)
    }
}
