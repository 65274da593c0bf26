/*
 * Common holder base, so an adapter can bind any ListItem without knowing the concrete row type.
 */
package app.bonus.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bonus.view.ListItem

abstract class BonusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(vo: ListItem)
}
