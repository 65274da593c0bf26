package app.asset.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Interface for identifiable items in lists and diffing.
 */
interface Identifiable {
    /**
     * Must be unique within one list so items can be told apart.
     */
    val id: String
}

/** Rows are the same row when their ids match and unchanged when they are equal. */
object IdentifiableDiffCallback : DiffUtil.ItemCallback<Identifiable>() {
    override fun areItemsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean = oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean = oldItem == newItem
}
