/*
 * Tells DiffUtil how to pair old and new menu rows and when a paired row must be rebound.
 */
package menu.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import profile.menu.MenuListItem

object MenuItemDiffCallback : DiffUtil.ItemCallback<MenuListItem>() {

    // Two entries match when they have the same item type.
    override fun areItemsTheSame(oldItem: MenuListItem, newItem: MenuListItem): Boolean {
        return oldItem.itemType == newItem.itemType
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: MenuListItem, newItem: MenuListItem): Boolean {
        // Uses the items' equals, so a paired row is rebound only when equals reports a
        // difference.
        return oldItem == newItem
    }
}
