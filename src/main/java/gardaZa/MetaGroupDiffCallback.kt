/*
 * Lets the adapter's differ match rows by id and rebind a row only when any MetaGroup field
 * changes.
 */
package gardaZa

import androidx.recyclerview.widget.DiffUtil

object MetaGroupDiffCallback : DiffUtil.ItemCallback<MetaGroup>() {

    override fun areItemsTheSame(
        oldItem: MetaGroup,
        newItem: MetaGroup
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: MetaGroup,
        newItem: MetaGroup
    ): Boolean = oldItem == newItem
}
