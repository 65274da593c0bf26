package trading.history.adapter

import app.recyclerview.delegate.DelegateItem
import trading.signals.ui.TradingSignalHeaderVO

/**
 * History list row pairing an id with a signal header model and a date label text.
 */
data class HistoryTradingSignalAdapterItem(
    override val id: String,
    val tradingSignalHeaderVO: TradingSignalHeaderVO,
    val dateLabel: String
) : DelegateItem
