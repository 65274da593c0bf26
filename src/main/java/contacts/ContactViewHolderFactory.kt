/*
 * Chooses the row view holder for contact menu entries: email rows get a settings-style holder,
 * phone rows get a description-style holder, and any other item type throws an
 * IllegalStateException through error.
 */
package contacts

import android.view.ViewGroup
import app.menu.adapter.MenuItemViewHolder
import menu.adapter.DescriptionMenuViewHolder
import menu.adapter.SettingsMenuViewHolder
import menu.list.MenuHolderFactory
import profile.menu.MenuItemType

/**
 * Holds no state, so one shared instance can serve every list that asks for holders.
 */
object ContactViewHolderFactory : MenuHolderFactory {

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: MenuItemType,
        onItemClick: (position: Int) -> Unit
    ): MenuItemViewHolder = when (viewType) {
        MenuItemType.CONTACT_EMAIL_ITEM_TYPE ->
            SettingsMenuViewHolder(
                parent,
                onItemClick,
            )
        MenuItemType.CONTACT_PHONE_ITEM_TYPE ->
            DescriptionMenuViewHolder(
                parent,
                onItemClick,
            )
        else ->
            error("Unsupported menu item type: $viewType.")
    }
}
