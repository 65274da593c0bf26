package app.ui.extensions

/**
 * Represents a single option shown inside a contextual PopupMenu.
 *
 * @property optionId Identifier used as the menu item's id.
 * @property optionTitle User-visible label for the menu item.
 */
data class ContextualMenuOption(
    val optionId: Int,
    val optionTitle: String
)
