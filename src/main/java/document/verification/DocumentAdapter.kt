/*
 * Shows a list of DocumentVO items as DocumentViewHolder rows and diffs updates with
 * DocumentDiffCallback. Holders report clicks by position, and onItemClick turns that position
 * into an item.
 */
package document.verification

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class DocumentAdapter(
    private val onItemClicked: (vo: DocumentVO) -> Unit
) : ListAdapter<DocumentVO, DocumentViewHolder>(DocumentDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        return DocumentViewHolder(parent, this::onItemClick)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun onItemClick(position: Int) {
        // A holder not tied to an adapter item reports NO_POSITION, which has no item to look up.
        if (position == RecyclerView.NO_POSITION) return
        onItemClicked.invoke(getItem(position))
    }
}
