/*
 * Binds a contact row to its view holder, casting the item to ContactVO for both holder kinds.
 */
package contacts

import app.menu.adapter.MenuItemViewHolder
import profile.menu.MenuListItem
import menu.adapter.DescriptionMenuViewHolder
import menu.adapter.SettingsMenuViewHolder
import menu.list.MenuListBinder

object ContactItemBinder : MenuListBinder {

    override fun bind(holder: MenuItemViewHolder, item: MenuListItem) {
        // Any other holder type falls through and is left unbound.
        when (holder) {
            is SettingsMenuViewHolder -> holder.bind(item as ContactVO)
            is DescriptionMenuViewHolder -> holder.bind(item as ContactVO)
        }
    }
}
