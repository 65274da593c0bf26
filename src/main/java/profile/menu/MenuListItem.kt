package profile.menu

/**
 * Sealed, so a when over every item can be exhaustive without else.
 */
sealed interface MenuListItem {
    val itemType: MenuItemType
}
