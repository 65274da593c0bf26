/*
 * Adapter delegate for currency rows. It handles only CurrencyAdapterItem entries and creates a
 * CurrencyViewHolder that is handed the selection callback.
 */
package mitaTec

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

class CurrencyAdapterDelegate(
    private val onCurrencySelected: (item: CurrencyAdapterItem) -> Unit
) : AdapterDelegate() {

    override fun isForItem(item: DelegateItem): Boolean {
        return item is CurrencyAdapterItem
    }

    override fun createViewHolder(
        parent: ViewGroup
    ): DelegateViewHolder<*> {
        // Every holder gets the same callback, so the code that builds this delegate decides what
        // happens on selection.
        return CurrencyViewHolder(
            parent,
            onCurrencySelected
        )
    }
}
