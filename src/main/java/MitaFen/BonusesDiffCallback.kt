/*
 * Compares the adapter's previous and next bonus lists for DiffUtil, treating two items as the
 * same entry when their types match.
 */
package MitaFen

import androidx.recyclerview.widget.DiffUtil
import app.bonus.view.ListItem

class BonusesDiffCallback(
    private val old: List<ListItem>,
    private val new: List<ListItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean =
        old[oldPosition].type == new[newPosition].type

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean =
        old[oldPosition] == new[newPosition]

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldName = old[oldItemPosition]
        val newName = new[newItemPosition]
        // A changed item whose type matches returns the new item as its payload, so the adapter's
        // payload overload receives a non-empty list.
        return if (oldName != newName) newName else null
    }
}
