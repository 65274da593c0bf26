/*
 * Shows menu rows through ListAdapter, which diffs each submitted list with MenuItemDiffCallback.
 * The item type's ordinal serves as the view type, which the factory maps back to a MenuItemType.
 * The binder fills each holder, and clicks arrive as positions that are turned back into items.
 */
package menu.list

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.menu.adapter.MenuItemViewHolder
import profile.menu.MenuItemType
import profile.menu.MenuListItem

class MenuListAdapter(
    private val holderFactory: MenuHolderFactory,
    private val binder: MenuListBinder,
    private val onItemClicked: (MenuListItem) -> Unit,
) :
    ListAdapter<MenuListItem, MenuItemViewHolder>(MenuItemDiffCallback) {

    private fun onItemClick(position: Int) {
        // The position is looked up at click time, so it must still be valid in the current list.
        onItemClicked(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        // Reverses the ordinal from getItemViewType.
        return holderFactory.createViewHolder(parent, MenuItemType.values()[viewType], this::onItemClick)
    }

    override fun getItemViewType(position: Int): Int = getItem(position).itemType.ordinal

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        binder.bind(holder, getItem(position))
    }
}
