/*
 * Medium-priority TRADING_DISCONTINUANCE popup carrying formattedDate as a string. No lifetime is
 * passed to Popup.
 */
package app.popup

data class TradingDiscontinuancePopupData(
    val formattedDate: String
) : Popup(
    type = PopupType.TRADING_DISCONTINUANCE,
    priority = Popup.Priority.MEDIUM
)
