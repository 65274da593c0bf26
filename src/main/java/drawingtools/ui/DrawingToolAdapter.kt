/*
 * Plugs drawing-tool rows into a delegate-based list: it claims only DrawingToolAdapterItem
 * entries and builds a DrawingToolViewHolder that receives the click callback.
 */
package drawingtools.ui

import app.recyclerview.delegate.AdapterDelegate
import app.recyclerview.delegate.DelegateItem
import app.recyclerview.delegate.DelegateViewHolder
import android.view.ViewGroup

internal class DrawingToolAdapter(
    private val onClick: (DrawingToolAdapterItem) -> Unit,
) : AdapterDelegate() {

    override fun isForItem(item: DelegateItem) = item is DrawingToolAdapterItem

    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<*> {
        return DrawingToolViewHolder(parent, onClick)
    }
}
