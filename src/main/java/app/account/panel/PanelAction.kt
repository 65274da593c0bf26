/*
 * Click events the account panel can emit: account and tournament.
 */
package app.account.panel

sealed interface PanelAction {
    data object AccountClick : PanelAction
    data object TournamentClick : PanelAction
}
