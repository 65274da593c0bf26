package document.verification

import androidx.recyclerview.widget.DiffUtil

/**
 * Ids must be unique within a list, else separate documents count as one item.
 */
object DocumentDiffCallback : DiffUtil.ItemCallback<DocumentVO>() {

    // Same item when the ids match
    override fun areItemsTheSame(oldItem: DocumentVO, newItem: DocumentVO): Boolean {
       return oldItem.id == newItem.id
    }

    // Same contents when all fields match
    override fun areContentsTheSame(oldItem: DocumentVO, newItem: DocumentVO): Boolean {
        return oldItem == newItem
    }
}
