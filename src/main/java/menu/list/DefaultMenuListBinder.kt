/*
 * Binds a menu row by checking the holder's concrete class and casting the item to the matching
 * item type; any other holder is left unbound.
 */
package menu.list

import app.menu.adapter.HeaderMenuViewHolder
import app.menu.adapter.MenuItemViewHolder
import app.menu.adapter.ProfileMenuViewHolder
import profile.menu.HeaderMenuListItem
import profile.menu.MenuListItem
import profile.menu.ProfileMenuListItem

object DefaultMenuListBinder : MenuListBinder {
    override fun bind(holder: MenuItemViewHolder, item: MenuListItem) {
        if (holder is ProfileMenuViewHolder) {
            // The cast throws ClassCastException unless the factory pairs each holder class with
            // the matching item class.
            holder.bind(item as ProfileMenuListItem)
        } else if (holder is HeaderMenuViewHolder) {
            holder.bind(item as HeaderMenuListItem)
        }
    }
}
