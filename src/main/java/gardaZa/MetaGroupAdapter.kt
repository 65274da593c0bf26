/*
 * Shows MetaGroup rows in a RecyclerView. The factory builds each holder and receives onItemClick,
 * which turns a clicked position back into its MetaGroup for the caller's listener. Binding hands
 * the current item at each position to its holder.
 */
package gardaZa

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class MetaGroupAdapter(
    private val metaGroupItemHoldersFactory: MetaGroupItemHoldersFactory,
    private val onClickListener: (MetaGroup) -> Unit
) : ListAdapter<MetaGroup, MetaGroupItemViewHolder>(MetaGroupDiffCallback) {

    private fun onItemClick(position: Int) {
        // A click on a holder that is not laid out or has been removed reports NO_POSITION. The
        // click is dropped, since getItem(-1) would throw.
        if (position != RecyclerView.NO_POSITION) {
            onClickListener(getItem(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MetaGroupItemViewHolder = metaGroupItemHoldersFactory.createViewHolder(
        parent = parent,
        onItemClick = ::onItemClick
    )

    override fun onBindViewHolder(
        holder: MetaGroupItemViewHolder,
        position: Int
    ) = holder.bind(getItem(position))
}
