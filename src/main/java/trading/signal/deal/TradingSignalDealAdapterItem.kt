/*
 * Holds the display-ready values for one deal row: amount, income and progress label arrive
 * already formatted as strings, while the color and visibility flags decide how the row is drawn.
 */
package trading.signal.deal

import app.recyclerview.delegate.DelegateItem
import app.assets.header.AssetHeader
import trading.signals.ui.TradingSignalHeaderVO

/**
 * As a data class, equality covers every field, so two items with the same id but a changed income
 * or progress are not equal.
 */
data class TradingSignalDealAdapterItem(override val id: String,
                                                 val assetHeaderVO: AssetHeader,
                                                 val tradingSignalHeaderVO: TradingSignalHeaderVO,
                                                 val amount: String,
                                                 val income: String,
                                                 val incomeColor: Int,
                                                 val progressLabel: String,
                                                 val progress: Int,
                                                 val isProgressVisible: Boolean,
                                                 val isClosedCytaZoVisible: Boolean) : DelegateItem
