/*
 * Sealed set of navigation requests: show a screen, show one from the root, or handle a tab
 * reselect. Each carries the tag of its holder fragment.
 */
package app.tabs

import app.navigation.FragmentScreen

sealed interface ScreenAction {
    val holderFragmentTag: String

    data class ShowScreen(
        override val holderFragmentTag: String,
        val screen: FragmentScreen,
    ) : ScreenAction

    data class ShowScreenFromRoot(
        override val holderFragmentTag: String,
        val screen: FragmentScreen,
    ) : ScreenAction

    data class OnTabReselectedAction(
        override val holderFragmentTag: String,
    ) : ScreenAction
}
