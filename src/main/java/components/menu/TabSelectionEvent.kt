package components.menu

/**
 * Has no members; the click handlers above take it as their only argument.
 */
interface TabSelectionEvent
