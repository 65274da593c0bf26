/*
 * Plugs what's-new post previews into a delegate-based adapter. isForItem claims only
 * WhatsNewPostPreviewAdapterItem, and each created view holder gets the same click callback, which
 * receives the item and a SharedElement.
 */
package app.whatsnew.ui

import android.view.ViewGroup
import app.navigation.SharedElement
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

class WhatsNewPostPreviewAdapterDelegate(
    private val onClick: (WhatsNewPostPreviewAdapterItem, SharedElement) -> Unit,
) : AdapterDelegate() {

    override fun isForItem(item: DelegateItem): Boolean {
        return item is WhatsNewPostPreviewAdapterItem
    }

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> {
        return WhatsNewPostPreviewViewHolder(parent, onClick)
    }
}
