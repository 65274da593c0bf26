package app.dashboard.more

import components.menu.MenuListItem

/**
 * Represents the UI state for the dashboard more section.
 * Contains a list of menu items that will be displayed in the UI.
 *
 * @property items A list of [MenuListItem] representing the options available in the more section.
 */
data class SeldaNixUiState(val items: List<MenuListItem>)
