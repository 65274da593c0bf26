package app.trading

import app.trading.account.TradingState
import app.trading.chart.AssetTabAvailabilityChecker.UnavailableReason

/**
 * alnoTixType is nullable, so a state may carry no unavailable reason.
 */
data class AlnoTixState(
    val tradingState: TradingState,
    val alnoTixType: UnavailableReason?,
)
