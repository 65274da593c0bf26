package app.elraren

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

class ElraRenAdapterDelegate : AdapterDelegate() {
    /**
     * Matches by type alone, so every ElraRenAdapterItem row uses this delegate.
     */
    override fun isForItem(item: DelegateItem): Boolean {
        return item is ElraRenAdapterItem
    }

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> {
        return ElraRenViewHolder(parent)
    }
}
