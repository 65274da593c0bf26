/*
 * Maps a menu item type to its view holder. Every type in PROFILE_MENU_LIST_ITEMS gets a
 * ProfileMenuViewHolder wired to the click callback; HEADER gets a HeaderMenuViewHolder, which
 * receives no click callback.
 */
package app.profile.menu

import android.view.ViewGroup
import app.menu.adapter.HeaderMenuViewHolder
import app.menu.adapter.MenuItemViewHolder
import app.menu.adapter.ProfileMenuViewHolder
import menu.list.MenuHolderFactory
import profile.menu.MenuItemType

object ProfileMenuHolderFactory : MenuHolderFactory {

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: MenuItemType,
        onItemClick: (Int) -> Unit
    ): MenuItemViewHolder {
        // Any other type throws IllegalStateException, so each new row type must be mapped here.
        return when (viewType) {
            in MenuItemType.PROFILE_MENU_LIST_ITEMS -> {
                ProfileMenuViewHolder(parent, onItemClick)
            }
            MenuItemType.HEADER -> {
                HeaderMenuViewHolder(parent)
            }
            else -> error("Unsupported menu item type: $viewType")
        }
    }

}
