/*
 * Holds one contact row: type, icon resource, title, body and target.
 */
package contacts

import profile.menu.MenuItemType
import profile.menu.MenuListItem

data class ContactVO(
    override val itemType: MenuItemType,
    val icon: Int,
    val title: String,
    val body: String,
    val target: String,
) : MenuListItem
