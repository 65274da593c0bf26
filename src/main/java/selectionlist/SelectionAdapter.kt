package selectionlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mimenex.trading.databinding.AdapterItemSelectionBinding

/** One option of a picker list: its position among the options, its text and whether it is chosen. */
data class SelectionItem(
    val index: Int,
    val title: String,
    val selected: Boolean,
)

/**
 * The rows of an option picker, one card per [SelectionItem]; the chosen one shows checked.
 * A click reports the item's [SelectionItem.index] to [onItemClick].
 */
class SelectionAdapter(
    private val onItemClick: (index: Int) -> Unit,
) : ListAdapter<SelectionItem, SelectionAdapter.ViewHolder>(DiffCallback) {

    fun submitItems(items: List<SelectionItem>) {
        submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdapterItemSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        private val binding: AdapterItemSelectionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SelectionItem) {
            binding.label.text = item.title
            binding.selectionRoot.isCheckable = true
            binding.selectionRoot.isChecked = item.selected
            binding.selectionRoot.setOnClickListener { onItemClick(item.index) }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<SelectionItem>() {
        override fun areItemsTheSame(oldItem: SelectionItem, newItem: SelectionItem): Boolean =
            oldItem.index == newItem.index

        override fun areContentsTheSame(oldItem: SelectionItem, newItem: SelectionItem): Boolean =
            oldItem == newItem
    }
}
