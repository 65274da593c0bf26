package adapterdelegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One kind of row in a RecyclerView list of [T]: it claims the items of type [I] it can show,
 * makes their holders and binds an item to a holder.
 */
abstract class BaseItemAdapter<I : T, T, VH : RecyclerView.ViewHolder> {

    abstract fun isForViewType(item: T, items: List<T>, position: Int): Boolean

    abstract fun onCreateViewHolder(parent: ViewGroup): VH

    abstract fun onBindViewHolder(item: I, holder: VH, payloads: List<Any>)
}
