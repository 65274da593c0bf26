/*
 * Lets DiffUtil compare two DealQueue snapshots: deals with the same uuid count as the same item,
 * and full equality decides whether that item changed.
 */
package app.deals

import androidx.recyclerview.widget.DiffUtil

class DealsDiffCallback(
    private val oldItems: DealQueue,
    private val newItems: DealQueue,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size()

    override fun getNewListSize() = newItems.size()

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems.getDeal(oldItemPosition).uuid == newItems.getDeal(newItemPosition).uuid
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems.getDeal(oldItemPosition) == newItems.getDeal(newItemPosition)
    }

    /**
     * DiffUtil asks for a payload only when items share a uuid but their contents differ, so this
     * normally returns the new deal; equal deals give no payload.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val old = oldItems.getDeal(oldItemPosition)
        val new = newItems.getDeal(newItemPosition)
        return if (old == new) null
        else new
    }
}
