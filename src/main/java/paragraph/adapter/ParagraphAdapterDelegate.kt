/*
 * Matches ParagraphAdapterItem entries and builds a ParagraphViewHolder for them, so a delegating
 * adapter can display paragraph rows.
 */
package paragraph.adapter

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

class ParagraphAdapterDelegate : AdapterDelegate() {

    // === ADAPTER DELEGATE ===

    override fun isForItem(item: DelegateItem): Boolean {
        // The decision is a type check alone and returns false for any other DelegateItem subtype.
        return item is ParagraphAdapterItem
    }

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> {
        return ParagraphViewHolder(parent = parent)
    }
}
