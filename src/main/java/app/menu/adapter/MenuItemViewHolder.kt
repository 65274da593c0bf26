/*
 * Base holder for menu rows that hands each row click to a callback with the holder's adapter
 * position, read at click time.
 */
package app.menu.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class MenuItemViewHolder(
    itemView: View,
    onItemClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener { onItemClick(bindingAdapterPosition) }
    }
}
