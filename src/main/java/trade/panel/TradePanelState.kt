package trade.panel

import app.trading.account.TradingState
import com.mimenex.trading.data.types.Signal
import com.mimenex.trading.data.types.deal.DrtDeal
import timer.TradeTimer

/**
 * Data class, so equality compares every field and any changed field gives an unequal state.
 */
data class TradePanelState(
    val tradingState: TradingState,
    val isPanelEnabled: Boolean,
    val selectedInvestments: Map<String, Long>,
    val selectedTradingSignal: Signal?,
    val currentDrtDeal: DrtDeal?,
    val tradeTimer: TradeTimer?,
    /** The active risk-free trades where they apply: their amount is the one traded. */
    val riskFreeTrades: com.mimenex.trading.data.types.RiskFreeTrades? = null,
)
