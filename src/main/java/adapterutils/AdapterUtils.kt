package adapterutils

import androidx.recyclerview.widget.RecyclerView

/** Whether the adapter holds at least one item. */
fun RecyclerView.Adapter<*>.hasItems(): Boolean = itemCount > 0
