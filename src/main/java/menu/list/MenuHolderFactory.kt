/*
 * Contract for building a holder for one menu row type, wired to a callback that receives the
 * clicked adapter position.
 */
package menu.list

import android.view.ViewGroup
import app.menu.adapter.MenuItemViewHolder
import profile.menu.MenuItemType

interface MenuHolderFactory {
    fun createViewHolder(
        parent: ViewGroup,
        viewType: MenuItemType,
        onItemClick: (Int) -> Unit
    ): MenuItemViewHolder
}
