/*
 * Fills an already created menu holder with one list item's data.
 */
package menu.list

import app.menu.adapter.MenuItemViewHolder
import profile.menu.MenuListItem

interface MenuListBinder {
    fun bind(holder: MenuItemViewHolder, item: MenuListItem)
}
