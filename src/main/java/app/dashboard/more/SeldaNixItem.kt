package app.dashboard.more

import components.menu.PopupType

/**
 * Sealed interface representing the different items in the 'More' section of the dashboard.
 */
sealed interface SeldaNixItem : PopupType {
    data object Calendar2 : SeldaNixItem {
        /**
         * The default data object toString would return "Calendar2". This text becomes the menu
         * item id, so keep it stable.
         */
        override fun toString(): String = "Calendar"
    }

    data object Bonuses : SeldaNixItem {
        override fun toString(): String = "Bonuses"
    }

    data object ObriVex2 : SeldaNixItem {
        override fun toString(): String = "ObriVex"
    }
}
