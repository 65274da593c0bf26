package components.menu

/**
 * Has no members; the click handlers above take it as their only argument.
 */
interface TabSelectionEvent

/** The name the menu entries and click handlers give [TabSelectionEvent]. */
typealias PopupType = TabSelectionEvent
