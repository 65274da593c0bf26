/*
 * Pairs a menu item with a progress value that may be null.
 */
package profile.menu2

import components.menu.MenuListItem

data class InAppUpdateUiState(
    val menuListItemVO: MenuListItem,
    val progress: Int?,
)
