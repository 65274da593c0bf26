/*
 * Shows trading-signal rows in a delegate-based list: it accepts ActualTradingSignalAdapterItem
 * entries and builds their holders with the use-button callback.
 */
package signals

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

class ActualTradingSignalAdapterDelegate(
    private val onUseButtonClick: (item: ActualTradingSignalAdapterItem) -> Unit,
) : AdapterDelegate() {
    /**
     * The match is by runtime type alone, so every item of this class goes here.
     */
    override fun isForItem(item: DelegateItem): Boolean = item is ActualTradingSignalAdapterItem

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> {
        return ActualTradingSignalViewHolder(parent, onUseButtonClick)
    }
}
