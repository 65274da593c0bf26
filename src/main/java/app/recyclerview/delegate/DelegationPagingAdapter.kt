/*
 * Paging version of the delegate adapter: the same first-match delegate index serves as the view
 * type. Items come from PagingDataAdapter.getItem, and requireItem turns a null slot, such as a
 * placeholder, into an exception. Stable ids are not enabled here.
 */
package app.recyclerview.delegate

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter

/**
 * RecyclerView adapter implementation with support of plugins via delegates.
 */
class DelegationPagingAdapter(vararg delegates: AdapterDelegate) : PagingDataAdapter<DelegateItem, DelegateViewHolder<*>>(
    DelegateItemCallback
) {

    private val delegates: List<AdapterDelegate> = delegates.asList()

    private fun requireItem(position: Int): DelegateItem {
        return getItem(position) ?: throw IllegalStateException("Item not found (position=$position)")
    }

    private fun getDelegate(viewType: Int): AdapterDelegate {
        return delegates[viewType]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder<*> {
        return getDelegate(viewType).createViewHolder(parent)
    }

    /**
     * The first accepting delegate wins; an item that no delegate accepts throws instead of
     * falling back.
     */
    override fun getItemViewType(position: Int): Int {
        delegates.forEachIndexed { i, d ->
            if (d.isForItem(requireItem(position))) return i
        }
        throw IllegalStateException("AdapterDelegate not found (position=$position)")
    }

    /**
     * Uses the holder's stored view type, so binding goes through the same delegate that created
     * the holder.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder<*>, position: Int) {
        return getDelegate(holder.itemViewType).bindItem(requireItem(position), holder)
    }

}
