/*
 * Pairs image list items with their row holder.
 */
package app.ui.imageadapter

import android.view.ViewGroup
import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder

class ImageAdapterDelegate : AdapterDelegate() {

    /**
     * Claims only ImageAdapterItem instances, so no other item kind reaches ImageViewHolder.
     */
    override fun isForItem(item: DelegateItem): Boolean = item is ImageAdapterItem

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> = ImageViewHolder(parent)

}
