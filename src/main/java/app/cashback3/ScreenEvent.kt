/*
 * User actions on the cashback screen; only GetCashbackClick carries data, a guid.
 */
package app.cashback3

sealed interface ScreenEvent {
    data object UpgradeStatusClick : ScreenEvent
    data object TradeClick : ScreenEvent
    data class GetCashbackClick(val guid: String) : ScreenEvent
}
