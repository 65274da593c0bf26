/*
 * One trading-signal row's data: the raw signal, prebuilt header view objects, ready-made label
 * text and a progress value, under the list's item id.
 */
package signals

import app.assets.header.AssetHeader
import com.mimenex.trading.data.types.Signal
import app.recyclerview.delegate.DelegateItem
import trading.signals.ui.TradingSignalHeaderVO

data class ActualTradingSignalAdapterItem(
    override val id: String,
    val signal: Signal,
    val assetHeaderVO: AssetHeader,
    val tradingSignalHeaderVO: TradingSignalHeaderVO,
    val dealExpirationLabel: String,
    val progressLabel: String,
    val progress: Int,
) : DelegateItem
