package profile.menu

/**
 * A row of a menu list (profile menu, contacts); itemType picks its view holder.
 */
interface MenuListItem {
    val itemType: MenuItemType
}
