package trading.history.adapter

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

/**
 * Claims only HistoryTradingSignalAdapterItem entries through isForItem and builds a
 * HistoryTradingSignalViewHolder inflated into the given parent for them.
 */
class HistoryTradingSignalAdapterDelegate : AdapterDelegate() {

    override fun isForItem(item: DelegateItem): Boolean =
        item is HistoryTradingSignalAdapterItem

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> =
        HistoryTradingSignalViewHolder(parent)
}
