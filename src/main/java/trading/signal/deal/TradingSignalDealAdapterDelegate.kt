/*
 * Lets a delegating list adapter recognize deal rows and create their view holders.
 */
package trading.signal.deal

import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder
import android.view.ViewGroup

internal class TradingSignalDealAdapterDelegate : AdapterDelegate() {

    override fun isForItem(item: DelegateItem): Boolean {
        // The match is by type alone, so every TradingSignalDealAdapterItem is claimed whatever
        // its field values.
        return item is TradingSignalDealAdapterItem
    }

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> {
        return TradingSignalDealViewHolder(parent)
    }
}
