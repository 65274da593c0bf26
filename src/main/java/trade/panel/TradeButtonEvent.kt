package trade.panel

/**
 * Clicks on the trade panel buttons. Each is a singleton object with no payload.
 */
sealed interface TradeButtonEvent {
    /**
     * User clicks on the "Up" button
     */
    data object UpButtonClick : TradeButtonEvent

    /**
     * User clicks on the "Down" button
     */
    data object DownButtonClick : TradeButtonEvent

    /**
     * User clicks on the "DRT" button
     */
    data object DrtButtonClick : TradeButtonEvent

}
