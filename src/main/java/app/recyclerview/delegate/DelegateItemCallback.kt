/*
 * Hands DiffUtil's three questions to the old item's own DelegateItem methods, so each item type
 * can override identity, content comparison and payload.
 */
package app.recyclerview.delegate

import androidx.recyclerview.widget.DiffUtil

object DelegateItemCallback : DiffUtil.ItemCallback<DelegateItem>() {

    override fun getChangePayload(oldItem: DelegateItem, newItem: DelegateItem): Any? {
        return oldItem.getChangePayload(newItem)
    }

    override fun areItemsTheSame(oldItem: DelegateItem, newItem: DelegateItem): Boolean {
        return oldItem.isSameItem(newItem)
    }

    override fun areContentsTheSame(oldItem: DelegateItem, newItem: DelegateItem): Boolean {
        return oldItem.isContentSame(newItem)
    }
}
