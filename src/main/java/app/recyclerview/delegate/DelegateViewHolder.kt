/*
 * Stores the last bound item on the holder so that decorations and subclasses can read it later.
 */
package app.recyclerview.delegate

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class DelegateViewHolder<T : DelegateItem>(itemView:  View) : RecyclerView.ViewHolder(itemView) {

    lateinit var adapterItem: T
        private set

    /**
     * The item is assigned before onBind runs, so adapterItem is already readable inside onBind.
     */
    fun bind(item: T) {
        this.adapterItem = item
        onBind(item)
    }

    protected abstract fun onBind(item: T)
}
