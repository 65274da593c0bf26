/*
 * Routes HeaderAdapterItem entries of a delegate-based list to HeaderViewHolder.
 */
package header.ui

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

internal class HeaderDelegate : AdapterDelegate() {

    /**
     * Type check only, so any HeaderAdapterItem matches whatever its content.
     */
    override fun isForItem(item: DelegateItem) = item is HeaderAdapterItem

    /**
     * Builds a new holder for each call; the holder inflates its own view.
     */
    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> = HeaderViewHolder(parent)
}
