package zenrotix

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

class ZenroTixAdapterDelegate : AdapterDelegate() {

    /**
     * Matches only ZenroTixAdapterItem, so the footer view holder is created for that item
     * alone.
     */
    override fun isForItem(item: DelegateItem) = item is ZenroTixAdapterItem

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> =
        ZenroTixViewHolder(parent)
}
