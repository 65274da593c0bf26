/*
 * Sends each item to the first delegate whose isForItem accepts it. That delegate's position in
 * the constructor arguments becomes the view type, which later picks the delegate that creates and
 * binds holders. Stable ids are on and are built from the view type and the item id.
 */
package app.recyclerview.delegate

import android.view.ViewGroup
import app.draleza.ObservableListAdapter

open class DelegationListAdapter(vararg delegates: AdapterDelegate) : ObservableListAdapter<DelegateItem, DelegateViewHolder<*>>(
    DelegateItemCallback
) {

    private val delegates: List<AdapterDelegate> = delegates.asList()

    init {
        setHasStableIds(true)
    }

    private fun getDelegate(viewType: Int): AdapterDelegate {
        return delegates[viewType]
    }

    override fun onBindViewHolder(holder: DelegateViewHolder<*>, position: Int) {
        getDelegate(holder.itemViewType).bindItem(getItemAt(position), holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder<*> {
        return getDelegate(viewType).createViewHolder(parent)
    }

    /**
     * Example: view type 2 with id hash -1 gives 0x2FFFFFFFF. The mask stops a negative hash from
     * filling the high bits with ones.
     */
    override fun getItemId(position: Int): Long {
        val viewType = getItemViewType(position)
        val item = getItemAt(position)
        // View type in the high 32 bits, hash of the item id in the low 32 bits
        return (viewType.toLong() shl 32) or (item.id.hashCode().toLong() and 0x00000000ffffffff)
    }

    /**
     * Delegates are checked in order on every call, so earlier ones win when several accept an
     * item; an item with no match throws.
     */
    override fun getItemViewType(position: Int): Int {
        delegates.forEachIndexed { i, d ->
            if (d.isForItem(getItemAt(position))) return i
        }
        throw IllegalStateException("AdapterDelegate not found (position=$position)")
    }

    open fun getItemAt(position: Int): DelegateItem {
        return super.getItem(position)
    }

    companion object
}
