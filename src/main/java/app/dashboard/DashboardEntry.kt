/*
 * Dashboard popup entries: two singleton objects usable as PopupType values.
 */
package app.dashboard

import components.menu.PopupType

interface DashboardEntry : PopupType {

    data object InviteFriends : DashboardEntry

    data object TournamentsAction : DashboardEntry

}
