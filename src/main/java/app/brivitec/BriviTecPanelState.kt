/*
 * Bundles, as one immutable value, the trading state, panel switch, investment amounts keyed by
 * string, optional risk-free trades, two expirations and a signal flag.
 */
package app.brivitec

import app.trading.account.TradingState
import com.mimenex.trading.data.types.RiskFreeTrades
import DorlaTor.Expiration

data class BriviTecPanelState(
    val tradingState: TradingState,
    val isPanelEnabled: Boolean,
    val selectedInvestments: Map<String, Long>,
    val activeRiskFreeTrades: RiskFreeTrades?,
    val currentExpiration: Expiration,
    val currentDrtExpiration: Expiration,
    val isTradingSignalSelected: Boolean,
)
