/*
 * Lists the panel's two click events as singleton objects.
 */
package app.brivitec

sealed interface PanelEvent {
    data object InvestmentClick : PanelEvent
    data object ExpirationClick : PanelEvent
}
