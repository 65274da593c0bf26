package profile.menu2

import components.menu.MenuListItem

/**
 * A menu row with an optional progress (0..100) shown over it, e.g. the in-app update while it
 * downloads.
 */
data class MenuItemState(
    val menuListItem: MenuListItem,
    val progress: Int?,
)
