/*
 * Delegate that claims TextAdapterItem entries and creates a TextViewHolder, which does all the
 * binding.
 */
package app.ui.textitem

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

class TextAdapter : AdapterDelegate() {

    override fun isForItem(delegateItem: DelegateItem): Boolean {
        // Only the type is checked, so any TextAdapterItem matches, whatever its contents.
        return delegateItem is TextAdapterItem
    }

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> {
        return TextViewHolder(parent)
    }
}
