/*
 * Closed set of argument-free user actions a screen can emit; because it is sealed, a when over
 * ScreenEvent needs no else branch.
 */
package app.ui.event

sealed interface ScreenEvent {
    data object QuaveVikClick : ScreenEvent
    data object StoriesClick : ScreenEvent
    data object RefreshBalanceClick : ScreenEvent
    data object DepositClick : ScreenEvent
    data object RebuyClick : ScreenEvent
    data object RalsaLorClick : ScreenEvent
}
