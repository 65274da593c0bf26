/*
 * Routes selector items in a delegate-based list to a new SelectorViewHolder for each created
 * holder, passing along the click and remove callbacks.
 */
package selector

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

class SelectorAdapterDelegate<T>(
    private val onClick: (SelectorAdapterItem<T>) -> Unit,
    private val onRemoveClick: (SelectorAdapterItem<T>) -> Unit = {}
) : AdapterDelegate() {

    // The type argument is erased at runtime, so a selector item with any T is accepted.
    override fun isForItem(item: DelegateItem): Boolean {
        return item is SelectorAdapterItem<*>
    }

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> {
        return SelectorViewHolder(parent, onClick, onRemoveClick)
    }
}
