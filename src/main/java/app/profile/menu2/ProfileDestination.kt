/*
 * Lists the eight profile-menu targets as singletons that also serve as TabSelectionEvents, and
 * because the interface is sealed, an exhaustive when must handle each one.
 */
package app.profile.menu2

import components.menu.TabSelectionEvent

sealed interface ProfileDestination : TabSelectionEvent {

    data object Contacts : ProfileDestination

    data object Profile : ProfileDestination

    data object Chat : ProfileDestination

    data object HelpCenter : ProfileDestination

    data object TelegramChat : ProfileDestination

    data object TelegramChannel : ProfileDestination

    data object LogOut : ProfileDestination

    data object ClientAgreement : ProfileDestination
}
