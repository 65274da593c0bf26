/*
 * Fixed string codes for the reason a CFD deal was closed.
 */
package com.mimenex.trading.data.types.deal

object CfdDealCloseReason {
    const val STOP_LOSS = "stop_loss"
    const val TAKE_PROFIT = "take_profit"
    const val EXPIRED = "expired"
    const val MANUAL = "manual"
}
