/*
 * Base row holder. It reports its adapter position on click, and bind copies a MetaGroup's name,
 * count, visibility flags and selection onto the BaseMetaGroupItem that the subclass supplies.
 */
package gardaZa

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mimenex.trading.views.components.metagroup.item.BaseMetaGroupItem

abstract class MetaGroupItemViewHolder(
    itemView: View,
    onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    init {
        // The position is read when the click happens, so it follows moves made after binding.
        itemView.setOnClickListener { onItemClick(bindingAdapterPosition) }
    }

    abstract val binding: BaseMetaGroupItem

    fun bind(metaGroup: MetaGroup) {
        binding.setGroupName(metaGroup.nameRes)
        binding.setCount(metaGroup.itemsCount.toString())
        binding.setCountVisibility(metaGroup.isCountVisible)
        binding.setNewBadgeVisibility(metaGroup.isNewBadgeVisible)

        // Both branches set the selection state, so a recycled holder does not keep the previous
        // row's selection.
        if (metaGroup.isSelected) {
            binding.select()
        } else {
            binding.deselect()
        }
    }
}
